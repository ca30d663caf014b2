package com.evratix.thinksnsplus.jpush;

import android.content.Context;

import com.evratix.common.utils.SharePreferenceUtils;

/**
 * Stand-in for the push service's alias binding (the push SDK can't be had here): it keeps the
 * alias the app gives it where the app reads it back ("JpushAlias").
 */
public class JpushAlias {
    private final Context mContext;
    private final String mAlias;

    public JpushAlias(Context context, String alias) {
        mContext = context;
        mAlias = alias;
    }

    public void setAlias() {
        SharePreferenceUtils.saveString(mContext, "JpushAlias", mAlias);
    }
}
