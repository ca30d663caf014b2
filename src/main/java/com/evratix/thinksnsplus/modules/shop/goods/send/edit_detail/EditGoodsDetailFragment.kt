package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_edit_goods_detail.*
import org.simple.eventbus.EventBus

/**
 * Publishes the goods form it is given; once the server has saved it, the goods-updated event goes
 * out and, after the success message, the screen closes as published.
 */
class EditGoodsDetailFragment : TSFragment<EditGoodsDetailContract.Presenter>(), EditGoodsDetailContract.View {

    private lateinit var goodsData: SendGoodsDataBean
    private lateinit var goodsPhotos: ArrayList<ImageBean>
    private lateinit var contentPhotos: ArrayList<ImageBean>
    private var published = false

    @Suppress("UNCHECKED_CAST")
    override fun initView(rootView: View) {
        goodsData = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_DATA) as SendGoodsDataBean
        goodsPhotos = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
        contentPhotos = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
        RxView.clicks(bt_publish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe { mPresenter.publishGoods(goodsData, goodsPhotos, contentPhotos) }
    }

    override fun updateGoodsBean(goodsBean: GoodsBean) {
        published = true
        EventBus.getDefault().post(goodsBean, EVENT_GOODS_UPDATED)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        if (published && Prompt.SUCCESS === prompt) {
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

        fun newInstance(bundle: Bundle?): EditGoodsDetailFragment {
            val fragment = EditGoodsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
