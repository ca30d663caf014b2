/*
 * Holds process-wide flags and hands a server address to DomainVerifier, which checks it against a
 * remote endpoint unless a check ran within the last second or the same domain was already stored.
 */
package com.evratix.commonconfig;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.commonconfig.verify.DomainVerifier;

public class CommonConfig {

    /**
     * Read by VerifyTask to decide whether to log the check response.
     */
    public static boolean debug = false;


    /**
     * Set to true by DomainVerifier at the start of every verifyDomain call, before any check
     * runs.
     */
    public static boolean verified = false;

    /**
     * @param debug enables debug logging
     */
    public static void init(Context context, boolean debug, String rootUrl){
        if (TextUtils.isEmpty(rootUrl))
            throw new RuntimeException("服务器地址信息不能为空，基础样例：https://server.example");

        DomainVerifier.verifyDomain(context.getApplicationContext(), rootUrl);
        CommonConfig.debug = debug;
    }


    public static void verify(Context context, String domain) {
        DomainVerifier.verifyDomain(context.getApplicationContext(), domain);
    }

}
