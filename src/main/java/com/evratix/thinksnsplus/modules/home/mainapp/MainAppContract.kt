/*
 * Contract between the home page fragment and its presenter. The presenter exposes one loader per
 * kind of item, plus follow and unfollow actions. The view receives each kind's result through a
 * matching callback.
 */
package com.evratix.thinksnsplus.modules.home.mainapp

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * The home page's sections, each loaded on its own.
 */
interface MainAppContract {
    /**
     * Each callback receives one fetched list for one section. The loaders are independent of each
     * other, so the callbacks can arrive in any order.
     */
    interface View : IBaseView<Presenter> {
        fun onActivityItemeCallBack(data: List<ActivitiesBean>)
        fun onCircleItemeCallBack(data: List<CircleListBean>)
        fun onGoodsItemeCallBack(data: List<GoodsBean>)
        fun onInfoItemeCallBack(data: List<InfoBean>)
        fun onKownItemeCallBack(data: List<KownledgeBean>)
        fun onThemeItemeCallBack(data: List<QABean>)
        fun onUserItemeCallBack(data: List<UserInfoBean>)
    }

    interface Presenter : IBaseTouristPresenter {
        /**
         * Returns the banner's adverts directly. The item loaders below differ: they return
         * nothing and report through the View callbacks.
         */
        fun getBannerAdvert(): MutableList<RealAdvertListBean>
        fun getActivityItems()
        fun getCircleItems()
        fun getGoodsItems()
        fun getInfoItems()
        fun getKownItems()
        fun getThemeItems()
        fun getUserItems()
        /**
         * Both methods take the user whose follow state is changing. In the fragment, the bean's
         * follower flag is flipped before either call is made.
         */
        fun followUser(data: UserInfoBean)
        fun cancelFollowUser(data: UserInfoBean)
    }
}
