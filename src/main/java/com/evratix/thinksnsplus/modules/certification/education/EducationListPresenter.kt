/*
 * Loads school or profession lists from the repository and reports each result to the view,
 * registering the subscription with the base presenter. Cached data is always reported as empty.
 * The generic list request calls the repository only when the level is not LEVEL_PRO, and it uses
 * the view's current selection bean.
 */
package com.evratix.thinksnsplus.modules.certification.education

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean

import javax.inject.Inject

@FragmentScoped
class EducationListPresenter @Inject
constructor(rootView: EducationContract.View) : AppBasePresenter<EducationContract.View>(rootView), EducationContract.Presenter {
    override fun getListFromNet(country: String?, provice: String?, city: String?, pid: Int?) {
        // Success passes the list to onNetResponseSuccess as a non-load-more result. Failure and
        // exception both go to onResponseError, after the base subscriber's own handling has run.
        val subscription = mRepository.getSchoolList(country, provice, city, pid)
                .subscribe(object : BaseSubscribeForV2<List<EducationSchoolBean>>() {
                    override fun onSuccess(data: List<EducationSchoolBean>?) {
                        rootView.onNetResponseSuccess(data, false)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        rootView.onResponseError(null, false)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        rootView.onResponseError(throwable, false)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    // Reports a null cache result, so the view receives no cached rows.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        rootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // At LEVEL_PRO the base list request is skipped, and initData does the loading.
        if (rootView.currenLevel != EducationListFragment.LEVEL_PRO)
            getListFromNet(rootView.currenChooseEduBean.country, rootView.currenChooseEduBean.province,rootView.currenChooseEduBean.city,rootView.currenChooseEduBean.id)
    }

    // Nothing is stored locally, and false is returned for every input.
    override fun insertOrUpdateData(data: List<EducationSchoolBean>, isLoadMore: Boolean): Boolean {
        return false
    }

}
