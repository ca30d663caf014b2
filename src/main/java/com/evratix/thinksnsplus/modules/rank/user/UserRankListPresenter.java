/*
 * Presenter for one ranking page. It turns the view's page type into request parameters for
 * getUserRank, runs the request on the io scheduler and delivers the results on the main thread.
 * On success it sends the rank list and then the user's own rank to the view. For the "24hours"
 * page only, it also reports success, failure or exception to the view's load listener. No local
 * cache is used.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class UserRankListPresenter extends AppBasePresenter<UserRankListContract.View>
        implements UserRankListContract.Presenter {

    @Inject
    public UserRankListPresenter(UserRankListContract.View rootView) {
        super(rootView);
    }


    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache every time, so the page's data comes only from the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserRankBean> data, boolean isLoadMore) {
        // Stores nothing; it only returns true.
        return true;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Only one of day and city is set. The period pages send a day count: "24hours" sends "1",
        // "week" sends "7" and "month" sends "30". The "city" page sends the city from the user's
        // cached profile, or null if no profile is cached. An unknown type sends both as null.
        String day = null, city = null;
        switch (mRootView.getPageType()) {
            case "24hours":
                day = "1";
                break;
            case "week":
                day = "7";
                break;
            case "month":
                day = "30";
                break;
            case "city":
                UserInfoBean userInfo = getUserInfoBeanGreenDao().getSingleDataFromCache(String.valueOf(AppApplication.getMyUserId()));
                if (userInfo != null) {
                    city = userInfo.getCity();
                }
                break;
            default:
                break;
        }
        Subscription subscription = getUserInfoRepository().getUserRank(day, city, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserRankContainerBean>() {
                    @Override
                    public void onSuccess(UserRankContainerBean userRankContainerBean) {
                        // Only the "24hours" page notifies the parent listener, so the parent
                        // hears about one load, not one per tab.
                        if ("24hours".equals(mRootView.getPageType())) {
                            if (mRootView.getOnloadListener() != null){
                                mRootView.getOnloadListener().onDataLoaded();
                            }
                        }
                        // A null rank_list is replaced with an empty list, because the fragment
                        // calls size() and subList() on what it receives.
                        mRootView.onNetResponseSuccess(userRankContainerBean.getRank_list()== null ?
                                new ArrayList<>() : userRankContainerBean.getRank_list(), isLoadMore);
                        mRootView.updateMyRankList(userRankContainerBean.getMy_rank());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base handling runs first, and only then are the listener and the
                        // view told about the error.
                        super.onFailure(message, code);
                        if ("24hours".equals(mRootView.getPageType())) {
                            if (mRootView.getOnloadListener() != null){
                                mRootView.getOnloadListener().onDataLoadedFail(message,code);
                            }
                        }
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        if ("24hours".equals(mRootView.getPageType())) {
                            if (mRootView.getOnloadListener() != null){
                                mRootView.getOnloadListener().onDataLoadedException(throwable);
                            }
                        }
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
        // Registers the subscription with the base presenter.
        addSubscrebe(subscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
