/*
 * Builds a vertical layout holding one full-width EditText, takes that box's hint from the
 * android:hint attribute of the layout tag, and passes every change of its text to a
 * ContentChangedListener if one is set. The listener can be set at any time, and changes made
 * before that are not reported.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text input (its hint is the android:hint of the layout) that tells a listener whenever its
 * content changes.
 */
public class UserInfoInroduceInputView extends LinearLayout {
    private final EditText mEtContent;
    /**
     * Null until setContentChangedListener is called; the watcher checks it on every change.
     */
    private ContentChangedListener mContentChangedListener;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only android:hint is requested, so index 0 of the array is that attribute; getText gives
        // null when the tag has no hint, which leaves the box without one.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEtContent = new EditText(context);
        mEtContent.setHint(array.getText(0));
        // The TypedArray is recycled right after its single read, since nothing else uses it.
        array.recycle();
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

    /**
     * Setting text here also goes through the watcher, so the listener hears it like typed input.
     */
    public void setText(String text) {
        mEtContent.setText(text);
    }

    /** The text typed. */
    public String getInputContent() {
        return mEtContent.getText().toString();
    }

    /** The background of the input box. */
    public void setConteBackgroundRes(int resId) {
        mEtContent.setBackgroundResource(resId);
    }

    public void setContentChangedListener(ContentChangedListener contentChangedListener) {
        mContentChangedListener = contentChangedListener;
    }

    public interface ContentChangedListener {
        void contentChanged(CharSequence sequence);
    }
}
