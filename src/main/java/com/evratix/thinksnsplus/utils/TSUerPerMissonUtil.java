package com.evratix.thinksnsplus.utils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * What the server's settings allow the user to do, read from the settings kept on the device.
 */
public class TSUerPerMissonUtil {
    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    private TSUerPerMissonUtil() {
    }

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    private SystemConfigBean.GoodsConfig goodsConfig() {
        return SystemRepository.getAppConfigInfoFromLocal(AppApplication.getContext()).goods;
    }

    /** Whether the server's settings let users publish goods. */
    public boolean canSendGoods() {
        return goodsConfig().open;
    }

    /** Whether the server's settings let users publish knowledge. */
    public boolean canPublishKnowledge() {
        return SystemRepository.getAppConfigInfoFromLocal(AppApplication.getContext()).knowledge.open;
    }

    /** Which prices a new goods item takes: "both" (money and gold), "price" or "score". */
    public String getGoodsPricePolicy() {
        return goodsConfig().price_policy;
    }

    /**
     * The least money price in fen a goods item priced in money and gold may have; the settings
     * give one minimum for every price.
     */
    public long getPublishGoodsMinScore(long price) {
        return goodsConfig().min_price;
    }

    /** Whether the logged-in user manages the shop: may delete and top any goods. */
    public boolean hasShopAdmin() {
        AuthBean authBean = AppApplication.getAuthBean();
        return authBean != null && authBean.getUser() != null && authBean.getUser().shop_admin;
    }
}
