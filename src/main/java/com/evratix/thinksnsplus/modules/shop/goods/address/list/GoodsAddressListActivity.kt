/*
 * Lists the user's delivery addresses fetched with ShopRepository.getAddressList, one TextView per
 * address in a scrolling vertical list. An address whose id matches the one passed under
 * AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS is drawn in the theme colour. When BUNDLE_IS_LOOK
 * is true, tapping a row returns that address with RESULT_OK under the same key and closes the
 * screen; otherwise the rows do nothing. The request is held in a CompositeSubscription that
 * onDestroy clears.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import rx.subscriptions.CompositeSubscription

/**
 * The user's delivery addresses from the server, the one in "bundle_goods_address" marked. When
 * "bundle_is_look" is set, tapping one hands it back under "bundle_goods_address".
 */
class GoodsAddressListActivity : AppCompatActivity() {
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
        // This is null when the caller marks no address, and then no row is coloured.
        val current = intent.getParcelableExtra<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS)
        // The flag defaults to false, so a caller that does not set it gets a list that cannot be
        // tapped.
        val pick = intent.getBooleanExtra(BUNDLE_IS_LOOK, false)
        // One padding value is read once and used on all four sides of every row.
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_large)
        subscriptions.add(ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getAddressList()
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        // Rows keep the server's order, and an empty list leaves the screen blank.
                        for (address in data) {
                            val row = TextView(this@GoodsAddressListActivity)
                            row.setPadding(padding, padding, padding, padding)
                            // The text has two lines. The first is name and phone separated by two
                            // spaces. The second is city, county and detail joined with no
                            // separator, where a null city or county counts as empty. For example,
                            // city "A", county null and detail "B" give "AB".
                            row.text = listOf(address.name + "  " + address.phone,
                                    (address.city ?: "") + (address.county ?: "") + address.detail).joinToString("\n")
                            // The match is by id only, so a copy of the same address with other
                            // field values is still marked.
                            if (current != null && address.id == current.id) {
                                row.setTextColor(ContextCompat.getColor(this@GoodsAddressListActivity, R.color.themeColor))
                            }
                            if (pick) {
                                row.setOnClickListener {
                                    // The tapped bean goes back as a Parcelable under the same key
                                    // that AddGoodsAddressActivity uses for its result.
                                    setResult(Activity.RESULT_OK, Intent().putExtra(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS, address as Parcelable))
                                    finish()
                                }
                            }
                            list.addView(row)
                        }
                    }

                    // The message may be null, and the list stays empty.
                    override fun onFailure(message: String?, code: Int) {
                        ToastUtils.showToast(this@GoodsAddressListActivity, message)
                    }

                    override fun onException(throwable: Throwable?) {
                        // The base class handles the exception first, then a fixed network message
                        // is shown.
                        super.onException(throwable)
                        ToastUtils.showToast(this@GoodsAddressListActivity, getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun onDestroy() {
        // Clearing unsubscribes the list request if it is still running, so its callbacks stop
        // reaching this activity.
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        const val BUNDLE_IS_LOOK = "bundle_is_look"
    }
}
