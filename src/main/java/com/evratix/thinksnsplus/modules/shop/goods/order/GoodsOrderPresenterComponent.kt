/*
 * Builds the order screen's injector for GoodsOrderActivity: the view comes from
 * GoodsOrderPresenterModule, and other dependencies come from AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(GoodsOrderPresenterModule::class))
interface GoodsOrderPresenterComponent : InjectComponent<GoodsOrderActivity>
