/*
 * Loads the sections of a home screen and reports each one to the view. Each get*Items method
 * starts one repository request and registers it through addSubscrebe. On success it passes the
 * data to the matching view callback; these calls are independent and may run in any order.
 * getBannerAdvert instead reads cached adverts synchronously and returns them. followUser and
 * cancelFollowUser store the user locally, then send the change and ignore the reply.
 */
package com.evratix.thinksnsplus.modules.home.mainapp

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeHomeBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsHomeBean
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.InfoRepository
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.QARepository
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class MainAppPresenter @Inject constructor(rootView: MainAppContract.View) : AppBasePresenter<MainAppContract.View>(rootView), MainAppContract.Presenter {

    /**
     * Filled by field injection after the constructor runs; reading it or any repository below
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mAllAdvertListBeanGreenDao: AllAdvertListBeanGreenDaoImpl

    @Inject
    lateinit var mInfoRepository: InfoRepository
    @Inject
    lateinit var mCircleRepository: BaseCircleRepository
    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository
    @Inject
    lateinit var mKownledgeRepository: KownledgeRepository
    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mQARepository: QARepository

    override fun cancelFollowUser(data: UserInfoBean) {
        // The bean is written to the local store before the request is sent, so the local copy is
        // replaced whether or not the server call later succeeds.
        getUserInfoBeanGreenDao().insertOrReplace(data)
        addSubscrebe(getUserInfoRepository().cancleFollowUser(data.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    // Only onSuccess is overridden and it is empty, so the reply is discarded and
                    // any failure goes to whatever BaseSubscribeForV2 does.
                    override fun onSuccess(data: Any?) {
                    }
                }))
    }

    override fun followUser(data: UserInfoBean) {
        // Same local-first order as cancelFollowUser: the store is updated before the follow
        // request goes out.
        getUserInfoBeanGreenDao().insertOrReplace(data)
        addSubscrebe(getUserInfoRepository().followUser(data.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                    }
                }))
    }

    override fun getActivityItems() {
        // Asks for two activities of type 0 and forwards whatever list comes back, without
        // trimming it.
        addSubscrebe(mActivitiesRepository.getActivities(type = 0, limit = 2)
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesBean>>() {
                    override fun onSuccess(data: List<ActivitiesBean>) {
                        rootView.onActivityItemeCallBack(data)
                    }
                }))
    }

    override fun getBannerAdvert(): MutableList<RealAdvertListBean> {
        // Reads from the local advert store only; no network request is made.
        val dynamicBannerAdvert = mAllAdvertListBeanGreenDao.getDynamicBannerAdvert()
        // A missing cached banner entry yields a fresh empty list rather than null, so callers can
        // iterate the result directly.
        return if (dynamicBannerAdvert != null) dynamicBannerAdvert.mRealAdvertListBeen else arrayListOf()
    }

    override fun getCircleItems() {
        // Passes 0 and 4 to the recommended-circle query and forwards the returned list unchanged.
        addSubscrebe(mCircleRepository.getRecommenedCircleList(0, 4)
                .subscribe(object : BaseSubscribeForV2<List<CircleListBean>>() {
                    override fun onSuccess(data: List<CircleListBean>) {
                        rootView.onCircleItemeCallBack(data)
                    }
                }))
    }

    override fun getGoodsItems() {
        addSubscrebe(mShopRepository.getGoodsHomeData()
                .subscribe(object : BaseSubscribeForV2<GoodsHomeBean>() {
                    override fun onSuccess(data: GoodsHomeBean) {
                        // Builds a list of exactly three entries in the fixed order free, paid,
                        // new, so each position always maps to the same slot in the view.
                        val list = arrayListOf<GoodsBean>()
                        if (data.free != null) {
                            list.add(data.free!!)
                        } else {
                            // A blank GoodsBean holds the position when an entry is absent. For
                            // example, free null, paid set and new null gives [GoodsBean(), paid,
                            // GoodsBean()].
                            list.add(GoodsBean())
                        }
                        if (data.paid != null) {
                            list.add(data.paid!!)
                        } else {
                            list.add(GoodsBean())
                        }
                        if (data.new != null) {
                            list.add(data.new!!)
                        } else {
                            list.add(GoodsBean())
                        }
                        rootView.onGoodsItemeCallBack(list)
                    }
                }))
    }

    override fun getInfoItems() {
        // Requests two articles from maxId 0 with the given order clause and forwards the result
        // unchanged.
        addSubscrebe(mInfoRepository.getInfoList(
                maxId = 0,
                limit = 2,
                sortType = 1,
                order = "topped_at desc,recommend_at desc,id desc",
                type = "author"
        )
                .subscribe(object : BaseSubscribeForV2<List<InfoBean>>() {
                    override fun onSuccess(data: List<InfoBean>) {
                        rootView.onInfoItemeCallBack(data)
                    }
                }))
    }

    override fun getKownItems() {
        addSubscrebe(mKownledgeRepository.getKownledgeHomeData()
                .subscribe(object : BaseSubscribeForV2<KownledgeHomeBean>() {
                    override fun onSuccess(data: KownledgeHomeBean) {
                        // Same three-slot layout as getGoodsItems: free, paid and new in that
                        // order, with a blank KownledgeBean wherever the home data lacks one.
                        val list = arrayListOf<KownledgeBean>()
                        if (data.free != null) {
                            list.add(data.free!!)
                        } else {
                            list.add(KownledgeBean())
                        }
                        if (data.paid != null) {
                            list.add(data.paid!!)
                        } else {
                            list.add(KownledgeBean())
                        }
                        if (data.new != null) {
                            list.add(data.new!!)
                        } else {
                            list.add(KownledgeBean())
                        }
                        rootView.onKownItemeCallBack(list)
                    }
                }))
    }

    override fun getThemeItems() {
        // Requests the first two questions ordered by the sorter string. The result is still
        // trimmed below in case more come back.
        addSubscrebe(mQARepository.getQuestionList(offset = 0, limit = 2, sorter = "comments_count desc,views_count,favorites_count")
                .subscribe(object : BaseSubscribeForV2<List<QABean>>() {
                    override fun onSuccess(data: List<QABean>) {
                        // at most two questions are shown
                        rootView.onThemeItemeCallBack(if (data.size > 2) data.subList(0, 2) else data)
                    }
                }))
    }

    override fun getUserItems() {
        // Passes 2 and 0 to the active-user query and forwards the list unchanged.
        addSubscrebe(getUserInfoRepository().getActivieUsers(2, 0)
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        rootView.onUserItemeCallBack(data)
                    }
                }))
    }

}
