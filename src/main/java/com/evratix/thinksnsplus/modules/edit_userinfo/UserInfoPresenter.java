/*
 * Serves the edit screen with the logged-in user's data and sends the user's changes. Each action
 * starts a request through the user info repository or the upload repository, registers it with
 * addSubscrebe, and answers through mRootView. Tags come from the local store at once and from the
 * server later, and every tag list from the server goes through keepUserTags, which stores and
 * shows it. A head upload only records the node; changeUserInfo later sends it with the other
 * fields and, on success, updates the kept auth and the local user store.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The logged-in user's info and tags for the edit screen, and the upload of a new head picture.
 */
@FragmentScoped
public class UserInfoPresenter extends AppBasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Inject
    public UpLoadRepository mUpLoadRepository;
    @Inject
    public UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;
    /**
     * The node of the head picture uploaded last, sent as the avatar on save.
     */
    private String mAvatarNode;

    @Inject
    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initUserInfo() {
        // The user from the kept auth and the stored tags appear at once, before any network reply
        // arrives.
        mRootView.initUserInfo(AppApplication.getmCurrentLoginAuth().getUser());
        mRootView.updateTags(mUserTagBeanGreenDao.getUserTags(AppApplication.getMyUserId()));
        addSubscrebe(getUserInfoRepository().getCurrentUserTags().subscribe(keepUserTags()));
    }

    /**
     * Stores and shows the user's tags as the server answers them.
     */
    private BaseSubscribeForV2<List<UserTagBean>> keepUserTags() {
        // The id is taken when the subscriber is made, so the tags are stored under the user whose
        // request it was.
        long userId = AppApplication.getMyUserId();
        return new BaseSubscribeForV2<List<UserTagBean>>() {
            @Override
            protected void onSuccess(List<UserTagBean> tags) {
                mUserTagBeanGreenDao.saveUserTags(userId, tags);
                mRootView.updateTags(tags);
            }
        };
    }

    @Override
    public void chooseTags() {
        // All tags are fetched anew on each call; nothing is cached here.
        addSubscrebe(getUserInfoRepository().getAllTags().subscribe(new BaseSubscribeForV2<List<UserTagBean>>() {
            @Override
            protected void onSuccess(List<UserTagBean> tags) {
                mRootView.chooseTags(tags);
            }
        }));
    }

    @Override
    public void changeUserTag(long tagId, boolean chosen) {
        // The reply is handled as the user's tag list: it is stored under the user and shown, just
        // like the initial list.
        addSubscrebe(getUserInfoRepository().changeUserTag(tagId, chosen).subscribe(keepUserTags()));
    }

    @Override
    public void changeUserInfo(String name, int sex, String location, String intro) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("sex", sex);
        fields.put("location", location);
        fields.put("intro", intro);
        // The avatar is sent only after an upload has succeeded during this presenter's life;
        // otherwise the field is left out.
        if (mAvatarNode != null) {
            fields.put("avatar", mAvatarNode);
        }
        addSubscrebe(getUserInfoRepository().changeUserInfo(fields).subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean user) {
                // The kept auth is changed in memory and then saved as JSON under SP_AUTH_BEAN.
                // The user store entry is replaced as well.
                AuthBean authBean = AppApplication.getmCurrentLoginAuth();
                authBean.setUser(user);
                SharePreferenceUtils.saveString(mApplication, AppApplication.SP_AUTH_BEAN, new Gson().toJson(authBean));
                getUserInfoBeanGreenDao().insertOrReplace(user);
                mRootView.showSnackSuccessMessage(mApplication.getString(R.string.edit_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }

    @Override
    public void changeUserHeadIcon(String filePath) {
        addSubscrebe(mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication, filePath, "public", null)
                .subscribe(new BaseSubscribeForV2<UploadTaskResult>() {
                    @Override
                    protected void onSuccess(UploadTaskResult result) {
                        // The server avatar does not change at this point; the node waits for the
                        // next changeUserInfo call.
                        mAvatarNode = result.getNode();
                        mRootView.headIconUploaded(filePath);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // A thrown error, as opposed to a failed reply, shows the network message
                        // instead of the throwable's own text.
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
