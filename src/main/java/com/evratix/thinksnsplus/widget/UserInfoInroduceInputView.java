package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A box for a longer text (an introduction, a title) that tells a listener when its content
 * changes.
 */
public class UserInfoInroduceInputView extends FrameLayout {
    private final EditText mEtContent;
    private ContentChangedListener mContentChangedListener;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtContent = new AppCompatEditText(context);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mContentChangedListener != null) {
                    mContentChangedListener.contentChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public void setText(String text) {
        mEtContent.setText(text);
    }

    public void setContentChangedListener(ContentChangedListener contentChangedListener) {
        mContentChangedListener = contentChangedListener;
    }

    public interface ContentChangedListener {
        void contentChanged(CharSequence sequence);
    }
}
