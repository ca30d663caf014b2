/*
 * Builds its row in code: an input that takes the spare width, a count tip and a send label. Every
 * edit and every setLimitMaxSize call runs updateLimitTip, which shows "length/max" once the
 * length reaches the show threshold. A tap on the send label hands the trimmed text to the
 * listener set last, if there is one.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A one-line input with a send button: the text is cut at the maximum length, and the count shows
 * once the text reaches the length from which it is shown.
 */
public class InputLimitView extends LinearLayout {
    private final EditText mEtContent;
    private final TextView mTvLimitTip;
    private final TextView mBtSend;
    /**
     * Both limits start at Integer.MAX_VALUE, so the tip stays hidden until setLimitMaxSize is
     * called.
     */
    private int mShowLimitSize = Integer.MAX_VALUE;
    private int mLimitMaxSize = Integer.MAX_VALUE;
    private OnSendClickListener mOnSendClickListener;

    public InputLimitView(Context context) {
        this(context, null);
    }

    public InputLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.white);
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        setPadding(padding, padding, padding, padding);
        mEtContent = new EditText(context);
        mEtContent.setId(R.id.et_input_limit_content);
        // Width 0 with weight 1 gives the input all the width that the tip and the send label
        // leave.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvLimitTip = new TextView(context);
        mTvLimitTip.setVisibility(GONE);
        addView(mTvLimitTip);
        mBtSend = new TextView(context);
        mBtSend.setId(R.id.bt_input_limit_send);
        mBtSend.setPadding(padding, padding, padding, padding);
        mBtSend.setTextColor(getResources().getColor(R.color.themeColor));
        addView(mBtSend);
        // With no listener set, the tap does nothing; because the text is trimmed, input of only
        // spaces arrives as an empty string.
        mBtSend.setOnClickListener(v -> {
            if (mOnSendClickListener != null) {
                mOnSendClickListener.onSendClick(v, mEtContent.getText().toString().trim());
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change to the text, so the tip tracks typing as well as text
                // set in code.
                updateLimitTip();
            }
        });
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public void setSendButtonText(String text) {
        mBtSend.setText(text);
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * @param maxSize       the most characters the input takes
     * @param showLimitSize the length from which the count shows
     */
    public void setLimitMaxSize(int maxSize, int showLimitSize) {
        mLimitMaxSize = maxSize;
        mShowLimitSize = showLimitSize;
        // setFilters replaces every filter the input had before, not just an earlier length
        // filter.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        // This is called at once so the tip matches text already in the input. Example: with max
        // 200 and show from 180, the tip is hidden at 179 characters and shows "180/200" at 180.
        updateLimitTip();
    }

    private void updateLimitTip() {
        int length = mEtContent.length();
        mTvLimitTip.setVisibility(length >= mShowLimitSize ? View.VISIBLE : View.GONE);
        mTvLimitTip.setText(length + "/" + mLimitMaxSize);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    /** Takes the trimmed text when send is tapped. */
    public interface OnSendClickListener {
        void onSendClick(View v, String text);
    }
}
