/*
 * Shows the areas the goods is not sent to, as one read-only text. start passes the form bean
 * under GoodsBuyLimitActivity's key, and onCreate reads it back from there, so both limit screens
 * take the same extra.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity

/**
 * The areas the goods is not sent to, shown as they stand; setting them is this screen's own
 * feature, not part of the form.
 */
class GoodsBuyAddressLimitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // !! throws when the extra is missing.
        val goodsData = intent.getParcelableExtra<SendGoodsDataBean>(GoodsBuyLimitActivity.BUNDLE_GOODS_BEAN_DATA)!!
        val areas = TextView(this)
        // For example, areas A and B show as "A,B"; a null or empty list shows the no-limit text.
        areas.text = if (goodsData.remote_areas.isNullOrEmpty()) getString(R.string.goods_buy_no_limit) else goodsData.remote_areas.joinToString(",")
        setContentView(areas)
    }

    companion object {
        fun start(activity: Activity, requestCode: Int, goodsData: SendGoodsDataBean) {
            val intent = Intent(activity, GoodsBuyAddressLimitActivity::class.java)
            intent.putExtra(GoodsBuyLimitActivity.BUNDLE_GOODS_BEAN_DATA, goodsData as Parcelable)
            // No result is ever set, so the caller receives RESULT_CANCELED under requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
