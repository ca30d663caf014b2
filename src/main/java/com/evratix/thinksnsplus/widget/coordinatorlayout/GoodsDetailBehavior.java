package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * The goods detail's app bar behaviour. As the bar scrolls away it tells how far (0 to 1) with the
 * title, toolbar and icon colours for that point (from clear over the banner to white with black
 * text); pulling further down while the bar is fully out asks for a refresh, which lasts until
 * stopRefreshing().
 */
public class GoodsDetailBehavior extends AppBarLayout.Behavior {
    /** How far (dp) to pull down past the bar for a refresh. */
    private static final int REFRESH_DISTANCE = 64;

    private onRefreshChangeListener mListener;
    private boolean mListening;
    private boolean mRefreshing;
    private boolean mShown;
    private int mPulled;

    public GoodsDetailBehavior() {
    }

    public GoodsDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (!mListening) {
            mListening = true;
            abl.addOnOffsetChangedListener(this::offsetChanged);
        }
        return handled;
    }

    private void offsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mListener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        float point = range == 0 ? 0 : Math.min(1f, -verticalOffset / (float) range);
        int alpha = (int) (255 * point);
        int icon = (int) (255 * (1 - point));
        mListener.alphaChange(point, Color.argb(alpha, 0, 0, 0), Color.argb(alpha, 255, 255, 255), Color.rgb(icon, icon, icon));
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (dy < 0 && getTopAndBottomOffset() == 0 && !mRefreshing && type == ViewCompat.TYPE_TOUCH) {
            mPulled -= dy;
            if (!mShown && mPulled > REFRESH_DISTANCE * child.getResources().getDisplayMetrics().density) {
                mShown = true;
                if (mListener != null) {
                    mListener.onRefreshShow();
                }
            }
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        if (mShown && !mRefreshing) {
            mRefreshing = true;
            if (mListener != null) {
                mListener.doRefresh();
            }
        }
        mPulled = 0;
        mShown = false;
    }

    /** The refresh is over. */
    public void stopRefreshing() {
        mRefreshing = false;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }

    public interface onRefreshChangeListener {
        /**
         * The bar scrolled: point 0 (fully out) to 1 (gone), with the colours for that point.
         */
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);

        void doRefresh();

        void stopRefresh();

        /** Pulled far enough: letting go refreshes. */
        void onRefreshShow();
    }
}
