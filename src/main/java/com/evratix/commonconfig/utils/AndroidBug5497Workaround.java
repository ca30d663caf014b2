/*
 * Resizes an activity's first content child so it fits above the soft keyboard. It does this by
 * listening to global layout changes and comparing the window's visible frame height with the root
 * view's height. The constructor reads the status bar height and installs the listener. The first
 * layout pass then captures the child's height, which is restored whenever the keyboard is judged
 * hidden.
 */
package com.evratix.commonconfig.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The instance is not stored, because the layout listener registered in the constructor
        // keeps it reachable.
        new AndroidBug5497Workaround(activity);
    }

    public View contentView;
    public boolean firstLayout = true;
    public int normalHeight;
    public int statusBarHeight;
    public int previousHeight;
    public Activity activity;
    public FrameLayout.LayoutParams contentParams;

    public AndroidBug5497Workaround(Activity activity) {


        // Looks up the platform status bar dimension; getDimensionPixelSize throws if the
        // identifier lookup returns 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Requires the content view to be set already, otherwise getChildAt(0) returns null and
        // the next line fails.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // Only the first layout pass, taken to be before any keyboard appears,
                        // fixes normalHeight.
                        if (firstLayout){
                            normalHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        adjustForKeyboard();
                    }
                });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustForKeyboard() {
        int height = getVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from re-triggering adjustments
        // on every pass.
        if (height != previousHeight) {
            int allHeight = contentView.getRootView().getHeight();
            int surplus = allHeight - height;
            // A visible frame shorter than the root by more than a quarter counts as keyboard
            // shown. For example, root 2000 and visible 1200 give a surplus of 800, which exceeds
            // 500, so the height becomes 1200, plus the status bar height on API 19 and up.
            if (surplus > allHeight / 4) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = allHeight - surplus + statusBarHeight;
                } else {
                    contentParams.height = allHeight - surplus;
                }
            } else {
                // keyboard probably just became hidden
                contentParams.height = normalHeight;

            }
            contentView.requestLayout();
            previousHeight = height;
        }
    }


    /**
     * The visible frame's height excludes areas covered by the keyboard and system bars.
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        return (rect.bottom - rect.top);
    }

}
