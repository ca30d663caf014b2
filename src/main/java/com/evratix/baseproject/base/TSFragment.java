/*
 * Base for screens, building its view in code: a column of status placeholder, toolbar and a frame
 * holding the body layout, with optional shadow, input, loading and error views stacked on it,
 * each switched on by an overridable method. onViewCreated binds ButterKnife and then calls
 * initView and initData. onDestroyView emits on mDestroyView so streams composed with
 * bindToLifecycle end, and onDestroy unregisters the event bus and tells the presenter. Snack
 * messages go through a single TSnackbar, replaced on each show.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A screen: an optional status bar placeholder and toolbar above the body layout, a center loading
 * view and a load-error view over it, snack messages, the event bus, a one-line input at the bottom
 * and a shadow behind it when asked for, and subscriptions bound to the view's lifetime.
 */
public abstract class TSFragment<P extends IBasePresenter> extends Fragment implements IBaseView<P> {
    /**
     * Set only through setPresenter; onDestroy checks it for null.
     */
    public P mPresenter;
    /**
     * Stays null until onAttach; back handling and the popups use it.
     */
    protected Activity mActivity;
    protected View mRootView;
    protected View mStatusPlaceholderView;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected View mCenterLoadingView;
    protected View mLoadErrorView;
    protected PopupWindow mCurrencyNotEnouphPop;
    protected View mShadowView;
    protected InputLimitView mIlvComment;
    /** The refresh mark of a screen that draws its own toolbar. */
    protected ImageView mIvRefresh;
    /** The server's settings, for a screen that reads them. */
    protected SystemConfigBean mSystemConfigBean;
    /**
     * The snackbar now showing, or null once dismissed.
     */
    private TSnackbar mSnackBar;
    private ActionPopupWindow mDeleteTipPopupWindow;
    private ActionPopupWindow mAuditTipPopupWindow;
    private Unbinder mUnbinder;
    /**
     * A PublishSubject ends only streams subscribed when it emits, so a recreated view's
     * subscriptions outlive the earlier teardown.
     */
    private final PublishSubject<Object> mDestroyView = PublishSubject.create();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy asks useEventBus again, so it must give the same answer both times for
        // register and unregister to pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (setUseStatusView()) {
            mStatusPlaceholderView = new View(getContext());
            // As tall as the status bar, so the content starts below it.
            root.addView(mStatusPlaceholderView, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(getContext()));
        }
        if (showToolbar()) {
            // Inflating against root without attaching gives the toolbar LinearLayout params from
            // its XML, which addView keeps.
            View toolbar = inflater.inflate(R.layout.include_toolbar, root, false);
            toolbar.setBackgroundResource(setToolBarBackgroud());
            mToolbarLeft = toolbar.findViewById(R.id.tv_toolbar_left);
            mToolbarCenter = toolbar.findViewById(R.id.tv_toolbar_center);
            mToolbarRight = toolbar.findViewById(R.id.tv_toolbar_right);
            mToolbarRightLeft = toolbar.findViewById(R.id.tv_toolbar_right_left);
            // setCenterTitle is read once, when the view is built.
            mToolbarCenter.setText(setCenterTitle());
            mToolbarLeft.setOnClickListener(v -> setLeftClick());
            mToolbarRight.setOnClickListener(v -> setRightClick());
            toolbar.findViewById(R.id.v_toolbar_divider).setVisibility(showToolBarDivider() ? View.VISIBLE : View.GONE);
            root.addView(toolbar);
        }
        FrameLayout content = new FrameLayout(getContext());
        // The body goes in first; the views added after it stack above it in order, so the error
        // view ends up on top.
        content.addView(inflater.inflate(getBodyLayoutId(), content, false));
        if (setUseShadowView()) {
            mShadowView = new View(getContext());
            mShadowView.setBackgroundColor(0x80000000);
            mShadowView.setVisibility(View.GONE);
            // A tap on the shadow calls onShadowViewClick, which does nothing by default.
            mShadowView.setOnClickListener(v -> onShadowViewClick());
            content.addView(mShadowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (setUseInputCommentView()) {
            mIlvComment = new InputLimitView(getContext());
            mIlvComment.setVisibility(View.GONE);
            mIlvComment.setOnSendClickListener(this::onSendClick);
            // Pinned to the bottom of the frame, over the body.
            content.addView(mIlvComment, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mCenterLoadingView = messageView(R.id.v_center_loading, R.string.loading);
        // Shown from the start only when setUseCenterLoading is true; closeLoadingView hides it.
        mCenterLoadingView.setVisibility(setUseCenterLoading() ? View.VISIBLE : View.GONE);
        content.addView(mCenterLoadingView);
        mLoadErrorView = messageView(R.id.v_load_error, R.string.load_error);
        // A tap on the error view hides it and runs initData again as a retry.
        mLoadErrorView.setOnClickListener(v -> {
            mLoadErrorView.setVisibility(View.GONE);
            initData();
        });
        content.addView(mLoadErrorView);
        // Zero height with weight 1 lets the frame take all the height the status view and toolbar
        // leave.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRootView = root;
        return root;
    }

    /**
     * A hidden, full-size, white, centered message with a fixed id.
     */
    private TextView messageView(int id, int text) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.white);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds fields to views in the body layout, which only exists from this point on.
        mUnbinder = ButterKnife.bind(this, view);
        // initView runs first, because initData may use the views it sets up, as TSListFragment
        // does.
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Emitting before unbinding ends bound streams while the views are still there.
        mDestroyView.onNext(null);
        // The snackbar is attached to the root view that is going away.
        dismissSnackBar();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is released in onDestroy rather than onDestroyView, so it outlives a view
        // being rebuilt.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    protected abstract int getBodyLayoutId();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    protected String setCenterTitle() {
        return "";
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    protected boolean setUseSatusbar() {
        return false;
    }

    protected boolean setUseStatusView() {
        return true;
    }

    protected boolean setStatusbarGrey() {
        return true;
    }

    protected boolean setUseCenterLoading() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean usePermisson() {
        return false;
    }

    protected boolean setUseRewardSuccessView() {
        return false;
    }

    protected boolean setUseShadowView() {
        return false;
    }

    protected boolean setUseInputCommentView() {
        return false;
    }

    /** Shows the input view (with the shadow behind it, when used) or hides it and clears its text. */
    protected void showCommentView(boolean show) {
        // Does nothing unless setUseInputCommentView was true when the view was built.
        if (mIlvComment == null) {
            return;
        }
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mShadowView != null) {
            mShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show) {
            mIlvComment.getEtContent().requestFocus();
        } else {
            DeviceUtils.hideSoftKeyboard(getContext(), mIlvComment.getEtContent());
            // Clearing on hide makes the next show start empty.
            mIlvComment.getEtContent().setText("");
        }
    }

    protected void onShadowViewClick() {
    }

    /** The send button of the input view was tapped with this (trimmed) text. */
    protected void onSendClick(View v, String text) {
    }

    protected void setLeftClick() {
        // By default the left button acts like back.
        onBackPressed();
    }

    protected void setRightClick() {
    }

    /**
     * TSActivity sends back presses here; override to handle them before the activity finishes.
     */
    protected void onBackPressed() {
        mActivity.finish();
    }

    protected void setStatusPlaceholderViewBackgroundColor(int color) {
        // Does nothing when the status view is turned off.
        if (mStatusPlaceholderView != null) {
            mStatusPlaceholderView.setBackgroundColor(color);
        }
    }

    protected void setToolBarLeftImage(int resImg) {
        // A color of 0 picks the untinted drawable in setImage.
        setToolBarLeftImage(resImg, 0);
    }

    protected void setToolBarLeftImage(int resImg, int color) {
        setImage(mToolbarLeft, resImg, color);
    }

    protected void setToolBarRightImage(int resImg) {
        setToolBarRightImage(resImg, 0);
    }

    protected void setToolBarRightImage(int resImg, int color) {
        setImage(mToolbarRight, resImg, color);
    }

    protected void setToolBarRightLeftImage(int resImg) {
        setToolBarRightLeftImage(resImg, 0);
    }

    protected void setToolBarRightLeftImage(int resImg, int color) {
        setImage(mToolbarRightLeft, resImg, color);
    }

    private void setImage(TextView view, int resImg, int color) {
        // The toolbar views are null when showToolbar is false, and then nothing happens.
        if (view == null) return;
        Drawable drawable = color == 0 ? UIUtils.getCompoundDrawables(getContext(), resImg)
                : UIUtils.getCompoundDrawables(getContext(), resImg, color);
        // Puts the image on the left side of the text view, replacing any drawables it had.
        view.setCompoundDrawables(drawable, null, null, null);
    }

    protected int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /** Ends the subscription when the view goes. */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // takeUntil completes the stream at the next mDestroyView emission; use it through
        // compose.
        return observable -> observable.takeUntil(mDestroyView);
    }

    protected void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    protected void showLoadViewLoadError() {
        // Loading is closed first so only the error view shows.
        closeLoadingView();
        if (mLoadErrorView != null) {
            mLoadErrorView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the reward success view if it shows; whether it did. */
    protected boolean hideRewardSuccessView() {
        // The base screen has no reward view, so it reports false.
        return false;
    }

    protected void dismissPop(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Asks to confirm a deletion: the tip as the action, which calls the listener, and cancel. */
    protected void showDeleteTipPopupWindow(String tipStr, ActionPopupWindow.ItemClickListener listener, boolean isFocus) {
        // Kept in a field so its own click lambdas can hide it; the field is set before show, and
        // the lambdas only run later.
        mDeleteTipPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(tipStr)
                .bottomStr(getString(R.string.cancel))
                .isFocus(isFocus)
                .item1ClickListener(() -> {
                    // Hides before calling the listener, so the listener may open another popup.
                    mDeleteTipPopupWindow.hide();
                    listener.onItemClicked();
                })
                .bottomClickListener(() -> mDeleteTipPopupWindow.hide())
                .build();
        mDeleteTipPopupWindow.show();
    }

    /** A tip that only needs to be read. */
    protected void showAuditTipPopupWindow(String tipStr) {
        mAuditTipPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .bottomClickListener(() -> mAuditTipPopupWindow.hide())
                .build();
        mAuditTipPopupWindow.show();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnack(message, Prompt.SUCCESS, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnack(message, Prompt.ERROR, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnack(message, Prompt.WARNING, TSnackbar.LENGTH_SHORT);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        // A loading message has no prompt theme and stays until dismissed.
        showSnack(message, null, TSnackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void dismissSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    private void showSnack(final String message, final Prompt prompt, int duration) {
        // Before onCreateView there is no view to attach to, so nothing shows.
        if (mRootView == null) return;
        // Only one snackbar at a time: an earlier one is dismissed first.
        dismissSnackBar();
        mSnackBar = TSnackbar.make(mRootView, message, duration);
        if (prompt != null) {
            mSnackBar.setPromptThemBackground(prompt);
        }
        mSnackBar.setCallback(new TSnackbar.Callback() {
            @Override
            public void onDismissed(TSnackbar snackbar, int event) {
                // Only a timeout reaches the hook; swipes and dismissSnackBar do not. prompt is
                // null for loading messages.
                if (event == DISMISS_EVENT_TIMEOUT) {
                    snackViewDismissWhenTimeOut(prompt, message);
                }
            }
        });
        mSnackBar.show();
    }

    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        // The default drops the message and calls the one-argument hook, so a subclass can
        // override either one.
        snackViewDismissWhenTimeOut(prompt);
    }

    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }
}
