/*
 * Shows a count as text and hides the view for a count of zero or less.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A small count badge; hidden while the count is 0.
 */
public class BadgeView extends AppCompatTextView {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // Example: 100 shows "99+" and 7 shows "7"; a negative count gets its digits set but stays
        // hidden.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
