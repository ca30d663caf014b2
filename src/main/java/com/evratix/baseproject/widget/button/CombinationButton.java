/*
 * Lays out two text views in a clickable horizontal row. The left label takes its text from the
 * layout's android:text and keeps its own width. The right value fills the rest of the row,
 * aligned to the end and in a muted color. Callers set the value and the text sizes, or reach
 * either view through its getter.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A row button: a label on the left (the android:text of the layout) and a value on the right.
 */
public class CombinationButton extends LinearLayout {
    private final TextView mCombinedButtonLeftText;
    private final TextView mCombinedButtonRightText;

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Only android:text is read; index 0 is its place in the one-element array passed in. A
        // missing attribute gives null, which leaves the label empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mCombinedButtonLeftText = new TextView(context);
        mCombinedButtonLeftText.setText(array.getText(0));
        // The array is recycled straight after its one read, since nothing uses it again.
        array.recycle();
        mCombinedButtonLeftText.setTextColor(getResources().getColor(R.color.important_for_content));
        addView(mCombinedButtonLeftText);
        mCombinedButtonRightText = new TextView(context);
        mCombinedButtonRightText.setGravity(Gravity.END);
        mCombinedButtonRightText.setTextColor(getResources().getColor(R.color.normal_for_assist_text));
        // Width 0 with weight 1 makes the value take the rest of the row, so END gravity puts it
        // against the row's right end.
        addView(mCombinedButtonRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getCombinedButtonLeftText() {
        return mCombinedButtonLeftText;
    }

    public TextView getCombinedButtonRightTextView() {
        return mCombinedButtonRightText;
    }

    /** In sp. */
    public void setLeftTextSize(float size) {
        mCombinedButtonLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** In sp. */
    public void setRightTextSize(int size) {
        mCombinedButtonRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightText(String text) {
        mCombinedButtonRightText.setText(text);
    }
}
