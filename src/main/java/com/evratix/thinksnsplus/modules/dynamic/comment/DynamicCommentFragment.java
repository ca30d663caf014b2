/*
 * Shows one dynamic's text inside a bottom sheet placed in a CoordinatorLayout, with methods the
 * host calls to expand or hide it. The dynamic can arrive through the arguments, through
 * setDynamicDetailBean before creation, or through updateDynamic at any time. The bottom sheet
 * callback can likewise be set before or after the view exists, because each setter stores its
 * value and applies it once the view side is there. The collapsed and expanded states change how
 * many lines of the text show.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

/**
 * The comments of one dynamic in a bottom sheet that its host expands and hides.
 */
public class DynamicCommentFragment extends Fragment {
    private DynamicDetailBean mDynamicDetailBean;
    private CommentFragment.OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    private CommentFragment.OnCommentHideListener mOnCommentHideListener;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    private BottomSheetBehavior<View> mBehavior;
    private TextView mContent;

    public static DynamicCommentFragment newInstance(Bundle bundle) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bean set through setDynamicDetailBean before onCreate takes precedence over the one in
        // the arguments under the key "dynamic".
        if (mDynamicDetailBean == null && getArguments() != null) {
            mDynamicDetailBean = getArguments().getParcelable("dynamic");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout root = new CoordinatorLayout(getContext());
        mContent = new TextView(getContext());
        mContent.setBackgroundResource(R.color.white);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The behaviour is created here, so expandCommentView and hideCommentView do nothing until
        // the view has been created.
        mBehavior = new BottomSheetBehavior<>();
        // Being hideable lets hideCommentView move the sheet to STATE_HIDDEN.
        mBehavior.setHideable(true);
        mBehavior.setBottomSheetCallback(mBottomSheetCallback);
        params.setBehavior(mBehavior);
        root.addView(mContent, params);
        // Shows whatever bean has been gathered so far, now that mContent exists.
        updateDynamic(mDynamicDetailBean);
        return root;
    }

    public void setDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
    }

    /**
     * The bean is always stored. The text changes only when the view exists and the bean is not
     * null, so a null bean leaves the old text on screen.
     */
    public void updateDynamic(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
        if (mContent != null && dynamicDetailBean != null) {
            mContent.setText(dynamicDetailBean.feed_content);
        }
    }

    public void setOnCommentCountUpdateListener(CommentFragment.OnCommentCountUpdateListener listener) {
        mOnCommentCountUpdateListener = listener;
    }

    public void setOnCommentHideListener(CommentFragment.OnCommentHideListener listener) {
        mOnCommentHideListener = listener;
    }

    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        mBottomSheetCallback = callback;
        if (mBehavior != null) {
            mBehavior.setBottomSheetCallback(callback);
        }
    }

    public void expandCommentView() {
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void hideCommentView() {
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // The listener is told even when there was no sheet to hide.
        if (mOnCommentHideListener != null) {
            mOnCommentHideListener.onCommentHide();
        }
    }

    public void onShown() {
        expandCommentView();
    }

    public void onSheetCollapsed() {
        onCollapsed();
    }

    public void onSheetExpanded() {
        onExpanded();
    }

    /**
     * These two dereference mContent directly, so they rely on onCreateView having run first.
     */
    public void onCollapsed() {
        mContent.setMaxLines(2);
    }

    public void onExpanded() {
        mContent.setMaxLines(Integer.MAX_VALUE);
    }
}
