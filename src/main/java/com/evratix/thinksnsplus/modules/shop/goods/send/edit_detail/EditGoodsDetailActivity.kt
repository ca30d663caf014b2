/*
 * Opens the detail step of the goods form and connects it to its presenter. start packs the form
 * bean and both photo lists into the intent. getFragment passes those extras to the fragment as
 * its arguments. componentInject builds the Dagger component with mContanierFragment as the
 * presenter's view; that fragment must not be null by then, because the view factory rejects null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import java.io.Serializable

/**
 * The last step of the goods form, where it is published.
 */
class EditGoodsDetailActivity : TSActivity<EditGoodsDetailPresenter, EditGoodsDetailFragment>() {

    override fun componentInject() {
        // The module supplies the container fragment as the view, and the app component supplies
        // the repositories the presenter is injected with.
        DaggerEditGoodsDetailPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): EditGoodsDetailFragment {
        // intent.extras is null when the activity is opened without start, and the fragment then
        // throws at arguments!! in initView.
        return EditGoodsDetailFragment.newInstance(intent.extras)
    }

    companion object {
        /**
         * Both results come back under this code: RESULT_OK with the form state when the user goes
         * back, and RESULT_PUBLISHED with no data.
         */
        const val REQUEST_CODE = 1006
        /** The result once the goods item is published. */
        const val RESULT_PUBLISHED = Activity.RESULT_FIRST_USER

        /**
         * The fragment's back result reuses these same keys, so the caller can read the returned
         * state as it wrote it.
         */
        const val BUNDLE_SEND_GOODS_DATA = "bundle_send_goods_data"
        const val BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS = "bundle_send_goods_selected_local_photos"
        const val BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS = "bundle_send_goods_content_selected_local_photos"

        /** Started from an activity, it answers that activity under REQUEST_CODE. */
        fun start(context: Context, goodsData: SendGoodsDataBean, goodsPhotos: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>) {
            val intent = Intent(context, EditGoodsDetailActivity::class.java)
            // The cast selects the Serializable overload of putExtra; the fragment reads the bean
            // back with getSerializable.
            intent.putExtra(BUNDLE_SEND_GOODS_DATA, goodsData as Serializable)
            intent.putExtra(BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS, goodsPhotos)
            intent.putExtra(BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS, contentPhotos)
            // A context that is not an activity cannot receive a result, so the screen is started
            // plainly and its result goes nowhere.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
