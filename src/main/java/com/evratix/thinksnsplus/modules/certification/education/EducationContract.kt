/*
 * Links the education picker screen and its presenter: the view exposes the current selection bean
 * and level, and the presenter loads lists filtered by country, province, city and parent id.
 */
package com.evratix.thinksnsplus.modules.certification.education

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean

interface EducationContract {

    interface View : ITSListView<EducationSchoolBean, Presenter> {
        fun initEduBeanData(data: List<EducationSchoolBean>?)

        val currenChooseEduBean: EducationSchoolBean

        val currenLevel: Int
    }

    interface Presenter : ITSListPresenter<EducationSchoolBean> {
        fun getListFromNet(country: String?, provice: String?, city: String?, pid: Int?)
    }

}
