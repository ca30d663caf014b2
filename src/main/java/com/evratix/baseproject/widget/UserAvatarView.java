/*
 * Stacks two image views in one frame. The head picture fills the frame and is cropped to fill it.
 * A square mark, sized from a dimen, sits at the bottom end corner and stays hidden until
 * setVerifyVisible shows it. Callers load the picture through getIvAvatar.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;

/**
 * A user's head picture with the small verification mark at its corner.
 */
public class UserAvatarView extends FrameLayout {
    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = new ImageView(context);
        // The mark's image is the theme color resource, so it draws as a block of that color.
        mIvVerify.setImageResource(R.color.themeColor);
        mIvVerify.setVisibility(GONE);
        int size = getResources().getDimensionPixelSize(R.dimen.verify_mark_size);
        addView(mIvVerify, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    /**
     * Takes the value the caller passes as is: View.VISIBLE, INVISIBLE or GONE.
     */
    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }
}
