// Stand-in for the TSnackbar library (com.trycatch.mysnackbar), which is not served on Maven Central.
package com.trycatch.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message bar laid over the top of the screen that holds the given view; it goes away after its
 * duration (or on dismiss()) and then tells its callback why.
 */
public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ViewGroup parent;
    private final TextView messageView;
    private final int duration;
    private final Runnable timeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);
    private Callback callback;
    private boolean finished;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        messageView = new TextView(parent.getContext());
        messageView.setText(text);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setBackgroundColor(Prompt.SUCCESS.backgroundColor);
    }

    /**
     * Unlike the library, which takes its parent from the Design Snackbar code, this stub looks
     * only for a FrameLayout and never for a CoordinatorLayout.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No FrameLayout above the given view to show the snackbar in");
        }
        return new TSnackbar(parent, text, duration);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        messageView.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Here the bar is added at once, with no slide-in animation and no shared queue, so two bars
     * shown together overlap; the library's bar slides in from the top and waits while another bar
     * is showing.
     */
    public void show() {
        parent.addView(messageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (duration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        dismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        if (finished) {
            return;
        }
        finished = true;
        HANDLER.removeCallbacks(timeout);
        parent.removeView(messageView);
        if (callback != null) {
            callback.onDismissed(this, event);
        }
    }

    /** The activity's content frame above the view, else the outermost FrameLayout found. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    public abstract static class Callback {
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }
}
