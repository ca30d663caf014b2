/*
 * Shows the goods form's purchase limits as one read-only text. start passes the form bean as a
 * Parcelable and opens the screen with the caller's request code. onCreate reads the bean back and
 * hands its three limits, with each missing one as 0, to SendGoodsFragment.buildLimitText.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment

/**
 * The buy limits of the goods form, shown as they stand; setting them is this screen's own
 * feature, not part of the form.
 */
class GoodsBuyLimitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // !! throws when the extra is missing, so the screen has to be opened with this key.
        val goodsData = intent.getParcelableExtra<SendGoodsDataBean>(BUNDLE_GOODS_BEAN_DATA)!!
        val limits = TextView(this)
        // A null limit reaches the formatter as 0.
        limits.text = SendGoodsFragment.buildLimitText(this, goodsData.order_min_qty ?: 0,
                goodsData.buy_limit_days ?: 0, goodsData.buy_limit_qty ?: 0)
        setContentView(limits)
    }

    companion object {
        /**
         * The address-limit screen reads the bean under this same key.
         */
        const val BUNDLE_GOODS_BEAN_DATA = "bundle_goods_bean_data"

        fun start(activity: Activity, requestCode: Int, goodsData: SendGoodsDataBean) {
            val intent = Intent(activity, GoodsBuyLimitActivity::class.java)
            intent.putExtra(BUNDLE_GOODS_BEAN_DATA, goodsData as Parcelable)
            // This screen never sets a result, so the caller gets RESULT_CANCELED under
            // requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
