/*
 * Wraps the user-related calls of UserInfoClient. Each method passes its arguments unchanged to
 * the client and returns the resulting Observable, with subscription moved to the io scheduler and
 * results delivered on the Android main thread. Nothing is cached and no method calls another, so
 * the methods can be used in any order once the repository is built.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.EventDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Users on the server; answers arrive on the main thread.
 */
public class UserInfoRepository {
    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor.
     * No method shown here reads it.
     */
    @Inject
    AuthRepository mAuthRepository;
    /**
     * Held alongside the constructor's own ServiceManager argument. The client field below comes
     * from that argument, not from this field.
     */
    @Inject
    ServiceManager mServiceManager;
    private final UserInfoClient mUserInfoClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        // The client is fetched once here, so every call goes through the same UserInfoClient for
        // the repository's lifetime.
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    public Observable<EventDetailBean> getEventDetail(Long eventId) {
        // subscribeOn(io) keeps the request off the main thread even when a view subscribes.
        // observeOn(main) lets subscribers touch views in onNext. Dropping either one would move
        // work onto the wrong thread.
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

    public Observable<List<UserTagBean>> getAllTags() {
        return mUserInfoClient.getAllTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gives the logged-in user the tag, or takes it when not chosen; answers their tags.
     */
    public Observable<List<UserTagBean>> changeUserTag(long tagId, boolean chosen) {
        // The ternary runs when this method is called, not at subscription. For example,
        // chosen=true calls addTagToUser(tagId), and chosen=false calls deleteTagFromUser(tagId);
        // both answer the tag list.
        return (chosen ? mUserInfoClient.addTagToUser(tagId) : mUserInfoClient.deleteTagFromUser(tagId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserInfoBean> changeUserInfo(HashMap<String, Object> fields) {
        return mUserInfoClient.changeUserInfo(fields)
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

    /**
     * limit is a boxed Integer, so callers may pass null and the client receives it as is.
     */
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
