package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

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

    @Inject
    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initUserInfo() {
        mRootView.initUserInfo(AppApplication.getmCurrentLoginAuth().getUser());
        long userId = AppApplication.getMyUserId();
        mRootView.updateTags(mUserTagBeanGreenDao.getUserTags(userId));
        addSubscrebe(getUserInfoRepository().getCurrentUserTags().subscribe(new BaseSubscribeForV2<List<UserTagBean>>() {
            @Override
            protected void onSuccess(List<UserTagBean> tags) {
                mUserTagBeanGreenDao.saveUserTags(userId, tags);
                mRootView.updateTags(tags);
            }
        }));
    }

    @Override
    public void changeUserHeadIcon(String filePath) {
        addSubscrebe(mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication, filePath, "public", null)
                .subscribe(new BaseSubscribeForV2<UploadTaskResult>() {
                    @Override
                    protected void onSuccess(UploadTaskResult result) {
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
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
