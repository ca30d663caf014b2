/*
 * Builds a payment-result pop-up and shows it centred over an activity. A Builder collects the
 * activity, image, texts, tip colour and two click listeners, and build() hands them to the
 * private constructor. The constructor lays out a white vertical column of the image, the tip, an
 * optional error line and two tappable text rows. show() dims the activity window to the chosen
 * alpha before showing the pop-up over the decor view. The dismiss listener set in the constructor
 * restores full opacity. with() must be called before build(), because the constructor reads
 * resources through the activity.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.evratix.thinksnsplus.R;

/**
 * The result of a payment in the middle of the screen: a picture with its tip (in the tip colour
 * when one is given), the server's message when there is one, and two buttons.
 */
public class PayResultPopwindow extends PopupWindow {
    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private PayResultPopwindow(Builder builder) {
        // Full screen width; the height follows the content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;
        // One large spacing value pads the column and both button rows alike.
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(R.color.white);
        ImageView image = new ImageView(mActivity);
        image.setImageResource(builder.mImageRes);
        content.addView(image);
        // The tip row is added whether or not a tip was set.
        TextView tip = addText(content, builder.mImageTip, null);
        // 0 is the builder's default, so without imageTipColor the tip keeps the TextView's
        // default text colour.
        if (builder.mImageTipColor != 0) {
            tip.setTextColor(ContextCompat.getColor(mActivity, builder.mImageTipColor));
        }
        // A null or empty errorTip adds no row, so the column then has one child fewer.
        if (!TextUtils.isEmpty(builder.mErrorTip)) {
            addText(content, builder.mErrorTip, null).setTextColor(ContextCompat.getColor(mActivity, R.color.normal_for_assist_text));
        }
        // Both button rows are added even when no text was set; the extra padding enlarges their
        // touch area.
        addText(content, builder.mOneText, builder.mOneClickListener).setPadding(padding, padding, padding, padding);
        addText(content, builder.mTwoText, builder.mTwoClickListener).setPadding(padding, padding, padding, padding);
        setContentView(content);
        // PopupWindow needs a background drawable before outside-touch dismissal works on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(builder.mIsOutsideTouch);
        setFocusable(builder.mIsFocus);
        // Restores the activity window's alpha however the pop-up closes, undoing the dimming done
        // in show().
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Each row spans the column's width with centred text. The row is returned so the caller can
     * style it further.
     */
    private TextView addText(LinearLayout content, String text, View.OnClickListener listener) {
        TextView view = new TextView(mActivity);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(listener);
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Dims before showing. For example, backgroundAlpha 0.5 leaves the screen behind half
        // transparent while the pop-up is up.
        setWindowAlpha(mBackgroundAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the activity's whole window, not the pop-up: its attributes are read, changed and
     * written back.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static final class Builder {
        private Activity mActivity;
        /**
         * Focus and outside touch default to true, and background alpha defaults to 1, which means
         * no dimming.
         */
        private boolean mIsFocus = true;
        private boolean mIsOutsideTouch = true;
        private float mBackgroundAlpha = 1f;
        private int mImageRes;
        private String mImageTip;
        private int mImageTipColor;
        private String mErrorTip;
        private String mOneText;
        private String mTwoText;
        private View.OnClickListener mOneClickListener;
        private View.OnClickListener mTwoClickListener;

        private Builder() {
        }

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        /** The alpha of the screen behind the window while it shows. */
        public Builder backgroundAlpha(float backgroundAlpha) {
            mBackgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder imageRes(int imageRes) {
            mImageRes = imageRes;
            return this;
        }

        public Builder imageTip(String imageTip) {
            mImageTip = imageTip;
            return this;
        }

        /** A colour resource for the tip; 0 keeps the plain text colour. */
        public Builder imageTipColor(int imageTipColor) {
            mImageTipColor = imageTipColor;
            return this;
        }

        public Builder errorTip(String errorTip) {
            mErrorTip = errorTip;
            return this;
        }

        public Builder oneText(String oneText) {
            mOneText = oneText;
            return this;
        }

        public Builder twoText(String twoText) {
            mTwoText = twoText;
            return this;
        }

        public Builder onOneClickLisenter(View.OnClickListener listener) {
            mOneClickListener = listener;
            return this;
        }

        public Builder onTwoClickLisenter(View.OnClickListener listener) {
            mTwoClickListener = listener;
            return this;
        }

        public PayResultPopwindow build() {
            return new PayResultPopwindow(this);
        }
    }
}
