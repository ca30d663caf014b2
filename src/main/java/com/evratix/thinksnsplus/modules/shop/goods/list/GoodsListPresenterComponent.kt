package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment
import dagger.Component

/**
 * Injects the shop home's list fragment; the view comes from the module, everything else from
 * AppComponent.
 */
@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(GoodsListPresenterModule::class))
interface GoodsListPresenterComponent : InjectComponent<GoodsHomeFragment>
