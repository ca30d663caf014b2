// Stand-in for the WeChat Pay and Alipay services (their SDKs, accounts and servers can't be had here).
package billing;

import android.app.Activity;

/**
 * Takes a payment through a pay way and answers whether it was paid. Nothing can be paid here, so
 * it answers unpaid; only a test's own call may set it otherwise.
 */
public final class BillingStandIn {
    private static volatile boolean sPaid;

    private BillingStandIn() {
    }

    /** For a test: what the payments answer from now on. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /** Pays amountFen through the pay way ("WechatOrder" or "AlipayOrder") from the activity. */
    public static boolean pay(Activity activity, String payWay, long amountFen) {
        return sPaid;
    }
}
