package com.evratix.common.utils;

import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Text measuring.
 */
public class TextViewUtils {

    /** How many leading characters of the text fit on one line of the given width; 0 for no text or width. */
    public static int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        if (TextUtils.isEmpty(text) || paint == null || maxWidth <= 0) {
            return 0;
        }
        return paint.breakText(text, true, maxWidth, null);
    }
}
