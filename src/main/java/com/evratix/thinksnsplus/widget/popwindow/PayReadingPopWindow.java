/*
 * Builds a popup from a Builder: a padded white column with the text given by desStr and a
 * full-width centred button whose click tells the listener, then shows it in the middle of the
 * activity's window. Builder.with must be given an activity before build, because the constructor
 * reads resources through it at once. Outside touch and focus both default to true.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * What a buyer should read before paying, in the middle of the screen, with a button that tells
 * the listener it was read.
 */
public class PayReadingPopWindow extends PopupWindow {
    private final Activity mActivity;

    private PayReadingPopWindow(Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        // One spacing_large value pads both the column and the button.
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(R.color.white);
        TextView des = new TextView(mActivity);
        des.setText(builder.mDesStr);
        content.addView(des);
        TextView button = new TextView(mActivity);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        button.setText(R.string.get_it);
        // The click only calls the listener; the window stays open unless the listener dismisses
        // it.
        button.setOnClickListener(v -> {
            if (builder.mListener != null) {
                builder.mListener.onItemClicked();
            }
        });
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        // An empty ColorDrawable gives the window a transparent background, which PopupWindow uses
        // for its outside-touch handling.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(builder.mIsOutsideTouch);
        setFocusable(builder.mIsFocus);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // The decor view only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centres the popup on the screen.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface CenterPopWindowItemClickListener {
        void onItemClicked();
    }

    /**
     * Collects the settings; every setter returns the same Builder so calls chain, and build hands
     * it to the private constructor.
     */
    public static final class Builder {
        private Activity mActivity;
        private String mDesStr;
        private boolean mIsOutsideTouch = true;
        private boolean mIsFocus = true;
        private CenterPopWindowItemClickListener mListener;

        private Builder() {
        }

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            mDesStr = desStr;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        public Builder buildCenterPopWindowItem1ClickListener(CenterPopWindowItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public PayReadingPopWindow build() {
            return new PayReadingPopWindow(this);
        }
    }
}
