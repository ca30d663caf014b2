/*
 * Checks that AndroidBug5497Workaround resizes an activity's content to the visible frame: a
 * Content view reports a chosen visible height, each global layout dispatch lets the workaround
 * react, and the content's layout height is read back.
 */
package com.evratix.commonconfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evratix.commonconfig.utils.AndroidBug5497Workaround;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidBug5497WorkaroundTest {
    /** A content view whose visible frame the test sets, as the keyboard would. */
    static class Content extends FrameLayout {
        int visibleHeight;

        Content(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Reports a frame from the top of the window down to visibleHeight, across the full
            // root width.
            outRect.set(0, 0, getRootView().getWidth(), visibleHeight);
        }
    }

    @Test
    public void contentShrinksWithTheVisibleFrameAndGrowsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Content content = new Content(activity);
        activity.setContentView(content);
        // Idling runs the pending layout so root and content have real heights before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AndroidBug5497Workaround.assistActivity(activity);
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int all = content.getRootView().getHeight();
        int normal = content.getHeight();
        assertTrue(all > 0);
        content.visibleHeight = all;
        // A first pass with the whole root visible comes before the shrunken frames; nothing is
        // asserted for it.
        content.getViewTreeObserver().dispatchOnGlobalLayout();

        content.visibleHeight = all / 2;
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // With half the root visible the expected height is that half plus the status bar height;
        // for example a root of 800 and a status bar of 24 gives 424.
        assertEquals(all / 2 + statusBar, content.getLayoutParams().height);

        content.visibleHeight = all - all / 5;
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // With only a fifth hidden, the test expects the content back at its normal height.
        assertEquals(normal, content.getLayoutParams().height);
    }
}
