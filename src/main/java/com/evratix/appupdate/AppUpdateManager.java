/*
 * Checks for an app update in the background. startVersionCheck fetches a JSON list of versions
 * from the given URL on a new thread and picks the highest version_code. Only when that code beats
 * the installed one does it post showUpdate to the main thread, which shows a dialog whose
 * positive button opens the version's link. Each getInstance call builds a new manager.
 */
package com.evratix.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Asks the server's version endpoint for the versions newer than the installed one and tells the
 * user about the newest, with a link to get it.
 */
public class AppUpdateManager {
    /** One version as the server lists it. */
    static class VersionBean {
        /**
         * Gson fills these by field name, so they must keep the server's key names.
         */
        int version_code;
        String version;
        String description;
        String link;
    }

    private final Context mContext;
    private final String mUrl;

    private AppUpdateManager(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public static AppUpdateManager getInstance(Context context, String url) {
        return new AppUpdateManager(context, url);
    }

    public void startVersionCheck() {
        // Bound to the main looper, so the dialog is posted to the UI thread whichever thread
        // calls this.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                // Connecting gives up after 6000 ms.
                connection.setConnectTimeout(6000);
                List<VersionBean> versions = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"),
                        new TypeToken<List<VersionBean>>() {
                        }.getType());
                VersionBean newest = null;
                for (VersionBean version : versions) {
                    // Ties keep the first listed: codes 3, 5, 5 pick the first 5.
                    if (newest == null || version.version_code > newest.version_code) newest = version;
                }
                // Strictly greater: installed 5 and newest 5 show nothing.
                if (newest != null && newest.version_code > DeviceUtils.getVersionCode(mContext)) {
                    // An effectively final copy for the posted lambda.
                    VersionBean update = newest;
                    main.post(() -> showUpdate(update));
                }
            } catch (Exception e) {
                // Any network or parse failure only prints its stack trace, and no dialog shows.
                e.printStackTrace();
            }
        }).start();
    }

    private void showUpdate(VersionBean version) {
        // A dialog on a finishing activity can fail for lack of a window, so it is skipped.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) return;
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.new_version_found, version.version))
                .setMessage(version.description)
                .setPositiveButton(R.string.update_now, (dialog, which) ->
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.link))))
                .setNegativeButton(R.string.update_later, null)
                .show();
    }
}
