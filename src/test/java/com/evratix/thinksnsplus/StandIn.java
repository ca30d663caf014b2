package com.evratix.thinksnsplus;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in on a free port of this machine and points the app's root-URL setting at it.
 */
public final class StandIn {
    public static ApiServer start(String data) throws Exception {
        ApiServer server = new ApiServer(0, data.replace('\'', '"'));
        ApiConfig.APP_DOMAIN = server.url();
        return server;
    }

    /** Keeps the auth bean on the device as the log in does. */
    public static void login(String token, long userId, String name) {
        SharePreferenceUtils.saveString(RuntimeEnvironment.getApplication(), AppApplication.SP_AUTH_BEAN,
                "{\"token\":\"" + token + "\",\"token_type\":\"Bearer\",\"user_id\":" + userId
                        + ",\"user\":{\"user_id\":" + userId + ",\"name\":\"" + name + "\"}}");
    }

    /** Whether a text view under root shows exactly that text. */
    public static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
