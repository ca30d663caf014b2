/*
 * Runs the first page for publishing or editing a shop goods item. It collects the title, price
 * and score, category, purchase options, purchase limits and up to four photos or one video into a
 * SendGoodsDataBean, and after validation hands everything to the detail-editing page. In edit
 * mode, the goods passed in the arguments pre-fill the fields, categories, options and network
 * photos, and text listeners registered beforehand copy the typed values into the data bean. The
 * photo grid shares the selectedPhotos list with its adapter; while there is room, an empty
 * ImageBean sits at the end as the add button. Picked photos, covers, recorded videos and limits
 * return later through selector callbacks, event-bus subscribers and onActivityResult, and each of
 * these rewrites selectedPhotos or goodsData and refreshes the grid or limit buttons.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkMetadata
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity
import com.evratix.thinksnsplus.modules.shortvideo.cover.CoverActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.zycx.shortvideo.media.VideoInfo

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_send_goods.*

import org.simple.eventbus.Subscriber

class SendGoodsFragment : TSFragment<SendGoodsContract.Presenter>(), SendGoodsContract.View, PhotoSelectorImpl.IPhotoBackListener, TagFlowLayout.OnTagClickListener, ChooseOptionsAdapter.OnCancelClickListener {

    /**
     * Adapter of the photo grid; it is built over selectedPhotos itself, so every change to that
     * list must be followed by a notifyDataSetChanged on this adapter.
     */
    private var photoAdapter: CommonAdapter<ImageBean>? = null

    /**
     * Layout manager of the photo grid, kept so openPhotoViewer can ask which cells are visible
     * and read their image views for the opening animation.
     */
    private var photoLayoutManager: GridLayoutManager? = null

    /**
     * Holds local picks (imgUrl set), network photos from edited goods (url set), at most one
     * video, and a trailing empty ImageBean as the add tile while fewer than maxPhotoCount entries
     * exist.
     */
    private var selectedPhotos: ArrayList<ImageBean> = ArrayList()
        // the photo grid's adapter keeps this list: photos handed back are copied into it
        set(value) { field.clear(); field.addAll(value) }
    /**
     * 快照 ，用于记录原来的数据，主要用于与当前数据进行对比，判断是否编辑过数据
     */
    private var photoSnapshot: List<ImageBean>? = null

    private var categoryAdapter: ChooseCategoriesAdapter? = null

    private var optionsAdapter: ChooseOptionsAdapter? = null

    /**
     * Everything the page publishes; it is replaced wholesale when the detail page or the limit
     * pages return their copy in onActivityResult.
     */
    private var goodsData: SendGoodsDataBean = SendGoodsDataBean()

    /**
     * Created in initPhotoSelector with this fragment as the result listener, so picked photos
     * arrive in getPhotoSuccess or getPhotoFailure.
     */
    private var photoSelector: PhotoSelectorImpl? = null

    /**
     * Local content images chosen on the detail page; they are passed there on each visit and
     * taken back from its result so they survive between visits.
     */
    private var contentPhotos: ArrayList<ImageBean> = ArrayList()

    /**
     * Set when the video's cover is being re-picked, so the next getPhotoSuccess treats its first
     * photo as the cover instead of as grid photos; launchPhotoSelector clears it.
     */
    private var coverPending = false

    /**
     * Category list shown by categoryAdapter; it is filled only by updateGoodsCategories.
     */
    private val categories = ArrayList<GoodsCategoriesBean>()
    /**
     * Index of the currently chosen category, or -1 when none is marked; it lets a new choice
     * clear the old mark without scanning the list.
     */
    private var chosenCategoryPosition = -1

    /**
     * Option tags, always ending with an empty string that acts as the add tag; syncOptions strips
     * empty entries before they reach goodsData.
     */
    private var options = ArrayList<String>()
    /**
     * Index of the option being edited in the input view, or -1 when the input adds a new option.
     */
    private var editOptionPosition = -1

    private var editingGoods: GoodsBean? = null

    /**
     * Edit mode is decided only by whether initView found goods in the arguments.
     */
    private val isEdit: Boolean
        get() = editingGoods != null

    /**
     * Counts how many photos the selector may still add: local picks are not subtracted because
     * they are resent to the selector and come back in its result. For example, with a video and
     * two network photos, 4 - (2 + 1) leaves 1 slot.
     */
    val remainingPhotoSlots: Int
        get() = maxPhotoCount - if (containsVideo()) countNetPhotos() + 1 else countNetPhotos()

    /**
     * True when the grid has reached maxPhotoCount or every entry is a real photo, meaning no add
     * tile is present; callers then call addPlaceHolder, which adds one only if the size is still
     * below the maximum.
     */
    private fun allPhotosFilled(): Boolean {
        return selectedPhotos.size >= maxPhotoCount || selectedPhotos.all {
            !it.imgUrl.isNullOrEmpty() || !it.url.isNullOrEmpty()
        }
    }

    private fun countNetPhotos(): Int {
        // Only non-video entries with a network url are counted, so local picks and the video are
        // excluded.
        return selectedPhotos.filter { !it.isVideo && it.url != null }.size
    }

    private fun containsVideo(): Boolean {
        return selectedPhotos.any { it.isVideo }
    }

    private fun onContentChanged() {
    }

    override fun onBackPressed() {
        handleBackAction()
    }

    /**
     * A list of size zero or one holds at most the add tile, so a page without a title and without
     * photos closes directly; otherwise the keyboard is hidden and a discard confirmation is
     * shown.
     */
    private fun handleBackAction() {
        val noPhotos = selectedPhotos.size <= 1
        val noTitle = TextUtils.isEmpty(goodsData.title)
        if (noTitle && noPhotos) {
            super.setLeftClick()
        } else {
            DeviceUtils.hideSoftKeyboard(context, et_goods_title)
            buildCancelPopup()
            exitPopup!!.show()
        }
    }

    private var exitPopup: ActionPopupWindow? = null

    /**
     * 放弃编辑确认弹窗
     */
    private fun buildCancelPopup() {
        // The popup is built once and reused on later back presses.
        if (exitPopup != null) {
            return
        }
        exitPopup = ActionPopupWindow.builder()
                .desStr(getString(R.string.dynamic_send_cancel_hint))
                .item2Str(getString(R.string.determine))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)// 弹框之外的区域暗度
                .with(activity)
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {

                    // Confirming discards the page by finishing the host activity without saving
                    // anything.
                    override fun onItemClicked() {
                        exitPopup!!.hide()
                        activity!!.finish()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        exitPopup!!.hide()
                    }
                })
                .build()
    }

    /**
     * Shows the categories in a three-column grid, where a tap selects a single category and
     * records its id in goodsData.
     */
    private fun initCategoryList() {
        categoryAdapter = ChooseCategoriesAdapter(context!!, categories)
        rv_goods_classify.adapter = categoryAdapter
        rv_goods_classify.layoutManager = createCategoryLayoutManager()
        rv_goods_classify.addItemDecoration(createItemDecoration())
        categoryAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Tapping the already chosen category changes nothing; otherwise the new item is
                // marked, its id is stored, and the old mark is cleared if its index is still in
                // range.
                if (!categories[position].isChoosed) {
                    categories[position].isChoosed = true
                    // The category id is stored as an Int, so an id that cannot be converted
                    // throws here.
                    goodsData.category_id = categories[position].id!!.toInt()

                    if (chosenCategoryPosition >= 0 && chosenCategoryPosition < categories.size) {
                        categories[chosenCategoryPosition].isChoosed = false
                    }
                    chosenCategoryPosition = position
                    categoryAdapter!!.notifyDataSetChanged()
                }
                onContentChanged()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * Wires every input on the page to goodsData: title, price, score and market price listeners,
     * the next and back buttons, the two limit buttons, and the field visibility that depends on
     * the price policy.
     */
    private fun initInputListeners() {
        et_goods_title.setContentChangedListener(object : UserInfoInroduceInputView.ContentChangedListener {

            override fun contentChanged(sequence: CharSequence?) {
                if (!TextUtils.isEmpty(sequence)) {
                    // The title is stored trimmed, and an empty field stores null so validateInput
                    // reports a missing title.
                    goodsData.title = sequence.toString().trim { it <= ' ' }
                } else {
                    goodsData.title = null
                }
                onContentChanged()
            }
        })

        RxTextView.afterTextChangeEvents(et_goods_price)
                .compose(bindToLifecycle<TextViewAfterTextChangeEvent>())
                .subscribe {
                    // An empty price is stored as null, an unparseable one as 0 fen. The input is in
                    // yuan and converted to fen before being stored.
                    if (TextUtils.isEmpty(it.editable())) {
                        goodsData.price = null
                    } else {
                        assert(it.editable() != null)
                        try {
                            var price = it.editable()!!.toString().trim { it <= ' ' }.toFloat()
                            goodsData.price = ConvertUtils.yuan2fen(price)
                        } catch (e: NumberFormatException) {
                            goodsData.price = 0
                        }

                    }
                    // Any price change recomputes the market price from price plus score and
                    // writes it into the origin price field.
                    updateMarketPrice()
                }

        RxTextView.afterTextChangeEvents(et_goods_gold)
                .compose(bindToLifecycle<TextViewAfterTextChangeEvent>())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        goodsData.score = null
                    } else {
                        assert(it.editable() != null)

                        // Leading zeros are stripped one at a time: "007" is rewritten as "07",
                        // which fires this listener again and becomes "7"; the early return skips
                        // parsing the intermediate text. A lone "0" is kept.
                        if (it.editable().toString().startsWith("0") && it.editable().toString().length > 1) {
                            val value = it.editable().toString().substring(1, it.editable().toString().length)
                            et_goods_gold.setText(value)
                            et_goods_gold.setSelection(value.length)
                            return@subscribe
                        }
                        try {
                            goodsData.score = it.editable()!!.toString().trim { it <= ' ' }.toInt()
                        } catch (e: NumberFormatException) {
                            // A score that does not parse as Int, such as a value too large for
                            // it, is stored as 0 rather than null.
                            goodsData.score = 0

                        }

                    }
                    updateMarketPrice()
                }
        // The market price field is written by updateMarketPrice, so its text is parsed back into
        // goodsData.market_price here; unlike the price, unparsable text stores null.
        RxTextView.afterTextChangeEvents(et_goods_origin_price)
                .compose(bindToLifecycle<TextViewAfterTextChangeEvent>())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        goodsData.market_price = null
                    } else {
                        assert(it.editable() != null)

                        try {
                            var price = it.editable()!!.toString().trim { it <= ' ' }.toFloat()
                            goodsData.market_price=ConvertUtils.yuan2fen(price)
                        } catch (e: NumberFormatException) {
                            goodsData.market_price = null
                        }

                    }
                    onContentChanged()
                }

        // Clicks within one second of the previous one are dropped, so a double tap opens the
        // detail page only once.
        RxView.clicks(bt_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {

                    if (!validateInput()) {
                        return@subscribe
                    }
                    // The purchase notes are copied into goodsData only here, so they are stored
                    // only when the next button is pressed; empty text stores null.
                    goodsData.buying_read = if (et_goods_buy_tips.text.toString().isEmpty()) null else et_goods_buy_tips.text.toString()
                    // Under the "both" policy, the price in fen must reach the minimum score the
                    // permission util derives from it; the message shows that minimum plus one,
                    // truncated to Int.
                    if ("both" == TSUerPerMissonUtil.getInstance().goodsPricePolicy) {

                        val merchant_price = goodsData.price ?: 0
                        val min_score = TSUerPerMissonUtil.getInstance().getPublishGoodsMinScore(merchant_price)
                        if (merchant_price < min_score) {
                            showSnackWarningMessage(context!!.getString(R.string.kownledge_publish_min_score, mPresenter.getGoldName(), min_score.toInt() + 1))
                            return@subscribe
                        }
                    }

                    // The detail page receives the current data and both photo lists and returns
                    // them under EditGoodsDetailActivity.REQUEST_CODE, which onActivityResult
                    // copies back.
                    EditGoodsDetailActivity.start(context!!, goodsData, selectedPhotos, contentPhotos)
                }

        RxView.clicks(tv_send_goods_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe { handleBackAction() }

        // 重置button样式
        bt_limit_nums_for_day.combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL )
        bt_limit_nums_for_day.setLeftTextSize(14f)
        bt_limit_nums_for_day.setRightTextSize(12)
        RxView.clicks(bt_limit_nums_for_day)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {
                    // Request code 1010 is shared by both limit pages; onActivityResult reads the
                    // returned SendGoodsDataBean for either one.
                    GoodsBuyLimitActivity.start(mActivity, 1010, goodsData)
                }
        bt_limit_address.combinedButtonLeftText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL )
        bt_limit_address.setLeftTextSize(14f)
        bt_limit_address.setRightTextSize(12)
        RxView.clicks(bt_limit_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe {
                    GoodsBuyAddressLimitActivity.start(mActivity, 1010, goodsData)
                }

        // The price policy decides which inputs exist: "both" shows price and score with a tip,
        // "price" hides the score input, and "score" hides the price input. validateInput checks
        // the same three cases.
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {
                tv_goods_change_tip.visibility = View.VISIBLE
                tv_goods_change_tip.text = getString(R.string.priceaddgold_format, mPresenter.getGoldName())
            }
            "price" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_gold.visibility = View.GONE
            }
            "score" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_price.visibility = View.GONE
            }
        }

    }

    /**
     * Option tags are shown in a flow layout; the cancel icon on a tag calls onCancelClick, and a
     * tap on a tag calls onTagClick, which opens the input view.
     */
    private fun initOptionList() {
        optionsAdapter = ChooseOptionsAdapter(context!!, options)
        optionsAdapter!!.setOnCancelClickListener(this)
        rv_goods_options.adapter = optionsAdapter
        rv_goods_options.setOnTagClickListener(this)
        mIlvComment.setLimitMaxSize(30, 20)
    }

    /**
     * Sets up the four-column photo grid, starting with a single add tile, and binds each cell to
     * preview, delete, add or cover actions.
     */
    private fun initPhotoList() {
        photoLayoutManager = GridLayoutManager(context, photoGridSpan)
        rv_photo_list.layoutManager = photoLayoutManager
        rv_photo_list.visibility = View.VISIBLE
        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_small)
        rv_photo_list.addItemDecoration(GridDecoration(spacing, spacing))
        addPlaceHolder()

        // The usable width is the window width minus large margins on both sides and the three
        // small gaps between four columns; each cell gets a quarter of it. For example, a 1080px
        // window with a 30px margin and a 10px gap gives (1080 - 60 - 30) / 4 = 247px.
        val width = UIUtils.getWindowWidth(context!!) - resources.getDimensionPixelSize(R.dimen.spacing_large) * 2 - spacing * 3

        photoAdapter = object : CommonAdapter<ImageBean>(context, R.layout.item_send_goods_photo_list, selectedPhotos) {
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
                val itemView = holder.convertView
                itemView.layoutParams.width = width / 4
                itemView.layoutParams.height = width / 4

                val llRecord = holder.getView<LinearLayout>(R.id.ll_choose_cover)
                val ivDescImageIcon = holder.getView<FilterImageView>(R.id.iv_dynamic_img)
                val iv_filter = holder.getView<View>(R.id.iv_dynamic_img_filter)
                val ivDeleteImage = holder.getView<View>(R.id.iv_delete)
                val tvRecord = holder.getTextView(R.id.tv_record)

                var holderShowPicUrl: String? = null
                // An entry with neither a local path nor a network url is the add tile; any other
                // entry is loaded into the cell.
                if (!TextUtils.isEmpty(imageBean.imgUrl) || !TextUtils.isEmpty(imageBean.url)) {
                    // 非空占位
                    if (!imageBean.isVideo) {
                        // A local path wins over a network url, and a video shows its cover first,
                        // falling back to the same choice.
                        holderShowPicUrl = if (TextUtils.isEmpty(imageBean.imgUrl)) imageBean.url else imageBean.imgUrl
                        llRecord.visibility = View.GONE
                    } else {
                        llRecord.visibility = View.VISIBLE
                        holderShowPicUrl = if (TextUtils.isEmpty(imageBean.cover)) {
                            if (TextUtils.isEmpty(imageBean.imgUrl)) imageBean.url else imageBean.imgUrl
                        } else imageBean.cover
                    }
                    Glide.with(context).load(holderShowPicUrl).placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_error_image).override(itemView.layoutParams.width, itemView.layoutParams.height).into(ivDescImageIcon)
                    ivDescImageIcon.setIshowGifTag(ImageUtils.imageIsGif(imageBean.imgMimeType))
                } else {
                    // 空占位
                    iv_filter.visibility = View.GONE
                    llRecord.visibility = View.GONE
                    ivDescImageIcon.setImageResource(R.mipmap.img_edit_photo_frame)
                    ivDescImageIcon.setIshowGifTag(false)
                }
                // The delete icon appears only on entries with a network url.
                ivDeleteImage.visibility = if (TextUtils.isEmpty(imageBean.url)) View.GONE else View.VISIBLE

                // Re-picking a cover asks the selector for one photo; coverPending routes that
                // photo to the video's cover in getPhotoSuccess.
                tvRecord.setOnClickListener { v ->
                    // 重新选取视频封面
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
                    photoSelector!!.getPhotoListFromSelector(1, null)
                    coverPending = true
                }

                // Deleting also removes the matching entry from goodsData.netPhotos, matched by
                // video url for the video and by image url otherwise, so that photo is no longer
                // part of the submitted data; the add tile returns if none is left.
                ivDeleteImage.setOnClickListener { v ->
                    @Suppress("LoopToCallChain")
                    for (photo in goodsData.netPhotos) {
                        if (imageBean.isVideo) {
                            if (photo.video?.url == imageBean.url) {
                                goodsData.netPhotos.remove(photo)
                                break
                            }
                        } else {
                            if (photo.image?.url == imageBean.url) {
                                goodsData.netPhotos.remove(photo)
                                break
                            }
                        }
                    }
                    // position comes from the binding of this cell, so it indexes selectedPhotos
                    // as it stood when the cell was drawn.
                    selectedPhotos.removeAt(position)
                    if (allPhotosFilled()) {
                        addPlaceHolder()
                    }
                    photoAdapter?.notifyDataSetChanged()
                }

                ivDescImageIcon.setOnClickListener { v ->
                    try {
                        DeviceUtils.hideSoftKeyboard(context, v)
                        // The add tile goes straight to the selector when a video is present, and
                        // otherwise first offers a popup.
                        if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url)) {
                            if (containsVideo()) {
                                launchPhotoSelector()
                            } else {
                                showPhotoPopup()
                            }
                        } else {
                            openPhotoViewer(imageBean, position)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        rv_photo_list.adapter = photoAdapter
    }

    /**
     * Network items open nothing; a local video opens CoverActivity, and local photos open the
     * photo viewer with every local non-video photo and its on-screen position for the zoom
     * animation.
     */
    private fun openPhotoViewer(imageBean: ImageBean, position: Int) {
        if (!TextUtils.isEmpty(imageBean.url)) {
            // 是编辑从已发布动态进入，url来自于网络，不支持预览

        } else {
            if (imageBean.isVideo) {
                val selectedPaths = ArrayList<String>()
                selectedPaths.add(imageBean.imgUrl)
                CoverActivity.intentTo(mActivity, selectedPaths, true, false, false)
            } else {
                val photoPaths = ArrayList<String>()
                val selectedPhotoBeans = ArrayList<ImageBean>()
                for (bean in selectedPhotos) {
                    if (!TextUtils.isEmpty(bean.imgUrl) && !bean.isVideo) {
                        photoPaths.add(bean.imgUrl)
                        selectedPhotoBeans.add(bean)
                    }
                }

                val rectBeanList = ArrayList<AnimationRectBean>()
                for (i in photoPaths.indices) {
                    // Cells outside the visible range get an empty AnimationRectBean, because only
                    // visible children can be measured.
                    val isOnScreen = i >= photoLayoutManager!!.findFirstVisibleItemPosition() && i <= photoLayoutManager!!.findLastVisibleItemPosition()
                    if (isOnScreen) {
                        val rect = AnimationRectBean.buildFromImageView(photoLayoutManager!!.getChildAt(i - photoLayoutManager!!.findFirstVisibleItemPosition())!!.findViewById<ImageView>(R.id.iv_dynamic_img))
                        rectBeanList.add(rect)
                    } else {
                        rectBeanList.add(AnimationRectBean())
                    }
                }
                val photoSelBean = ArrayList<ImageBean>()
                photoSelBean.addAll(selectedPhotoBeans)

                // The viewer only receives local photos, so the grid position is shifted back past
                // the network photos and the video. For example, with a video and two network
                // photos, the local photo at grid position 3 becomes index 3 - 2 - 1 = 0.
                var realIndexForVideoNet = position
                if (containsVideo()) {
                    // 处理由于视频占位偏移的Index
                    if (goodsData.netPhotos != null) {
                        realIndexForVideoNet = position - goodsData.netPhotos.size - 1
                    } else {
                        realIndexForVideoNet = position - 1
                    }
                } else {
                    // 去除网络图片的偏移
                    if (goodsData.netPhotos != null) {
                        realIndexForVideoNet = position - goodsData.netPhotos.size
                    }
                }
                // A copy of the grid is taken just before the viewer opens.
                photoSnapshot = ArrayList(selectedPhotos)
                // remainingPhotoSlots is passed as the viewer's selection limit.
                PhotoViewActivity.startToPhotoView(this, photoPaths, photoPaths, rectBeanList, remainingPhotoSlots, realIndexForVideoNet, false, photoSelBean)
            }
        }
    }

    /**
     * Creates the selector that reports picked photos back to this fragment; initData calls it
     * before the grid is built.
     */
    private fun initPhotoSelector() {
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
    }

    /**
     * Shows the add-photo popup, building it on first use and only showing it on later taps; the
     * selector is created here too if it is still null.
     */
    private fun showPhotoPopup() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl()
        }
        if (photoPopup != null) {
            photoPopup!!.show()
            return
        }
        photoPopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_image_dynamic))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        photoPopup?.hide()
                        launchPhotoSelector()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        photoPopup?.hide()
                    }
                })
                .build()
        photoPopup?.show()
    }

    private var photoPopup: ActionPopupWindow? = null

    /**
     * Opens the selector with the local non-video photos already chosen, so the result replaces
     * all local picks while network photos and the video are kept by getPhotoSuccess.
     */
    private fun launchPhotoSelector() {
        coverPending = false // 发起重新设置封面排除
        // 将视频之外的已经选择的图片地址传入,支持动图
        val selectedPaths = ArrayList<String>()
        for (i in selectedPhotos.indices) {
            val bean = selectedPhotos[i]
            if (!TextUtils.isEmpty(bean.imgUrl)) { // 不为空的才传入，包含gif
                if (bean.isVideo) {
                    continue
                }
                selectedPaths.add(bean.imgUrl)
            }
        }
        // Records this page as the requester so sendDynamicPhotFirstOpenSendDynamicPage accepts
        // the selector's event only for this page.
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
        photoSelector!!.getPhotoListFromSelector(remainingPhotoSlots, selectedPaths)
    }

    /**
     * Copies the option tags into goodsData without empty entries, so the trailing add tag is
     * never submitted; for example, ["red", "blue", ""] is stored as ["red", "blue"].
     */
    private fun syncOptions() {
        goodsData.options = options
        val nonEmpty = ArrayList<String>()
        for (option in goodsData.options) {
            if (!TextUtils.isEmpty(option)) {
                nonEmpty.add(option)
            }
        }
        goodsData.options = nonEmpty
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {

        // In cover mode only the first returned photo is used, and it becomes the cover of the
        // first video in the grid; an empty result leaves coverPending set.
        if (coverPending) {
            // 重新选取的视频封面
            if (photoList.isNotEmpty()) {
                val selectedSize = selectedPhotos.size
                // 区分视频、图片
                for (i in 0 until selectedSize) {
                    if (!selectedPhotos[i].isVideo) {
                        continue
                    }
                    selectedPhotos[i].cover = photoList[0].imgUrl
                    break
                }
                photoAdapter?.notifyDataSetChanged()
                coverPending = false
            }

        } else {
            // 判断图片的数量。若超过最大限制，则直接截取图片
            val photoListArray: List<ImageBean>
            // Extra picks beyond the free slots are cut off. For example, with one video and one
            // network photo there are 2 slots, so 3 picks keep the first 2 and the grid becomes
            // video, network photo and 2 local photos, leaving no room for the add tile.
            var remain = remainingPhotoSlots
            photoListArray = if (photoList.size <= remain) {
                photoList
            } else {
                // 超出剩余可选数量时截取
                photoList.subList(0, remain)
            }

            // The first video entry is kept whether it is local or from the network.
            var netVideo: ImageBean? = null

            if (containsVideo()) {
                // 记录之前选中的视频
                val size = selectedPhotos.size
                for (i in 0 until size) {
                    if (selectedPhotos[i].isVideo) {
                        netVideo = selectedPhotos[i]
                        break
                    }
                }

            }

            val netPhotos = ArrayList<ImageBean>()
            if (countNetPhotos() > 0) {
                // 记录之前选中的网络图片
                val interSize = selectedPhotos.size
                for (i in 0 until interSize) {
                    if (selectedPhotos[i].url != null) {
                        if (!selectedPhotos[i].isVideo) {
                            netPhotos.add(selectedPhotos[i])
                        }
                        continue
                    }
                }
            }

            // The list is rebuilt in the order video, network photos, new local picks; the old
            // local picks and add tile are dropped because the selector already returned the local
            // picks it keeps.
            selectedPhotos.clear()
            if (netVideo != null) {
                selectedPhotos.add(netVideo)
            }
            selectedPhotos.addAll(netPhotos) // 原有的，url不为空的图片
            selectedPhotos.addAll(photoListArray) // 本地新选择的图片

            if (allPhotosFilled()) {
                addPlaceHolder()
            }
            photoAdapter?.notifyDataSetChanged()
        }

        onContentChanged()
    }

    override fun getPhotoFailure(errorMsg: String) {
        ToastUtils.showToast(context, errorMsg)
    }

    // 未选满时在队尾添加占位对象，作为添加按钮
    private fun addPlaceHolder() {
        if (selectedPhotos.size < maxPhotoCount) {
            selectedPhotos.add(ImageBean())
        }

    }

    /**
     * Receives a recorded video over the event bus and puts it first in the grid.
     */
    @Subscriber(tag = "event_get_record_video_info_for_goods")
    fun getRecordVideoInfo(videoInfo: VideoInfo) {
        // 记录视频数据
        val video = ImageBean()
        video.imgUrl = videoInfo.path
        video.isVideo = true
        // When the insertion pushes the grid past maxPhotoCount, the first empty entry (the add
        // tile) is removed. For example, three photos plus the tile plus the video make 5, and
        // removing the tile leaves 4.
        selectedPhotos.add(0, video)
        // 超出数量时移除占位
        if (selectedPhotos.size > maxPhotoCount) {
            // 判断是否填充的下标
            for (i in selectedPhotos.indices) {
                if (selectedPhotos[i].imgUrl.isNullOrEmpty() && selectedPhotos[i].url.isNullOrEmpty()) {
                    selectedPhotos.removeAt(i)
                    break
                }
            }
        }
        photoAdapter?.notifyDataSetChanged()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_send_goods
    }

    protected override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 是否使用状态视图
     *
     * @return
     */
    protected override fun setUseStatusView(): Boolean {
        return true
    }

    /**
     * 是否使用遮罩
     *
     * @return
     */
    protected override fun setUseShadowView(): Boolean {
        return true
    }

    /**
     * 是否使用沉浸式状态栏
     *
     * @return
     */
    protected override fun setUseSatusbar(): Boolean {
        return true
    }

    /**
     * 是否显示ToolBar
     *
     * @return
     */
    protected override fun showToolbar(): Boolean {
        return false
    }

    /**
     * 是否显示沉浸式ToolBar下面的分割线
     */
    protected override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * 点击遮罩
     */
    protected override fun onShadowViewClick() {
        super.onShadowViewClick()
        showCommentView(false)
    }

    protected override fun setUseInputCommentView(): Boolean {
        return true
    }

    protected override fun setUseCenterLoading(): Boolean {
        return false
    }

    protected override fun usePermisson(): Boolean {
        return true
    }

    /**
     * 需要展示的界面内容
     *
     * @param rootView
     */
    override fun initView(rootView: View) {
        // Goods found under BUNDLE_EDIT_GOODS_BEAN_DATA switch the page into edit mode; without
        // arguments it publishes new goods.
        if (arguments != null) {
            editingGoods = arguments!!.getParcelable(SendGoodsActivity.BUNDLE_EDIT_GOODS_BEAN_DATA)
        }
    }

    /**
     * Listeners are registered before the edit-mode setText calls below, so pre-filled title and
     * prices flow into goodsData through the same listeners as typed input.
     */
    override fun initData() {

        initInputListeners()
        initPhotoSelector()
        initPhotoList()
        initCategoryList()
        initOptionList()

        et_goods_gold.hint = getString(R.string.goods_price_gold_format, mPresenter.getGoldName())

        // Categories load asynchronously and arrive in updateGoodsCategories, which marks the
        // edited goods' category.
        mPresenter.getGoodsCategory()

        // 区别初始化商品数据是编辑还是新发布
        if (isEdit) {
            goodsData.goodsId = editingGoods!!.id
            // 编辑
            goodsData.category_id = editingGoods!!.category_id.toInt()

            goodsData.netPhotos = editingGoods!!.photos
            goodsData.netContentImages = editingGoods!!.content_images
            goodsData.bottom_text = editingGoods!!.bottom_text
            goodsData.top_text = editingGoods!!.top_text
            goodsData.options = editingGoods!!.options

            goodsData.remote_areas = editingGoods!!.remote_areas
            goodsData.buying_read = editingGoods!!.buying_read
            // Zero limits from the edited goods are stored as null; onActivityResult turns null
            // back into 0 when it refreshes the limit text.
            goodsData.buy_limit_qty = if (editingGoods!!.buy_limit_qty == 0) null else editingGoods!!.buy_limit_qty
            goodsData.buy_limit_days = if (editingGoods!!.buy_limit_days == 0) null else editingGoods!!.buy_limit_days
            goodsData.order_max_qty = if (editingGoods!!.order_max_qty == 0) null else editingGoods!!.order_max_qty
            goodsData.order_min_qty = if (editingGoods!!.order_min_qty == 0) null else editingGoods!!.order_min_qty

            tv_send_goods_title.text = getString(R.string.edit_goods)
            when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
                "both" -> {
                    // Prices arrive in fen and are shown in yuan through the price format; which
                    // fields are filled follows the same policy that hides the others.
                    et_goods_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(editingGoods!!.price)))
                    et_goods_gold.setText(editingGoods!!.score.toString())
                }
                "price" -> {
                    et_goods_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(editingGoods!!.price)))
                }
                "score" -> {
                    et_goods_gold.setText(editingGoods!!.score.toString())
                }
            }

            et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(editingGoods!!.market_price)))
            et_goods_title.setText(editingGoods!!.title)
            if (!editingGoods!!.buying_read.isNullOrEmpty()) {
                et_goods_buy_tips.setText(editingGoods!!.buying_read)
            }


            // 限购信息
            updateLimitText(editingGoods!!.buy_limit_days, editingGoods!!.buy_limit_qty, editingGoods!!.order_min_qty, editingGoods!!.remote_areas)


            // The initial add tile is dropped so the network photos come first and the tile is
            // appended after them.
            selectedPhotos.clear()

            // 给选择器添加网络图片
            fillNetPhotos()
            addPlaceHolder()
            photoAdapter?.notifyDataSetChanged()
            et_goods_title.etContent.setSelection(editingGoods!!.title.length)
            et_goods_title.etContent.requestFocus()
            // Existing options are added before addEmptyOption, so the empty add tag stays last.
            if (editingGoods!!.options != null && !editingGoods!!.options.isEmpty()) {
                options.addAll(editingGoods!!.options)
            }
        } else {
            tv_send_goods_title.text = getString(R.string.send_goods)
        }
        addEmptyOption()
        optionsAdapter!!.notifyDataChanged()
    }

    /**
     * Turns the edited goods' network photos into grid entries with url set and imgUrl empty; a
     * video keeps its image url as cover.
     */
    private fun fillNetPhotos() {
        if (goodsData.netPhotos != null) {
            for (netPhoto in goodsData.netPhotos) {
                if (netPhoto.video != null) {
                    val imageBean = ImageBean()
                    imageBean.url = netPhoto.video.url
                    imageBean.cover = netPhoto.image.url
                    imageBean.imgMimeType = netPhoto.video.imgMimeType
                    imageBean.isVideo = true
                    selectedPhotos.add(imageBean)
                } else {
                    if (netPhoto.image != null) {
                        val imageBean = ImageBean()
                        imageBean.url = netPhoto.image.url
                        imageBean.imgMimeType = netPhoto.image.imgMimeType
                        imageBean.width = netPhoto.image.width
                        imageBean.height = netPhoto.image.height
                        selectedPhotos.add(imageBean)
                    }
                }
            }
        }
    }

    /**
     * Appends the empty add tag that onTagClick treats as "add new option".
     */
    private fun addEmptyOption() {
        options.add("")
    }

    /**
     * Checks, in order, title, photos, category and then the price and/or score required by the
     * policy; the first missing item is shown as an error and false is returned. An unknown policy
     * returns false without a message.
     */
    private fun validateInput(): Boolean {
        // A size of one or less means at most the add tile is left; in edit mode the remaining
        // network photos in goodsData also count.
        var photoIsEmpty = selectedPhotos.size <= 1
        // 相片
        if (photoIsEmpty && isEdit) {
            // 检查生下的相片
            photoIsEmpty = goodsData.netPhotos.isNullOrEmpty()
        }
        //标题
        val titleIsEmpty = TextUtils.isEmpty(goodsData.title)
        val isEmptyPrice = goodsData.price == null
        val isEmptyScore = goodsData.score == null
        val isEmptyMarketPrice = goodsData.market_price == null
        // A category id of 0 counts as no category chosen.
        val isEmptyChooseCategory = goodsData.category_id == null || goodsData.category_id == 0
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {

                if (titleIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    return false
                } else if (photoIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    return false
                } else if (isEmptyChooseCategory) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    return false
                } else if (isEmptyPrice) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_price))
                    return false
                } else if (isEmptyScore) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_score_format, mPresenter.getGoldName()))
                    return false
                }
                return true
            }
            "price" -> {
                if (titleIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    return false
                } else if (photoIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    return false
                } else if (isEmptyChooseCategory) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    return false
                } else if (isEmptyPrice) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_price))
                    return false
                }
                return true
            }
            "score" -> {
                if (titleIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    return false
                } else if (photoIsEmpty) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    return false
                } else if (isEmptyChooseCategory) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    return false
                } else if (isEmptyScore) {
                    showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_score_format, mPresenter.getGoldName()))
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * The market price is the price in fen plus the score converted by the presenter. For example,
     * price 1000 and score 50 give 1000 + currency2Fen(50); with only a score, just the converted
     * score; with neither, the old value stays.
     */
    private fun updateMarketPrice() {
        if (mPresenter == null) {
            return
        }

        // 同时存在 取和，否则取其中之一
        // 在提交的时候再计算加是否满足条件
        if (goodsData.price == null) {
            if (goodsData.score != null) {
                goodsData.market_price = mPresenter.currency2Fen(goodsData.score)
            }
        } else {
            goodsData.market_price = goodsData.price
            if (goodsData.score != null) {
                goodsData.market_price = goodsData.market_price + mPresenter.currency2Fen(goodsData.score)
            }

        }

        if (goodsData.market_price != null) {
            // Writing the field fires the origin price listener, which parses the text back into
            // goodsData.market_price.
            et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(goodsData.market_price)))
        } else {
            et_goods_origin_price.setText("")
        }
    }

    /**
     * @return 分类列表的分割线
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return CircleGridDecoration(ConvertUtils.dp2px(mActivity, 8f), ConvertUtils.dp2px(mActivity, 16f), false)
    }

    /**
     * @return 设置网格布局 列数3
     */
    private fun createCategoryLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mActivity, 3)
    }

    /**
     * In edit mode, the category of the edited goods is marked before the list is shown; when it
     * is not among the loaded categories, the goods' own category is inserted at the top of the
     * incoming list.
     */
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {

        // 编辑的一些页面数据呈现
        if (isEdit) {
            var hasNot = true
            for (bean in data) {
                if (bean.id!!.toString() == editingGoods!!.category_id) {
                    bean.isChoosed = true
                    chosenCategoryPosition = data.indexOf(bean)
                    hasNot = false
                }
            }

            if (hasNot) {
                (data as ArrayList<GoodsCategoriesBean>).add(0, editingGoods!!.category)
            }

        }
        // The shared list is refilled in place because categoryAdapter holds a reference to it.
        categories.clear()
        categories.addAll(data)
        categoryAdapter!!.notifyDataSetChanged()
    }

    private fun parseThirdPartyLink(url: String) {
        if (url.isEmpty()) {
            return
        }
        val pattern = Pattern.compile("([&?])id=(\\d+)&?")
        val matcher = pattern.matcher(url)

        var id: String = ""
        while (matcher.find()) {
            if (matcher.group().isNotEmpty()) {
                id = matcher.group()
                break
            }
        }
        val pInt = Pattern.compile("[0-9]+")
        val p = pInt.matcher(id)
        while (p.find()) {
            if (p.group().isNotEmpty()) {
                id = p.group()
            }
        }
        if (id.isNotEmpty()) {
            goodsData.third_parties = SendGoodsDataBean.ThirdGoodsAddressContainerBean()

            if (url.contains("tmall")) {
                // 天猫
                goodsData.third_parties.tmall = SendGoodsDataBean.ThirdGoodsAddressBean()
                goodsData.third_parties.tmall.id = id
            } else {
                // 淘宝
                goodsData.third_parties.taobao = SendGoodsDataBean.ThirdGoodsAddressBean()
                goodsData.third_parties.taobao.id = id
            }
        }
    }

    /**
     * Fills the right-hand texts of both limit buttons: the quantity rules from buildLimitText,
     * with digits made clickable to open the limit page, and the remote areas joined by commas, or
     * the no-limit text when there are none.
     */
    private fun updateLimitText(buy_limit_days: Int, buy_limit_qty: Int, min_qty: Int, remote_areas: List<String>?) {
        val text = buildLimitText(context!!, min_qty, buy_limit_days, buy_limit_qty)
        bt_limit_nums_for_day.setRightText(text)
        ConvertUtils.stringLinkConvert(bt_limit_nums_for_day.combinedButtonRightTextView, buildLinks(text, object : Link.OnClickListener {
            override fun onClick(clickedText: String, metadata: LinkMetadata) {
                GoodsBuyLimitActivity.start(mActivity, 1010, goodsData)
            }
        }), false)


        var trickText = ""
        if (remote_areas != null && !remote_areas.isEmpty()) {
            for (remote_area in remote_areas) {
                trickText += remote_area + ","
            }
            // Drops the comma after the last area, so ["A", "B"] becomes "A,B".
            trickText = trickText.substring(0, trickText.length - 1)
        }
        if (TextUtils.isEmpty(trickText)) {
            trickText = getString(R.string.goods_buy_no_limit)
        }
        bt_limit_address.setRightText(trickText)
        bt_limit_nums_for_day.combinedButtonRightTextView.isEnabled = false
        bt_limit_address.combinedButtonRightTextView.isEnabled = false
    }

    /**
     * 文字中的数字高亮并可点击
     */
    private fun buildLinks(sharesText: String, onLinkClickListener: Link.OnClickListener): List<Link> {
        // Every run of digits in the text gets the highlight colour and the listener; empty text
        // yields no links.
        val linkList = ArrayList<Link>()
        if (TextUtils.isEmpty(sharesText)) {
            return linkList
        }
        linkList.add(Link(Pattern.compile("\\d+"))
                .setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                .setOnClickListener(onLinkClickListener)
                .setUnderlined(false))
        return linkList
    }

    /**
     * Removes the option and resyncs goodsData.options from what remains.
     */
    override fun onCancelClick(position: Int) {
        options.removeAt(position)
        optionsAdapter!!.notifyDataChanged()
        syncOptions()

    }

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // The last tag is the empty add tag, so tapping it opens an empty input for a new option;
        // any other tag is loaded into the input for editing.
        if (options.size - 1 == position) {
            editOptionPosition = -1
        } else {
            editOptionPosition = position
            mIlvComment.etContent.setText(options[position])
            mIlvComment.etContent.setSelection(options[position].length)
        }
        mIlvComment.setSendButtonText(getString(R.string.determine))
        mIlvComment.setEtContentHint(getString(R.string.input_options_tip))
        showCommentView(true)
        return true
    }

    /**
     * Applies the input-view text as a new or edited option, or as a deletion when an edited
     * option is cleared, and rejects duplicates.
     */
    override fun onSendClick(v: View?, text: String?) {
        super.onSendClick(v, text)
        val isEditingOption = editOptionPosition != -1
        // Because the list always contains the empty add tag, empty text counts as a duplicate
        // when adding; when editing, empty text skips this check and deletes the option instead.
        // Resubmitting an unchanged option just closes the input.
        if (options.contains(text!!) && !(isEditingOption && text.isEmpty())) {
            if (isEditingOption) {
                if (editOptionPosition == options.indexOf(text)) {
                    showCommentView(false)
                } else {
                    showSnackWarningMessage(getString(R.string.duplicate_options_tip))
                }
            } else {
                showSnackWarningMessage(getString(R.string.duplicate_options_tip))
            }
        } else {
            if (isEditingOption) {
                if (text.isEmpty()) {
                    options.removeAt(editOptionPosition)
                } else {
                    options[editOptionPosition] = text
                }
            } else {
                // New options go right before the trailing add tag. For example, ["a", ""] with
                // "b" becomes ["a", "b", ""], and [""] becomes ["b", ""].
                options.add(if (options.size > 1) options.size - 1 else 0, text)
            }
            optionsAdapter!!.notifyDataChanged()
            showCommentView(false)
            syncOptions()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 处理商品数据获取
        if (resultCode == Activity.RESULT_OK && requestCode == EditGoodsDetailActivity.REQUEST_CODE) {
            // The detail page returns its copy of all data; selectedPhotos is assigned through its
            // setter, which copies into the list the grid adapter holds.
            goodsData = data!!.extras!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_DATA) as SendGoodsDataBean
            selectedPhotos = data.extras!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
            contentPhotos = data.extras!!.getSerializable(EditGoodsDetailActivity.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
            return
        }

        // Picked photos are handed to the selector, which reports back through getPhotoSuccess.
        if (photoSelector != null && resultCode == Activity.RESULT_OK && requestCode == PhotoSelectorImpl.REQUEST_PICK_PHOTO) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }

        // A video returned from CoverActivity is added the same way as the event-bus video: first
        // in the grid, with the add tile dropped if the grid overflows.
        if (resultCode == Activity.RESULT_OK && requestCode == CoverActivity.REQUEST_CODE) {
            // 记录视频数据
            val info: VideoInfo =
                    data!!.extras!!.getSerializable("video_info") as VideoInfo
            val video = ImageBean()
            video.imgUrl = info.path
            video.isVideo = true
            selectedPhotos.add(0, video)
            // 超出数量时移除占位
            if (selectedPhotos.size > maxPhotoCount) {
                // 判断是否填充的下标
                for (i in selectedPhotos.indices) {
                    if (selectedPhotos[i].imgUrl.isNullOrEmpty() && selectedPhotos[i].url.isNullOrEmpty()) {
                        selectedPhotos.removeAt(i)
                        break
                    }
                }
            }

            photoAdapter?.notifyDataSetChanged()
        }

        // This result removes the first video from the grid and restores the add tile when room is
        // left.
        if (resultCode == Activity.RESULT_OK && requestCode == 1999) {
            // 删除视频
            for (i in selectedPhotos.indices) {
                if (selectedPhotos[i].isVideo) {
                    selectedPhotos.removeAt(i)
                    break
                }
            }
            if (allPhotosFilled()) {
                addPlaceHolder()
            }
            photoAdapter?.notifyDataSetChanged()
        }

        // Either limit page returns the full SendGoodsDataBean, which replaces goodsData before
        // the limit texts are redrawn.
        if (Activity.RESULT_OK == resultCode && 1010 == requestCode && null != data) {
            val sendGoodsData = data.getParcelableExtra<SendGoodsDataBean>(GoodsBuyLimitActivity.BUNDLE_GOODS_BEAN_DATA)
            // 计算限购
            if (sendGoodsData != null) {
                this.goodsData = sendGoodsData
                updateLimitText(goodsData.buy_limit_days?.toInt() ?: 0,
                        goodsData.buy_limit_qty?.toInt() ?: 0,
                        goodsData.order_min_qty?.toInt() ?: 0,
                        goodsData.remote_areas
                )
            }
        }
    }

    private fun hasPhotoChanged(origin: List<ImageBean>?, current: List<ImageBean>?): Boolean {
        if (current != null && !current.isEmpty()) {
            // 快照为空，但是编辑器有图片
            if (origin == null || origin.isEmpty()) {
                return true
            }
            // 判断大小
            val snapshotEmptyPosition = if (TextUtils.isEmpty(origin[origin.size - 1].imgUrl)) origin.size - 1 else origin.size
            if (snapshotEmptyPosition != current.size) {
                return true
            }
            // 循环判断
            val currentSize = current.size
            for (i in 0 until currentSize) {
                val toll = current[i].toll
                if (!(toll != null && toll != origin[i].toll)) {
                    return true
                }
                if (origin[i] != current[i]) {
                    return true
                }
            }
            return false
        }
        return origin!!.size > 1
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        // The selector broadcasts its result through the event bus; only the page recorded as
        // requester passes it on as a photo pick result.
        if (photoSelector != null && SendGoodsFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_PICK_PHOTO, Activity.RESULT_OK, data)
    }

    companion object {

        /**
         * Both the number of grid columns and the maximum number of photo entries, including the
         * video.
         */
        const val photoGridSpan = 4
        const val maxPhotoCount = 4

        /**
         * The bundle may carry the goods to edit; initView reads it.
         */
        fun newInstance(bundle: Bundle?): SendGoodsFragment {
            val fragment = SendGoodsFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds the limit summary: the minimum order quantity first, then either the per-days
         * limit or the total limit, joined by a full-width comma. For example, min 2, days 7, qty
         * 3 gives the minimum text, then "，", then the days text; days 0 with qty 5 gives the
         * total-limit text; all zeros return defaultStr.
         */
        fun buildLimitText(context: Context, order_min_qty: Int, buy_limit_days: Int, buy_limit_qty: Int, defaultStr: String = context.getString(R.string.goods_buy_no_limit)): String {
            var trickText= defaultStr
            if (order_min_qty > 0) {
                trickText = context.getString(R.string.once_order_min_num_format, order_min_qty)
            }
            if (buy_limit_days > 0) {
                if (order_min_qty > 0) {
                    trickText += "，" + context.getString(R.string.buy_limit_days_tip_format, buy_limit_days, buy_limit_qty)
                } else {
                    trickText = context.getString(R.string.buy_limit_days_tip_format, buy_limit_days, buy_limit_qty)
                }

            } else {
                if (buy_limit_qty > 0) {
                    if (order_min_qty > 0) {
                        trickText += "，" + context.getString(R.string.buy_limit_total_num_tip_format, buy_limit_qty)
                    } else {
                        trickText = context.getString(R.string.buy_limit_total_num_tip_format, buy_limit_qty)
                    }
                }
            }
            return trickText
        }

    }
}
