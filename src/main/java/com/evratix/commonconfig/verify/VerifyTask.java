/*
 * Posts the domain as a form field to a fixed check URL on a background thread. Back on the main
 * thread, it stores the domain in shared preferences when the response code is 200. DomainVerifier
 * compares against that entry to skip repeat checks. The value passed between the two phases is
 * the HTTP status code, or 0 when the request throws before a status is read.
 */
package com.evratix.commonconfig.verify;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evratix.commonconfig.CommonConfig;
import com.evratix.commonconfig.utils.InputSteramUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VerifyTask extends AsyncTask<String, Void, Object> {


    public Context context;
    public String domain;
    public String checkUrl; // 校验地址，使用底层统一地址

    /**
     * @param context
     * @param domain 当前校验的域名
     */
    public VerifyTask(Context context, String domain) {
        checkUrl = "https://verify.example/check-upgrade"; // 校验地址，使用底层统一地址
        // Holds the application context so the task does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.domain = domain;
    }

    @Override
    public Object doInBackground(String... params) {
        // The varargs are unused; DomainVerifier calls execute() with none.
        return requestVerification();
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        try {
            // Any other code, including 0 for a failed request, leaves the stored domain
            // unchanged, so a later verifyDomain call checks again.
            if ((Integer) o == 200)// 校验成功
                context.getSharedPreferences("verifyPah", Context.MODE_PRIVATE).edit()
                        .putString("verifyKey", domain)
                        .apply();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @NonNull
    private Object requestVerification() {
        int code = 0; // 0 请求失败
        try {
            URL url = new URL(checkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(6 * 1000);
            conn.setUseCaches(false);

            String params = "domain=" + domain;
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "" + params.length());
            // setDoOutput must precede getOutputStream for the connection to send a request body.
            conn.setDoOutput(true);
            OutputStream outStream = conn.getOutputStream();
            outStream.write(params.getBytes());
            // If a later step throws, for example getInputStream on an error status, the code read
            // here is still returned.
            code = conn.getResponseCode();

            InputStream inss = conn.getInputStream();
            // The response body is only read when debug logging is on.
            if (CommonConfig.debug)  Log.i("commonconfig", "result code = " + code);
            if (CommonConfig.debug)  Log.i("commonconfig", InputSteramUtils.readStream(inss));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }
}
