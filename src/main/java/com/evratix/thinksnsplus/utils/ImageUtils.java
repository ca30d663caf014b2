package com.evratix.thinksnsplus.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loads pictures into views.
 */
public class ImageUtils {
    /**
     * The user's head picture, or the plain placeholder when there is none; the verification mark
     * shows when asked for.
     */
    public static void loadUserHead(UserInfoBean userInfoBean, UserAvatarView view, boolean showVerify) {
        view.setVerifyVisible(showVerify ? android.view.View.VISIBLE : android.view.View.GONE);
        String url = userInfoBean == null || userInfoBean.avatar == null ? null : userInfoBean.avatar.getUrl();
        if (url == null) {
            view.getIvAvatar().setImageResource(R.color.general_for_line);
        } else {
            Glide.with(view.getContext()).load(url).placeholder(R.color.general_for_line).into(view.getIvAvatar());
        }
    }

    /** Whether a picture of this MIME type is a GIF. */
    public static boolean imageIsGif(String mimeType) {
        return mimeType != null && mimeType.endsWith("gif");
    }

    /**
     * The user's head picture without the verification mark.
     */
    public static void loadCircleUserHeadPic(UserInfoBean userInfoBean, UserAvatarView view) {
        loadUserHead(userInfoBean, view, false);
    }

    /** A picture by its address, over the plain placeholder. */
    public static void loadImageDefault(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.shape_default_image).into(imageView);
    }
}
