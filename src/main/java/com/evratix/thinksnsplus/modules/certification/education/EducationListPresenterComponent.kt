/*
 * A fragment-scoped Dagger component that combines AppComponent's dependencies with
 * EducationListPresenterModule's view binding to inject EducationListFragment.
 */
package com.evratix.thinksnsplus.modules.certification.education

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [(EducationListPresenterModule::class)])
interface EducationListPresenterComponent : InjectComponent<EducationListFragment>
