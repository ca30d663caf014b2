/*
 * initView reads the form bean and both photo lists from the arguments, fills the text fields, and
 * binds the content photos to a grid. A local pick carries imgUrl and a server picture carries
 * only url; an entry with neither is the add placeholder. The placeholder opens the picker, and
 * the picked list replaces the earlier local picks. Publishing goes through the presenter, and
 * updateGoodsBean reports the saved item. The screen closes as published only when a success
 * prompt later times out.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.bumptech.glide.Glide
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_edit_goods_detail.*
import org.simple.eventbus.EventBus

/**
 * Takes the goods' detail (top text, content pictures picked as the form picks its photos, bottom
 * text) and publishes the goods form it is given; once the server has saved it, the goods-updated
 * event goes out and, after the success message, the screen closes as published. Going back hands
 * the form its state again.
 */
class EditGoodsDetailFragment : TSFragment<EditGoodsDetailContract.Presenter>(), EditGoodsDetailContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * These three are set in initView; reading any of them earlier throws.
     */
    private lateinit var goodsData: SendGoodsDataBean
    private lateinit var goodsPhotos: ArrayList<ImageBean>
    private lateinit var contentPhotos: ArrayList<ImageBean>
    /**
     * Set only by updateGoodsBean, so a success prompt that times out before the server saves the
     * item does not close the screen.
     */
    private var published = false
    /**
     * Built on first use, which is a placeholder tap or onActivityResult. This fragment is both
     * the picker's host and its listener.
     */
    private val photoSelector by lazy { DaggerPhotoSelectorImplComponent.builder().photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0)).build().photoSelectorImpl() }

    @Suppress("UNCHECKED_CAST")
    override fun initView(rootView: View) {
        // A missing extra makes its non-null cast throw.
        goodsData = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_DATA) as SendGoodsDataBean
        goodsPhotos = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
        contentPhotos = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
        et_top_text.setText(goodsData.top_text)
        et_bottom_text.setText(goodsData.bottom_text)
        // an edited goods item's pictures come from the server until the form holds this step's list
        if (contentPhotos.isEmpty()) goodsData.netContentImages?.forEach { contentPhotos.add(ImageBean().apply { url = it.url }) }
        rv_content_photos.layoutManager = GridLayoutManager(context, SendGoodsFragment.photoGridSpan)
        // The adapter holds the contentPhotos list itself, so changes to that list show after
        // updateContentPhotos notifies it.
        rv_content_photos.adapter = object : CommonAdapter<ImageBean>(context, R.layout.item_send_goods_photo_list, contentPhotos) {
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
                val image = holder.getImageViwe(R.id.iv_dynamic_img)
                // A local path wins over a server url; when both are null the row is the add
                // placeholder, which shows the frame and hides delete.
                val picture = imageBean.imgUrl ?: imageBean.url
                if (picture == null) image.setImageResource(R.mipmap.img_edit_photo_frame) else Glide.with(context).load(picture).into(image)
                holder.setVisible(R.id.iv_delete, if (picture == null) View.GONE else View.VISIBLE)
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    // Removing a server picture also drops it from netContentImages, matched by
                    // url, so the bean stops listing it.
                    goodsData.netContentImages?.removeAll { it.url == imageBean.url }
                    // position comes from the last bind, and updateContentPhotos rebinds every
                    // row, so positions stay in step with the list.
                    contentPhotos.removeAt(position)
                    updateContentPhotos()
                }
                // the placeholder picks more; the local pictures go to the picker as chosen already
                image.setOnClickListener {
                    // The picker may return the limit minus the server pictures; with a limit of 9
                    // and 3 server pictures, that is 6. Current local picks are sent as
                    // preselected, since getPhotoSuccess replaces them.
                    if (picture == null) photoSelector.getPhotoListFromSelector(SendGoodsFragment.maxPhotoCount - contentPhotos.count { it.url != null }, ArrayList(contentPhotos.mapNotNull { it.imgUrl }))
                }
            }
        }
        updateContentPhotos()
        // Taps within one second after a publish tap are dropped, and the subscription ends with
        // the fragment's lifecycle.
        RxView.clicks(bt_publish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {
                    // The texts are copied first so the bean holds what the fields show.
                    takeTexts()
                    mPresenter.publishGoods(goodsData, goodsPhotos, contentPhotos)
                }
    }

    private fun takeTexts() {
        goodsData.top_text = et_top_text.text.toString()
        goodsData.bottom_text = et_bottom_text.text.toString()
    }

    /** The add placeholder goes last while there is room. */
    private fun updateContentPhotos() {
        // Dropping every placeholder before adding one keeps at most one placeholder, and it goes
        // last. With a limit of 9 and 9 pictures, none is added.
        contentPhotos.removeAll { it.imgUrl == null && it.url == null }
        if (contentPhotos.size < SendGoodsFragment.maxPhotoCount) contentPhotos.add(ImageBean())
        rv_content_photos.adapter!!.notifyDataSetChanged()
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // This keeps only server pictures and drops the old local picks and the placeholder,
        // because the picker returns the whole new local choice.
        contentPhotos.retainAll { it.url != null }
        // take caps the list at the limit; with 9 allowed and 4 server pictures, at most 5 picks
        // are added.
        contentPhotos.addAll(photoList.take(SendGoodsFragment.maxPhotoCount - contentPhotos.size))
        updateContentPhotos()
    }

    override fun getPhotoFailure(errorMsg: String) {
        ToastUtils.showToast(context, errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the picker handle the results of the screens it opened.
        photoSelector.onActivityResult(requestCode, resultCode, data)
    }

    /** Hands the form its state back (request 1006). */
    override fun onBackPressed() {
        // The texts are copied before the result is built, so going back keeps unsaved edits.
        takeTexts()
        // The result is set before super.onBackPressed finishes the activity.
        mActivity.setResult(Activity.RESULT_OK, Intent()
                .putExtra(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_DATA, goodsData as Serializable)
                .putExtra(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS, goodsPhotos)
                .putExtra(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS, contentPhotos))
        super.onBackPressed()
    }

    override fun updateGoodsBean(goodsBean: GoodsBean) {
        // The flag is set before the event is posted, so a success prompt shown afterwards can
        // close the screen.
        published = true
        EventBus.getDefault().post(goodsBean, EVENT_GOODS_UPDATED)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        // The prompt is compared by identity, so only the SUCCESS prompt, shown after publishing,
        // closes the screen.
        if (published && Prompt.SUCCESS === prompt) {
            // This replaces any earlier RESULT_OK and carries no data.
            mActivity.setResult(EditGoodsDetailActivity.RESULT_PUBLISHED)
            mActivity.finish()
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.goods_detail_step)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_edit_goods_detail
    }

    companion object {
        /** Posted with the saved goods item. */
        const val EVENT_GOODS_UPDATED = "goods_updated"

        /**
         * A null bundle leaves the arguments null, and initView then throws.
         */
        fun newInstance(bundle: Bundle?): EditGoodsDetailFragment {
            val fragment = EditGoodsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
