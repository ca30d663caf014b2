package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A sheet of actions at the bottom of the screen: an optional description, the items and a bottom
 * (cancel) item; the rest of the screen is dimmed to the given alpha while it shows.
 */
public class ActionPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private ActionPopupWindow(Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.color.white);
        addItem(content, builder.mDesStr, R.color.normal_for_assist_text, null);
        addItem(content, builder.mItem1Str, R.color.important_for_content, builder.mItem1ClickListener);
        addItem(content, builder.mItem2Str, R.color.important_for_content, builder.mItem2ClickListener);
        addItem(content, builder.mBottomStr, R.color.important_for_content, builder.mBottomClickListener);
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(builder.mIsOutsideTouch);
        setFocusable(builder.mIsFocus);
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void addItem(LinearLayout content, String text, int color, ItemClickListener listener) {
        if (text == null) {
            return;
        }
        TextView item = new TextView(mActivity);
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(mActivity.getResources().getColor(color));
        if (listener != null) {
            item.setOnClickListener(v -> listener.onItemClicked());
        }
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        setWindowAlpha(mBackgroundAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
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
        private String mItem1Str;
        private String mItem2Str;
        private String mBottomStr;
        private boolean mIsOutsideTouch = true;
        private boolean mIsFocus = true;
        private float mBackgroundAlpha = 1f;
        private ItemClickListener mItem1ClickListener;
        private ItemClickListener mItem2ClickListener;
        private ItemClickListener mBottomClickListener;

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

        public Builder item1Str(String item1Str) {
            mItem1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            mItem2Str = item2Str;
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
            mItem1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            mItem2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
