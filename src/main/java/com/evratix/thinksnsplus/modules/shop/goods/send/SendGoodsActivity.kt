package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity

/**
 * The goods form: publishes a new goods item, or edits the one it is given.
 */
class SendGoodsActivity : TSActivity<SendGoodsPresenter, SendGoodsFragment>() {

    override fun componentInject() {
        DaggerSendGoodsPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendGoodsPresenterModule(SendGoodsPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): SendGoodsFragment {
        return SendGoodsFragment.newInstance(intent.extras)
    }

    /**
     * The form starts some screens from this activity: their results go on to the form. Once the
     * detail step has published the goods item, the form closes too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode shr 16 != 0) {
            // started by the fragment itself: already delivered to it
            return
        }
        if (requestCode == EditGoodsDetailActivity.REQUEST_CODE && resultCode == EditGoodsDetailActivity.RESULT_PUBLISHED) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val BUNDLE_EDIT_GOODS_BEAN_DATA = "bundle_edit_goods_bean_data"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SendGoodsActivity::class.java))
        }

        /** Opens the form to edit goods; the caller hears under requestCode once it is saved. */
        fun startForResult(activity: Activity, goods: GoodsBean, requestCode: Int) {
            val intent = Intent(activity, SendGoodsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_EDIT_GOODS_BEAN_DATA, goods)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
