package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;

/**
 * Shop helpers.
 */
public class ShopUtils {
    /** A price in fen as yuan with two decimals, e.g. 1250 as "12.50". */
    public static String convertPriceToStr(Context context, long price) {
        return context.getString(R.string.price_format, PayConfig.realCurrencyFen2Yuan(price));
    }
}
