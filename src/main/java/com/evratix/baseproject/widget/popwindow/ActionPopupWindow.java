/*
 * Builds the sheet once, in the constructor, from a Builder's settings. It adds a row for the
 * description, one for each of the seven item slots and one for the bottom item, in that order.
 * Rows with null or empty text are skipped, so the items close up but keep their slot order.
 * show() dims the activity window and puts the sheet at the bottom. However the sheet is
 * dismissed, the dismiss listener restores full alpha.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A sheet of actions at the bottom of the screen: an optional description, up to seven items (an
 * item without a label is left out) and a bottom (cancel) item; the rest of the screen is dimmed to
 * the given alpha while it shows.
 */
public class ActionPopupWindow extends PopupWindow {
    /**
     * Sets the slot count for both builder arrays; itemNStr and itemNClickListener each write
     * index N-1.
     */
    private static final int ITEM_COUNT = 7;
    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private ActionPopupWindow(Builder builder) {
        // The sheet is full width and as tall as its rows.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.color.white);
        // The description row gets no listener, so tapping it does nothing.
        addItem(content, builder.mDesStr, R.color.normal_for_assist_text, null);
        for (int i = 0; i < ITEM_COUNT; i++) {
            // Slots left unset stay null and are skipped. A label set without a listener still
            // shows but does nothing when tapped.
            addItem(content, builder.mItemStr[i], R.color.important_for_content, builder.mItemClickListener[i]);
        }
        addItem(content, builder.mBottomStr, R.color.important_for_content, builder.mBottomClickListener);
        setContentView(content);
        // On older platform versions a PopupWindow needs a background drawable for outside taps to
        // close it; an empty ColorDrawable is transparent.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(builder.mIsOutsideTouch);
        setFocusable(builder.mIsFocus);
        // Restores full opacity whatever closes the sheet, so the dimming never outlasts it.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void addItem(LinearLayout content, String text, int color, ItemClickListener listener) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView item = new TextView(mActivity);
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(mActivity.getResources().getColor(color));
        if (listener != null) {
            // A tap does not dismiss the sheet; a listener that wants it closed must call hide().
            item.setOnClickListener(v -> listener.onItemClicked());
        }
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Dims the window before showing the sheet. With the default alpha of 1 nothing visibly
        // changes; backgroundAlpha(0.7f) makes the activity 70% opaque until dismissal.
        setWindowAlpha(mBackgroundAlpha);
        // The decor view only supplies the window to show in; the position comes from
        // Gravity.BOTTOM with zero offsets.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // The new alpha takes effect only when the changed attributes are passed back to
        // setAttributes.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static final class Builder {
        private Activity mActivity;
        private String mDesStr;
        private final String[] mItemStr = new String[ITEM_COUNT];
        private String mBottomStr;
        /**
         * Both are on by default, so a tap outside or the back key can close the sheet.
         */
        private boolean mIsOutsideTouch = true;
        private boolean mIsFocus = true;
        /**
         * An alpha of 1 means no dimming.
         */
        private float mBackgroundAlpha = 1f;
        private final ItemClickListener[] mItemClickListener = new ItemClickListener[ITEM_COUNT];
        private ItemClickListener mBottomClickListener;

        private Builder() {
        }

        /**
         * Must be called before build(), because the constructor makes its views and reads
         * resources through this activity.
         */
        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            mDesStr = desStr;
            return this;
        }

        public Builder item1Str(String item1Str) {
            mItemStr[0] = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            mItemStr[1] = item2Str;
            return this;
        }

        public Builder item3Str(String item3Str) {
            mItemStr[2] = item3Str;
            return this;
        }

        public Builder item4Str(String item4Str) {
            mItemStr[3] = item4Str;
            return this;
        }

        public Builder item5Str(String item5Str) {
            mItemStr[4] = item5Str;
            return this;
        }

        public Builder item6Str(String item6Str) {
            mItemStr[5] = item6Str;
            return this;
        }

        public Builder item7Str(String item7Str) {
            mItemStr[6] = item7Str;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            mBottomStr = bottomStr;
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

        /** The alpha of the screen behind the sheet while it shows. */
        public Builder backgroundAlpha(float backgroundAlpha) {
            mBackgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            mItemClickListener[0] = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            mItemClickListener[1] = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            mItemClickListener[2] = listener;
            return this;
        }

        public Builder item4ClickListener(ItemClickListener listener) {
            mItemClickListener[3] = listener;
            return this;
        }

        public Builder item5ClickListener(ItemClickListener listener) {
            mItemClickListener[4] = listener;
            return this;
        }

        public Builder item6ClickListener(ItemClickListener listener) {
            mItemClickListener[5] = listener;
            return this;
        }

        public Builder item7ClickListener(ItemClickListener listener) {
            mItemClickListener[6] = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new window from the builder's current values; because the rows are
         * made in the constructor, later builder changes do not reach a window already built.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
