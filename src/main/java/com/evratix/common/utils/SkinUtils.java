package com.evratix.common.utils;

import android.support.v4.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Resource values read without a caller's context.
 */
public class SkinUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppApplication.getContext(), resId);
    }
}
