package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A password field of the account forms.
 */
public class PasswordEditText extends AppCompatEditText {
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
