package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The server's settings for the app (its bootstrap config), as far as the app reads them; the
 * initial values stand while the server has sent none.
 */
public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public CurrencyConfig currency = new CurrencyConfig();
    public GoodsConfig goods = new GoodsConfig();
    public WalletConfig wallet = new WalletConfig();
    public KnowledgeConfig knowledge = new KnowledgeConfig();

    /** The site's currency: its name and how many of it make one yuan. */
    public static class CurrencyConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name = "Gold";
        public int ratio = 100;
        public CurrencySettings settings = new CurrencySettings();
    }

    /** Buying the currency: the amounts offered, in fen, separated by commas. */
    public static class CurrencySettings implements Serializable {
        private static final long serialVersionUID = 1L;

        public String rechargeoptions;
    }

    /**
     * Publishing goods: which prices a goods item takes ("both": money and gold, "price": money,
     * "score": gold) and, under "both", the least money price in fen.
     */
    public static class GoodsConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public String price_policy = "both";
        public long min_price;
        /** Whether users may publish goods. */
        public boolean open;
    }

    /** Publishing knowledge: whether users may. */
    public static class KnowledgeConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public boolean open;
    }

    /** The wallet: the ways money can be paid in ("wechat" or "wx", "alipay"). */
    public static class WalletConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public RechargeConfig recharge = new RechargeConfig();
    }

    public static class RechargeConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        public String[] types;
    }
}
