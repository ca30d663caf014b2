package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Injects the goods detail activity; the view comes from the module, everything else from AppComponent.
 */
@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(GoodsDetailContanerPresenterModule::class))
interface GoodsDetailContanerPresenterComponent : InjectComponent<GoodsDetailActivity>
