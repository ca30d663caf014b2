// Stand-in for the OverScrollLayout library (com.wcy.overscroll), which is not served on Maven Central.
package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets its content be pulled past the top or bottom edge once it cannot scroll further that way,
 * at half the finger speed, and springs back on release.
 */
public class OverScrollLayout extends FrameLayout {
    private final int touchSlop;
    private boolean bottomOverScrollEnable = true;
    private boolean dragging;
    private boolean pullingDown;
    private float lastY;

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBottomOverScrollEnable(boolean enable) {
        bottomOverScrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                boolean pullDown = dy > touchSlop && !content.canScrollVertically(-1);
                boolean pullUp = dy < -touchSlop && bottomOverScrollEnable && !content.canScrollVertically(1);
                if (pullDown || pullUp) {
                    dragging = true;
                    pullingDown = pullDown;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || !dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = content.getTranslationY() + (ev.getY() - lastY) / 2;
                // The content moves only away from the edge the drag started at.
                if (pullingDown ? offset < 0 : offset > 0) {
                    offset = 0;
                }
                content.setTranslationY(offset);
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.animate().translationY(0).setDuration(200).start();
                break;
            default:
                break;
        }
        return true;
    }
}
