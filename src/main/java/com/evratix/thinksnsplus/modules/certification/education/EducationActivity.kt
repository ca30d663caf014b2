/*
 * Hosts an EducationListFragment and passes the launching intent's extras to it as the fragment's
 * arguments; it injects nothing itself.
 */
package com.evratix.thinksnsplus.modules.certification.education

import com.evratix.baseproject.base.TSActivity

class EducationActivity : TSActivity<EducationListPresenter, EducationListFragment>() {

    override fun componentInject() {}

    override fun getFragment(): EducationListFragment {
        return EducationListFragment.newInstance(intent.extras)
    }
}
