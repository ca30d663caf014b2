package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row button: a title on the left, a value on the right.
 */
public class CombinationButton extends LinearLayout {
    private final TextView mLeftText;
    private final TextView mRightText;

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightText = new TextView(context);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getCombinedButtonLeftText() {
        return mLeftText;
    }

    public TextView getCombinedButtonRightTextView() {
        return mRightText;
    }

    /** In sp. */
    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** In sp. */
    public void setRightTextSize(int size) {
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }
}
