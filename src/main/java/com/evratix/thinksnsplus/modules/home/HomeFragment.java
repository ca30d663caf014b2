package com.evratix.thinksnsplus.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.evratix.appupdate.AppUpdateManager;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.screenbage.BadgeNumberManager;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.jpush.JpushAlias;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.circle.main.CircleListContainerFragment;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.mainapp.MainAppFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.home.qatopic.create_topic.CreateQATopicActivity;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements DynamicFragment.OnCommentClickListener, HomeContract.View, PhotoSelectorImpl.IPhotoBackListener, CommentFragment.OnCommentHideListener {
    /**
     * Number of bottom tabs. onResume compares the page list size against it, and initViewPager
     * keeps TAB_COUNT - 1 = 3 neighbouring pages alive, so switching tabs does not recreate a page
     * once it exists.
     */
    public static final int TAB_COUNT = 4;

    /**
     * Tab indices double as ViewPager positions. checkBottomItem, setCurrentTab, updateTabIcons
     * and needShowChatNotofication all compare against these values.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_FIND = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    @BindView(R.id.iv_home)
    public ImageView mIvHome;
    @BindView(R.id.tv_home)
    public TextView mTvHome;

    @BindView(R.id.iv_find)
    public ImageView mIvFind;
    @BindView(R.id.tv_find)
    public TextView mTvFind;

    @BindView(R.id.iv_earn_gold)
    public ImageView mIvEarnGold;

    @BindView(R.id.iv_message)
    public ImageView mIvMessage;
    @BindView(R.id.v_message_tip)
    public BadgeView mVMessageTip;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;

    @BindView(R.id.iv_mine)
    public ImageView mIvMine;
    @BindView(R.id.v_mine_tip)
    public BadgeView mVMineTip;
    @BindView(R.id.tv_mine)
    public TextView mTvMine;

    @BindView(R.id.vp_home)
    public NoPullViewPager mVpHome;
    @BindView(com.cometoask.www.R.id.ll_bottom_container)
    public LinearLayout mLlBottomContainer;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TSViewPagerAdapter pagerAdapter;
    public int currentTab;
    public DynamicCommentFragment commentFragment;
    public PhotoSelectorImpl mPhotoSelector;
    public ActionPopupWindow mActionPopupWindow;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseRewardSuccessView() {
        return true;
    }

    private void initViewPager() {
        // 限制预加载数目
        mVpHome.setOffscreenPageLimit(TAB_COUNT - 1);
        pagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        // Clearing first lets this run again without duplicating pages. Only the home page is
        // added here; onResume appends the rest.
        fragments.clear();
        fragments.add(MainAppFragment.Companion.newInstance(null));

        pagerAdapter.bindData(fragments);
        mVpHome.setAdapter(pagerAdapter);
    }

    private void checkAppVersion() {
        // Alias binding and the version check run 5000 ms after initData. Any exception from
        // either is printed and swallowed, so a failure here never reaches the UI.
        mIvHome.postDelayed(() -> {
            try {
                bindJpushAlias();
                // The query carries the installed version code and platform, e.g. version code 42
                // gives "...plus-appversion?version_code=42&type=android".
                String versionCheckUrl = ApiConfig.APP_DOMAIN + "api/v2/plus-appversion?version_code=" + DeviceUtils
                        .getVersionCode(getContext()) + "&type=android";
                AppUpdateManager.getInstance(getContext(), versionCheckUrl).startVersionCheck();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 5000);
    }

    private void handlePushMessage() {
        // 处理极光推送
        if (getArguments() != null && getArguments().getParcelable("jpush_message")
                != null) {
            JpushMessageBean jpushMessage = getArguments().getParcelable("jpush_message");
            switch (jpushMessage.getType()) {
                case "system":
                    // 系统消息
                    checkBottomItem(TAB_MINE);
                    break;
                default:
                    checkBottomItem(TAB_MESSAGE);
                    break;
            }
        } else {
            mVpHome.setCurrentItem(TAB_HOME, false);
        }

    }

    /**
     * 绑定极光推送别名
     */
    private void bindJpushAlias() {
        // The alias is the current user id as a string, e.g. user 1024 gives "1024".
        String newAlias = String.valueOf(AppApplication.getMyUserId());
        // 判断是否需要修改 alias,再次登陆获取的用户信息不一致才进行绑定操作
        if (mPresenter.isLogin() && !newAlias.equals(SharePreferenceUtils.getString(getContext()
                .getApplicationContext(), "JpushAlias"))) {
            JpushAlias alias = new JpushAlias(getContext().getApplicationContext(), newAlias);
            alias.setAlias();
        }


    }

    @Override
    public void checkBottomItem(int pos) {
        // Switches without animation and leaves currentTab unchanged, unlike onClick and
        // setCurrentTab.
        mVpHome.setCurrentItem(pos, false);
    }

    @Override
    public void initData() {
        // Icons start on the home tab; handlePushMessage may then move the pager to another tab.
        updateTabIcons(TAB_HOME);
        handlePushMessage();
        checkAppVersion();
        // Both badges use a fixed 10sp text size.
        mVMessageTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mVMineTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    }

    /**
     * Exactly one of the four tabs shows its "_on" icon, and the post button always keeps the same
     * icon. A position outside 0..3 leaves all four tabs off.
     */
    private void updateTabIcons(int currentTab) {
        mIvHome.setImageResource(currentTab == TAB_HOME ? R.mipmap.tabar_homepage_on : R.mipmap.tabar_homepage);
        mIvFind.setImageResource(currentTab == TAB_FIND ? R.mipmap.tabar_circle_on : R.mipmap.tabar_circle);
        mIvMessage.setImageResource(currentTab == TAB_MESSAGE ? R.mipmap.tabar_super_on : R.mipmap.tabar_super);
        mIvMine.setImageResource(currentTab == TAB_MINE ? R.mipmap.tabar_mine_on : R.mipmap.tabar_mine);
        mIvEarnGold.setImageResource(R.mipmap.tabar_post);
    }

    private void initListeners() {

        // 长按发布文字动态
        mRootView.findViewById(R.id.ll_earn_gold).setOnLongClickListener(view -> {
            SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
            sendDynamicDataBean.setDynamicBelong(0);
            sendDynamicDataBean.setDynamicType(1);
            SendDynamicActivity.start(getContext(), sendDynamicDataBean);
            return true;
        });

        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every page change, whether from a tab tap or a programmatic
                // setCurrentItem, so the icons follow the pager rather than currentTab.
                updateTabIcons(position);
                if (JzvdMgr.getCurrentJzvd() != null) {
                    if (JzvdMgr.getCurrentJzvd().currentState == 1 || JzvdMgr.getCurrentJzvd().currentState == 2) {
                        Jzvd.goOnPlayOnPause();
                    }
                }
                Jzvd.releaseAllVideos();

            }
        });

    }

    /**
     * 发布动态
     */
    private void showSendMenu() {
        // The selector is built once and reused. It must exist before the first popup item can
        // call it and before onActivityResult can forward results to it.
        if (mPhotoSelector == null) {
            mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl();
        }
        // The popup is built once, and later taps only re-show it. The goods and knowledge
        // permission checks below are therefore read only on the first build.
        if (mActionPopupWindow != null) {
            mActionPopupWindow.show();
            return;
        }
        // Items 4 and 5 get an empty label when the user lacks the goods or knowledge permission.
        mActionPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_image_dynamic)) //发布图片动态
                 .item4Str(TSUerPerMissonUtil.getInstance().canSendGoods() ?
                        getString(R.string.goods) : "")
                .item5Str(TSUerPerMissonUtil.getInstance().canPublishKnowledge() ?
                        getString(R.string.kownledge) : "")
                .item6Str(getString(R.string.activity))
                .item7Str(getString(R.string.send_qa))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(() -> {
                    mActionPopupWindow.hide();
                    // Marks this fragment as the requester, so the photo event below is only
                    // handled here when this page started the pick. At most 9 photos can be
                    // chosen.
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = HomeFragment.class.getSimpleName();
                    mPhotoSelector.getPhotoListFromSelector(9, null);
                })
                .item3ClickListener(()->{
                            mActionPopupWindow.hide();
                            CreateQATopicActivity.start(mActivity,null);
                        }
                )
                .item4ClickListener(() -> {
                    mActionPopupWindow.hide();
                    SendGoodsActivity.Companion.start(mActivity);
                })
                .item5ClickListener(() -> {
                    mActionPopupWindow.hide();
                    CreateKownledgeActivity.start(mActivity,null);
                })
                .item6ClickListener(() -> {
                    mActionPopupWindow.hide();
                    CreateActivitiesActivity.Companion.start(mActivity,0);
                })
                .item7ClickListener(() -> {
                    mActionPopupWindow.hide();
                    CreateQAActivity.Companion.start(mActivity, 0);
                })
                .bottomClickListener(() -> mActionPopupWindow.hide())
                .build();
        mActionPopupWindow.show();
    }

    @Override
    public void onDestroyView() {
       
        // The popup is dismissed before the superclass tears down the view.
        dismissPop(mActionPopupWindow);
        super.onDestroyView();
    }

    @Override
    public boolean setUseStatusView() {
        
        return false;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean showToolbar() {
       
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        initViewPager();

        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume finds only the home page and appends the remaining pages once. Later
        // resumes skip this, because the list is no longer below TAB_COUNT.
        if (fragments != null && fragments.size() < TAB_COUNT) {
            fragments.add(CircleListContainerFragment.newInstance(true));
            fragments.add(MessageConversationFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            pagerAdapter.notifyDataSetChanged();

        } else if (mPresenter.isLogin() && fragments.size() < TAB_COUNT) {
            initViewPager();
            mVpHome.setCurrentItem(currentTab, false);
        }
        // The login task runs on every resume, after the page list check.
        mPresenter.loginTask();
    }

    @OnClick({R.id.ll_home, R.id.ll_find, R.id.ll_message, R.id.ll_mine, R.id.ll_earn_gold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home://首页
                // Home only moves the pager when it is not already current. The other tabs always
                // set the pager.
                if (currentTab != TAB_HOME) {
                    mVpHome.setCurrentItem(TAB_HOME, false);
                    currentTab = TAB_HOME;
                }
                break;
            case R.id.ll_find://圈子
                mVpHome.setCurrentItem(TAB_FIND, false);
                currentTab = TAB_FIND;
                break;
            case R.id.ll_message://互动
                // currentTab is set to the message tab whether or not the tourist check lets the
                // pager move.
                if (!mPresenter.handleTouristControl()) {
                    //不登录或者进行相关操作时去登录
                    mVpHome.setCurrentItem(TAB_MESSAGE, false);
                }
                currentTab = TAB_MESSAGE;
                break;
            case R.id.ll_mine://我的
                // Same rule as the message tab: currentTab becomes TAB_MINE even when the pager
                // stays put.
                if (!mPresenter.handleTouristControl()) {
                    //不登录或者进行相关操作时去登录
                    mVpHome.setCurrentItem(TAB_MINE, false);
                }
                currentTab = TAB_MINE;
                break;
            case R.id.ll_earn_gold:
                showSendMenu();
                break;
            default:
        }

    }

    private boolean isVideoFileExists(SendDynamicDataBean sendDynamicDataBean) {
        boolean isExists = false;
        if (sendDynamicDataBean != null) {
            isExists =  FileUtils.isFileExists(sendDynamicDataBean.getVideoInfo().getPath());
        }
        return isExists;
    }

    public MainFragment getMainFragment() {
        return (MainFragment) fragments.get(0);
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    public void sendDynamicPhotFirstOpenSendDynamicPage(Intent data) {
        // Acts only when a selector exists and this fragment made the last photo request. The
        // result is replayed as request code 1000 with RESULT_OK.
        if (mPhotoSelector != null && HomeFragment.class.getSimpleName().equals(PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)) {
            mPhotoSelector.onActivityResult(PhotoSelectorImpl.REQUEST_PICK_PHOTO, Activity.RESULT_OK, data);
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Image post with the picked photos, type 0 and belong 0, matching the long-press text
        // path except for the type.
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setDynamicBelong(0);
        sendDynamicDataBean.setDynamicPrePhotos(photoList);
        sendDynamicDataBean.setDynamicType(0);
        SendDynamicActivity.start(getContext(), sendDynamicDataBean);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {

    }

    @Override
    public void onCommentHide() {
    }

    @Override
    public void setMessageTipVisable() {
        try {
            // The home page count leaves out the mine count, e.g. 12 total with 3 mine shows 9.
            // The launcher badge gets the full total of 12. Any exception is printed and ignored.
            int unReadMsgCount = TSEMHyphenate.getInstance().getTotalUnreadCount()
                    - TSEMHyphenate.getInstance().getMineUnreadCount();
            if (fragments.get(0) instanceof MainAppFragment) {
                ((MainAppFragment) fragments.get(0)).setUnreadMessageCount(unReadMsgCount);
            }
            BadgeNumberManager.from(mActivity).setBadgeNumber(null, TSEMHyphenate.getInstance().getTotalUnreadCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBanner() {
        if (fragments.get(0) instanceof MainAppFragment) {
            ((MainAppFragment) fragments.get(0)).showBanner();
        }
    }

    @Override
    public void setMineTipVisable(int visibility) {
        // The mine badge shows the mine unread count, and the launcher badge is refreshed with the
        // overall total.
        mVMineTip.setBadgeCount(TSEMHyphenate.getInstance().getMineUnreadCount());
        BadgeNumberManager.from(mActivity).setBadgeNumber(null, TSEMHyphenate.getInstance().getTotalUnreadCount());

    }

    /**
     * Hides the comment fragment once its sheet is fully hidden. commitAllowingStateLoss lets this
     * run even after state was saved, but the hide is then not kept across a state restore.
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (commentFragment == null) {
                return;
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                FragmentManager manager = getFragmentManager();
                if (manager == null) {
                    return;
                }
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.hide(commentFragment);
                transaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Only the exact offsets 0 (collapsed) and 1 (expanded) trigger work; values in
            // between are ignored.
            if (slideOffset == 0) {
                HomeFragment.this.onCommentHide();
                if (commentFragment != null) {
                    commentFragment.onSheetCollapsed();
                }
            } else if (slideOffset == 1) {

                if (commentFragment != null) {
                    commentFragment.onSheetExpanded();
                }
            }
        }
    }

    /**
     * Id of the dynamic last shown in the comment sheet. Comments are reloaded only when a
     * different id is opened.
     */
    public long commentDynamicId;

    @Override
    public void showCommentView(DynamicDetailBean dynamicDetailBean, int position, CommentFragment.OnCommentCountUpdateListener updateListener) {
        if (dynamicDetailBean == null) {
            return;
        }
        // One comment fragment is reused. It gets the dynamic in its arguments on first creation,
        // then new beans on later calls.
        if (commentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamicDetailBean);
            commentFragment = DynamicCommentFragment.newInstance(bundle);
        } else {
            commentFragment.setDynamicDetailBean(dynamicDetailBean);
        }
        // Listeners and a fresh sheet callback are set on every call, replacing those from the
        // previous dynamic.
        commentFragment.setOnCommentCountUpdateListener(updateListener);
        commentFragment.setOnCommentHideListener(this);
        commentFragment.setBottomSheetCallback(new BottomSheetCallback());
        // When not attached to a FragmentManager this returns early, and commentDynamicId keeps
        // its old value.
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // The first display adds the fragment into comment_home_content. Later calls re-show it,
        // refresh it only for a new id, and expand the sheet.
        if (!commentFragment.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.comment_home_content, commentFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(commentFragment);
            transaction.commit();
            // getId() returns a Long. The null check must come first, because comparing a null
            // Long with the long field would throw on unboxing.
            if (dynamicDetailBean.getId() != null && commentDynamicId != dynamicDetailBean.getId()) {
               
                commentFragment.updateDynamic(dynamicDetailBean);
            }
            commentFragment.expandCommentView();
        }
        if (dynamicDetailBean.getId() != null) {
            commentDynamicId = dynamicDetailBean.getId();
        }
    }

    @Override
    public boolean needShowChatNotofication() {
        // Chat notifications are wanted unless the pager is currently on the message tab.
        return mVpHome.getCurrentItem() != TAB_MESSAGE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever the request code.
        if (mPhotoSelector != null) {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A shown currency popup is dismissed first and returns true. A visible comment sheet is
     * hidden and returns false. Otherwise the result of hideRewardSuccessView is returned.
     */
    public boolean backPressed() {
        boolean isCommentVisible = commentFragment != null && commentFragment.isAdded() && commentFragment.isVisible();
        boolean currencyNotEnouphPopShowing = mCurrencyNotEnouphPop != null && mCurrencyNotEnouphPop.isShowing();
        if (currencyNotEnouphPopShowing) {
            mCurrencyNotEnouphPop.dismiss();
            return true;
        } else if (isCommentVisible) {
            commentFragment.hideCommentView();
            return false;
        } else {
            return hideRewardSuccessView();
        }

    }

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 设置当前显示为指定页面
     *
     * @param currentTab
     */
    public void setCurrentTab(int currentTab) {
        // Unlike checkBottomItem, this uses the pager's default scrolling and also records
        // currentTab.
        mVpHome.setCurrentItem(currentTab);
        this.currentTab = currentTab;
    }
}
