package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.EventDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Users on the server; answers arrive on the main thread.
 */
public class UserInfoRepository {
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    ServiceManager mServiceManager;
    private final UserInfoClient mUserInfoClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    public Observable<EventDetailBean> getEventDetail(Long eventId) {
        return mUserInfoClient.getEventDetail(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The logged-in user's tags.
     */
    public Observable<List<UserTagBean>> getCurrentUserTags() {
        return mUserInfoClient.getCurrentUserTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> clearUserMessageCount(String type) {
        return mUserInfoClient.clearUserMessageCount(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserNoticeContainerBean> getUserNoticeList(String url, String type) {
        return mUserInfoClient.getUserNoticeList(url, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserRankContainerBean> getUserRank(String day, String city, Integer limit) {
        return mUserInfoClient.getUserRank(day, city, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> followUser(Long userId) {
        return mUserInfoClient.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> cancleFollowUser(Long userId) {
        return mUserInfoClient.cancleFollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getActivieUsers(int limit, int offset) {
        return mUserInfoClient.getActivieUsers(limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
