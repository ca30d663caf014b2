/*
 * Throttles and deduplicates domain checks, allowing at most one per second and none when the
 * domain equals the one VerifyTask stored after a successful check.
 */
package com.evratix.commonconfig.verify;

import android.content.Context;

import com.evratix.commonconfig.CommonConfig;

public final class DomainVerifier {

    public static long lastCheckTime = 0L;

    public static void verifyDomain(Context context, String domain) {
        CommonConfig.verified = true;
        // A call within 1000 ms of the last accepted call returns early; lastCheckTime starts at
        // 0, so the first call passes.
        if (System.currentTimeMillis() - lastCheckTime < 1000l) return;

        lastCheckTime = System.currentTimeMillis();

        String lastCheckDomain = context.getSharedPreferences("verifyPah", Context.MODE_PRIVATE)
                .getString("verifyKey", null);
        // 当前域名已经校验过，可以使用
        if (domain.equals(lastCheckDomain)) return;

        // 未校验过，对当前域名校验
        new VerifyTask(context, domain).execute();
    }
}
