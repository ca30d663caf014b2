package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The button that sends an account form (log in, find password, bind account).
 */
public class LoadingButton extends AppCompatButton {
    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
