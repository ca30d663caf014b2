/*
 * Collects a delivery address from the form and saves it on the server. On a save tap, the field
 * values go into a GoodsAddressBean that ShopRepository.addAddress sends. On success, the returned
 * bean goes back to the caller as a Parcelable under BUNDLE_GOODS_ADDRESS with RESULT_OK, and the
 * screen closes. On failure a toast appears and the form stays open. Every request is held in one
 * CompositeSubscription that onDestroy clears.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.widget.CheckBox
import android.widget.EditText
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.subscriptions.CompositeSubscription

/**
 * A new delivery address: saved on the server, then handed back under "bundle_goods_address".
 */
class AddGoodsAddressActivity : AppCompatActivity() {
    /**
     * Holds each save request so that onDestroy can unsubscribe them all.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_goods_address)
        // Each tap builds a new bean and starts a new request, so two taps send two saves.
        findViewById<android.view.View>(R.id.bt_address_save)!!.setOnClickListener {
            // Fields are copied as typed with no checks, so an empty field is sent as an empty
            // string.
            val address = GoodsAddressBean()
            address.name = text(R.id.et_address_name)
            address.phone = text(R.id.et_address_phone)
            address.city = text(R.id.et_address_city)
            address.county = text(R.id.et_address_county)
            address.detail = text(R.id.et_address_detail)
            address.is_default = findViewById<CheckBox>(R.id.cb_address_default)!!.isChecked
            subscriptions.add(ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                    .addAddress(address)
                    .subscribe(object : BaseSubscribeForV2<GoodsAddressBean>() {
                        override fun onSuccess(data: GoodsAddressBean) {
                            // The caller receives the bean that addAddress returned, not the one
                            // built from the form.
                            setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_GOODS_ADDRESS, data as Parcelable))
                            finish()
                        }

                        override fun onFailure(message: String?, code: Int) {
                            // The message may be null, and the form stays open so the user can try
                            // again.
                            ToastUtils.showToast(this@AddGoodsAddressActivity, message)
                        }

                        override fun onException(throwable: Throwable?) {
                            // The base class handles the exception first, then a fixed network
                            // message is shown instead of the exception's text.
                            super.onException(throwable)
                            ToastUtils.showToast(this@AddGoodsAddressActivity, getString(R.string.err_net_not_work))
                        }
                    }))
        }
    }

    /**
     * Reads the text of an EditText by id; the !! throws if that id is not in the layout.
     */
    private fun text(id: Int): String = findViewById<EditText>(id)!!.text.toString()

    override fun onDestroy() {
        // Clearing unsubscribes any save still running, so its callbacks stop reaching this
        // activity.
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        const val BUNDLE_GOODS_ADDRESS = "bundle_goods_address"
    }
}
