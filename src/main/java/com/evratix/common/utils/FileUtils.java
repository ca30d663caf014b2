package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local file checks, removal and saving.
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Deletes a plain file; false if it wasn't there or couldn't be removed. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Writes the bitmap as a JPEG into the app's cache dir; returns its path, or null if nothing was written. */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name);
        // No try-with-resources: minSdk 16 lacks Throwable.addSuppressed.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
