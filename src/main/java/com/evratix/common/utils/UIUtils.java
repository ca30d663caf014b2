package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.WindowManager;

/**
 * Resource and window helpers for views.
 */
public class UIUtils {

    /** The id of the resource with the given name and type in the app's package, or 0. */
    public static int getResourceByName(String name, String defType, Context context) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /** The drawable with its bounds set to its intrinsic size, ready for setCompoundDrawables. */
    public static Drawable getCompoundDrawables(Context context, int resImg) {
        Drawable drawable = ContextCompat.getDrawable(context, resImg);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * The bounded drawable tinted with a color; the color may be a color resource id or a color value.
     */
    public static Drawable getCompoundDrawables(Context context, int resImg, int color) {
        Drawable drawable = getCompoundDrawables(context, resImg);
        if (drawable == null) {
            return null;
        }
        if (isColorResource(context, color)) {
            color = ContextCompat.getColor(context, color);
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    private static boolean isColorResource(Context context, int id) {
        try {
            return "color".equals(context.getResources().getResourceTypeName(id));
        } catch (Exception e) {
            return false;
        }
    }

    /** The width of the default display as the window manager reports it. */
    public static int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }
}
