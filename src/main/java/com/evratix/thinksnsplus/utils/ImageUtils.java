package com.evratix.thinksnsplus.utils;

import android.view.ViewGroup;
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

    /**
     * The user's head picture at size px, framed by a border of the given width and color.
     */
    public static void loadCircleUserHeadPicWithBorder(UserInfoBean userInfoBean, UserAvatarView view, int borderWidth, int borderColor, int size) {
        view.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        view.setBackgroundColor(borderColor);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
        loadUserHead(userInfoBean, view, false);
    }

    /** A picture by its address, with the default placeholder while it loads and when it fails. */
    public static void loadImageDefault(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_error_image).into(imageView);
    }

    /**
     * The address of a stored picture at w x h and the given quality: the server's own storage (no
     * vendor, or "local") scales by query; another vendor's address stays as it is.
     */
    public static String getImageResizeUrl(String vendor, String url, int w, int h, int quality) {
        if (url == null || (vendor != null && !"local".equals(vendor))) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + w + "&h=" + h + "&q=" + quality;
    }
}
