/*
 * Builds the goods detail step's injector for EditGoodsDetailActivity: the view comes from
 * EditGoodsDetailPresenterModule, and other dependencies come from AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EditGoodsDetailPresenterModule::class))
interface EditGoodsDetailPresenterComponent : InjectComponent<EditGoodsDetailActivity>
