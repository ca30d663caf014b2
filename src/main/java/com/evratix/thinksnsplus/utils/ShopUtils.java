package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop texts: prices (in fen) as shown, and the buy conditions of a goods item. The server hands
 * each buy condition out as what the logged-in user still lacks of it (0: met, null: none).
 */
public class ShopUtils {
    /** Per condition, in the order of conditions(): what is still lacking (one count) and its name. */
    private static final int[] LACK_FORMATS = {R.string.buy_condition_checkin_format, R.string.buy_condition_comments_format,
            R.string.buy_condition_invite_users_format, R.string.buy_condition_share_commodities_format,
            R.string.buy_condition_share_topics_format, R.string.buy_condition_topic_feeds_format, R.string.buy_condition_topics_format};
    private static final int[] NAMES = {R.string.buy_condition_checkin, R.string.buy_condition_comments,
            R.string.buy_condition_invite_users, R.string.buy_condition_share_commodities,
            R.string.buy_condition_share_topics, R.string.buy_condition_topic_feeds, R.string.buy_condition_topics};

    private static Integer[] conditions(GoodsBean goodsBean) {
        GoodsBean.BuyConditionsBean c = goodsBean.buy_conditions;
        return new Integer[]{c.checkin, c.comments, c.invite_users, c.share_commodities, c.share_topics, c.topic_feeds, c.topics};
    }

    /** Whether the user still lacks a buy condition of the goods item, so the conditions show. */
    public static boolean checkGoodsConditionShow(GoodsBean goodsBean) {
        if (goodsBean.buy_conditions == null) {
            return false;
        }
        for (Integer lack : conditions(goodsBean)) {
            if (lack != null && lack > 0) {
                return true;
            }
        }
        return false;
    }

    /** What the user still lacks, one condition after another. */
    public static CharSequence getBuyGoodsConditionTip(Context context, GoodsBean goodsBean) {
        List<String> tips = new ArrayList<>();
        Integer[] conditions = conditions(goodsBean);
        for (int i = 0; i < conditions.length; i++) {
            if (conditions[i] != null && conditions[i] > 0) {
                tips.add(context.getString(LACK_FORMATS[i], conditions[i]));
            }
        }
        return TextUtils.join(context.getString(R.string.buy_condition_separator), tips);
    }

    /** The conditions the user has met, or nothing when none is. */
    public static CharSequence getBuyGoodsConditionHadDoneTip(Context context, GoodsBean goodsBean) {
        List<String> done = new ArrayList<>();
        Integer[] conditions = conditions(goodsBean);
        for (int i = 0; i < conditions.length; i++) {
            if (conditions[i] != null && conditions[i] <= 0) {
                done.add(context.getString(NAMES[i]));
            }
        }
        return done.isEmpty() ? "" : context.getString(R.string.buy_condition_done_format,
                TextUtils.join(context.getString(R.string.buy_condition_separator), done));
    }

    /** What the user still lacks, then what is met: the tip shown when buying is refused. */
    public static String getBuyGoodsConditionWithDoneTip(Context context, GoodsBean goodsBean) {
        CharSequence done = getBuyGoodsConditionHadDoneTip(context, goodsBean);
        return context.getString(R.string.buy_condition_lack_format, getBuyGoodsConditionTip(context, goodsBean))
                + (done.length() == 0 ? "" : "\n" + done);
    }

    /** A price in fen as shown with the money sign, e.g. 1250 as ¥12.50. */
    public static String convertPriceDisplay(Context context, long price) {
        return context.getString(R.string.goods_price_display_format, convertPriceToStr(context, price));
    }

    /** A price in fen as a number of yuan, e.g. 1250 as 12.50. */
    public static String convertPriceToStr(Context context, long price) {
        return context.getString(R.string.price_format, ConvertUtils.fen2yuan(price));
    }
}
