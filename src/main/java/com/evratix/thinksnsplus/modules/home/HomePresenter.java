package com.evratix.thinksnsplus.modules.home;

import android.view.View;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AllAdvertListBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the server's settings and the badges of the home screen up to date.
 */
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Inject
    SystemRepository mSystemRepository;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    /** Brings the server's settings (what users may publish, the currency) and adverts up to date, then the badges. */
    @Override
    public void loginTask() {
        addSubscrebe(mSystemRepository.getBootstrappersInfo().subscribe(new BaseSubscribeForV2<SystemConfigBean>() {
            @Override
            protected void onSuccess(SystemConfigBean data) {
            }
        }));
        addSubscrebe(mSystemRepository.getAllAdverts().subscribe(new BaseSubscribeForV2<List<AllAdvertListBean>>() {
            @Override
            protected void onSuccess(List<AllAdvertListBean> data) {
                mRootView.showBanner();
            }
        }));
        if (!isLogin()) {
            return;
        }
        mRootView.setMessageTipVisable();
        mRootView.setMineTipVisable(TSEMHyphenate.getInstance().getMineUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
