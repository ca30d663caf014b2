/*
 * Shows one goods item: a square banner pager of video and image fragments, a two-tab pager for
 * details and related dynamics, a toolbar whose colors follow the app bar scroll, and a bottom bar
 * for comment, chat, collect and buy. The goods arrive in the arguments and are kept in the shared
 * goodsBean field; initData hands them to the presenter, and the View callbacks here replace that
 * field and redraw from it. The pagers are built lazily through refreshGoodsViews and
 * initBannerPager, so most drawing code needs goodsBean set first. Comment sheets for dynamics are
 * added, shown and hidden through the fragment manager, driven by a BottomSheetCallback. Event-bus
 * subscribers refresh the page after edits and forward photo picks.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerImageFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderFragment
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_detail_container.*

import org.simple.eventbus.Subscriber

/**
 * Implements the presenter's view contract and the listener callbacks for photo picking, comment
 * clicks in dynamic lists and comment-sheet hiding; it is created through newInstance with a
 * bundle holding the goods.
 */
class GoodsDetailContainerFragment: TSViewPagerFragment<GoodsDetailContanerContract.Presenter>(),
        GoodsDetailContanerContract.View, PhotoSelectorImpl.IPhotoBackListener,
        DynamicFragment.OnCommentClickListener,
        CommentFragment.OnCommentHideListener {
    /**
     * 当前选中的 tab 位置
     */
    private var currentPosition = 0

    /**
     * 评论列表
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic whose comments the sheet last showed; 0 until the first sheet opens, and
     * compared in showCommentView to skip reloading the same dynamic.
     */
    private var lastDynamicId: Long = 0

    /**
     * 商品实体类
     */
    private lateinit var goodsBean: GoodsBean

    /**
     * Cached gold name from the presenter, appended to the score text in updateGoodsInfoViews.
     */
    private var goldName: String? = null
    /**
     * The app bar's GoodsDetailBehavior, set in bindClickEvents; while it is null,
     * stopRefreshAnimation does nothing.
     */
    private var behavior: GoodsDetailBehavior? = null

    /**
     * The arguments must carry the goods under GoodsDetailActivity.BUNDLE_DATA_GOODS, since the
     * lateinit goodsBean is read right below. With a title, an owner and content images the page
     * is drawn at once; otherwise only what is present is drawn and the presenter is asked for the
     * rest.
     */
    override fun initData() {
        super.initData()
        if (arguments != null) {
            goodsBean = arguments!!.getParcelable<GoodsBean>(GoodsDetailActivity.BUNDLE_DATA_GOODS)!!
            if (goodsBean.id == null) {
                LogUtils.e("商品信息不完整")
                // finish only asks the activity to close; the rest of this method still runs.
                mActivity.finish()
            }
        }
        // Fetched before any drawing because updateGoodsInfoViews concatenates it into the gold
        // text.
        goldName = mPresenter.getGoldName()
        // refreshGoodsViews dereferences goodsBean.user, so this check guards the full-draw branch
        // below.
        val hasBasicGoodsData = !TextUtils.isEmpty(goodsBean.title)
        if (hasBasicGoodsData && goodsBean.user != null && goodsBean.content_images != null) {
            // 基础 UI 和数据都有了
            refreshGoodsViews(true, true)
            // The tabs and banner were just built, so the presenter is called with its flags off,
            // unlike the partial branch below.
            mPresenter.updateCurrentGoods(goodsBean, false, false, false)
        } else {
            if (!TextUtils.isEmpty(goodsBean.title)) {
                updateGoodsInfoViews()
                updateCollectionView()
            }
            // True for a null photo list as well as an empty one; the presenter receives it in
            // both branches here and in onResume.
            val noPhotos = goodsBean.photos?.isEmpty() ?: true
            if (!noPhotos) {
                initBannerPager(view)
            }
            mPresenter.updateCurrentGoods(goodsBean, true, false, noPhotos)
        }
        // Requests the recent buyers; the list comes back through showGoodsBuedOrderSubtitles.
        mPresenter.getGoodsOrderSubtitles(goodsBean.id)
    }

    /**
     * 商品的 banner 图：有视频时添加视频 fragment，有图片时添加图片 fragment
     */
    private fun buildBannerFragments(): List<Fragment> {
        // Cleared first because initBannerPager can run again, for example after goodsEdited.
        // Video goes first and image second, so with both present they sit at BANNER_VIDEO 0 and
        // BANNER_IMAGE 1; with images only, the image fragment is at index 0.
        bannerFragments.clear()
        if (hasVideo) {
            this.bannerFragments.add(GoodsBannerVideoFragment.newInstance(goodsBean))
        }
        if (hasImage) {
            this.bannerFragments.add(GoodsBannerImageFragment.newInstance(goodsBean))
        }
        return this.bannerFragments
    }

    /**
     * True as soon as any photo entry carries a video; the list is read without a null check,
     * after initBannerPager has already read its size.
     */
    private val hasVideo: Boolean
        get() {
            var has = false;
            for (photo in goodsBean.photos) {
                if (photo.video != null) {
                    has = true
                    break
                }
            }
            return has
        }

    /**
     * Counts only entries with an image and no video, so an entry holding both counts as a video
     * alone.
     */
    private val hasImage: Boolean
        get() {
            var has = false
            for (photo in goodsBean.photos) {
                if (photo.video == null && photo.image != null) {
                    has = true
                    break
                }
            }
            return has;
        }

    /**
     * Set in initBannerPager and rebuilt on each banner refresh.
     */
    private lateinit var bannerAdapter: TSViewPagerAdapter

    /**
     * One list reused across rebuilds and handed to the banner adapter.
     */
    private val bannerFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Built only once. Index 0 is the detail page and index 1 the comment-dynamics page, matching
     * TAB_DETAIL and TAB_COMMENT; goodsEdited relies on index 0 being a GoodsDetailFragment.
     */
    public override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(GoodsDetailFragment.newInstance(goodsBean))
            // id!! throws when the goods have no id.
            mFragmentList.add(GoodsCommentDynamicFragment.newInstance(goodsBean.id!!, this))
        }
        return mFragmentList
    }

    /**
     * The string array supplies the tab titles, one per fragment from initFragments.
     */
    public override fun initTitles(): List<String> =
            Arrays.asList(*mActivity.resources.getStringArray(R.array.qa_topic_detial_array))

    /**
     * Styles the toolbar, binds all clicks and places overlays below the toolbar; the
     * goods-dependent views are drawn later by refreshGoodsViews.
     */
    override fun initView(rootView: View) {
        this.tv_name.setTextColor(Color.BLACK)
        bindClickEvents()
        adjustToolbarPadding()
        // Toolbar height plus status bar height; for example 144 + 72 = 216 px puts the deleted
        // overlay's top at 216 px and the buyer tip at 216 px plus spacing_mid.
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)

        (fl_deleted.layoutParams as RelativeLayout.LayoutParams).setMargins(0, toolbarHeight, 0, 0)
        val width = DeviceUtils.getScreenWidth(mActivity)

        // Banner height equals the screen width, so the banner is square.
        vp_banner_fragment.layoutParams.height = width
        bt_buy.text = getString(R.string.gold_exchange, mPresenter.getGoldName())
        bt_buy_origin.text = getString(R.string.erarn_gold_fromat, mPresenter.getGoldName())
        val goodsBuyTipParams = ll_goods_buy_tip.layoutParams as RelativeLayout.LayoutParams
        val topMargin = toolbarHeight + resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        // The buyer tip sits below the toolbar, inset by spacing_mid on the left and spacing_large
        // on the right.
        goodsBuyTipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.spacing_mid),
                topMargin,
                resources.getDimensionPixelOffset(R.dimen.spacing_large),
                0)
    }

    override fun goSendComment() {
        this.showSendMenu()
    }

    private var moreMenuPopup: ActionPopupWindow? = null
    private var buyLimitPopup: ActionPopupWindow? = null
    /**
     * Called after images are picked from the send menu; opens the send-dynamic page with the
     * photos and these goods attached, using type 0, whereas the text-only path in openSendDynamic
     * uses type 1.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        sendDynamicDataBean.dynamicPrePhotos = photoList
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.goodsBean = goodsBean
        SendDynamicActivity.start(context, sendDynamicDataBean)
    }

    /**
     * Left empty: a failed pick shows nothing.
     */
    override fun getPhotoFailure(errorMsg: String) {
    }

    /**
     * 选择照片
     */
    private var photoSelector: PhotoSelectorImpl? = null
    /**
     * 选择发布动态方式的弹框
     */
    private var sendMenuPopup: ActionPopupWindow? = null

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    /**
     * Forwards results so the photo selector can finish a pick; photoSelector stays null until
     * showSendMenu first runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dismisses the three popups, detaches the sheet callback before dropping the comment
     * fragment, and stops the buyer-tip chain.
     */
    override fun onDestroyView() {
        dismissPop(buyLimitPopup)
        dismissPop(moreMenuPopup)
        dismissPop(sendMenuPopup)
        commentFragment?.setBottomSheetCallback(null)
        commentFragment = null
        // Cancelling keeps the pending withEndAction from running, since a cancelled
        // ViewPropertyAnimator skips it, which ends the showLastBuyerSubtitle loop before the
        // views go away.
        ll_goods_buy_tip.animate()?.cancel()
        super.onDestroyView()
    }

    /**
     * Reloads the goods each time the page returns to the foreground, such as after the order or
     * edit screens.
     */
    override fun onResume() {
        super.onResume()
        val noPhotos = goodsBean.photos?.isEmpty() ?: true
        mPresenter.updateCurrentGoods(goodsBean, false, false, noPhotos)
    }

    /**
     * Left empty; onSlide calls it when the sheet reaches offset 0.
     */
    override fun onCommentHide() {
    }

    /**
     * Creates the comment sheet on first use with the dynamic under the "dynamic" key, and later
     * reuses it. Every call re-sets the count listener, the hide listener and a new
     * BottomSheetCallback, then adds the fragment if it is not added yet or shows it again.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        // A dynamic without an id cannot be shown, so the call is ignored.
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            return
        }

        if (commentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            commentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())

        val fragmentManager = fragmentManager
        fragmentManager?.let {
            if (!commentFragment!!.isAdded) {
                fragmentManager
                        .beginTransaction()
                        .add(R.id.comment_content, commentFragment!!)
                        .commit()
            } else {
                fragmentManager
                        .beginTransaction()
                        .show(commentFragment!!)
                        .commit()
                // Showing dynamic 12 twice skips the reload; switching from 12 to 15 calls
                // updateDynamic with the new bean.
                if (lastDynamicId != dynamicDetailBean.id) {
                    commentFragment!!.updateDynamic(dynamicDetailBean)
                }
                commentFragment!!.onShown()
            }
            // The id was checked at the top; it is recorded only when a fragment manager existed.
            lastDynamicId = dynamicDetailBean.id!!
        }

    }

    /**
     * Shows buyer i, fades the tip to full alpha over 500 ms after a 4000 ms delay, then moves to
     * the next buyer at the animation's end. With three buyers, buyer 0 shows at once, buyer 1
     * after about 4.5 s, buyer 2 after about 9 s, and index 3 returns, leaving buyer 2 on screen.
     * An empty list returns at once.
     */
    private fun showLastBuyerSubtitle(i: Int, userInfoBeens: List<UserInfoBean>) {
        var index = i
        if (index >= userInfoBeens.size) {
            return
        }
        val userInfoBean = userInfoBeens[index]
        // 更新 UI 显示
        ImageUtils.loadCircleUserHeadPic(userInfoBean, iv_last_goods_buy_user_avatar)
        tv_goods_buy_tip.text = getString(R.string.goods_order_subtitles_format, userInfoBean.name, TimeUtils.getTimeFriendlyNormal(userInfoBean.updated_at))
        val duration = 500L
        val delay: Long = 4000

        // After the first pass alpha is already 1, so later passes act only as 4.5 s timers
        // between buyers.
        ll_goods_buy_tip.animate().alpha(1F).setDuration(duration)
                .setStartDelay(delay)
                .withEndAction {
                    // 轮流展示下一位购买者
                    index++
                    showLastBuyerSubtitle(index, userInfoBeens)
                }
                .start()
    }

    /**
     * Stops the behavior's refresh and the frame animation, leaving the icon INVISIBLE so it keeps
     * its space, unlike the GONE used by hideLeftTopLoading and stopRefresh.
     */
    fun stopRefreshAnimation() {
        if (behavior != null) {
            behavior!!.stopRefreshing()
            (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
            iv_goods_detail_refresh.visibility = View.INVISIBLE
        }
    }

    /**
     * Starts the buyer loop from the first entry.
     */
    override fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>) {
        showLastBuyerSubtitle(0, data)

    }

    /**
     * Switches the toolbar to white with a dark back icon and shows the deleted overlay, which
     * initView placed below the toolbar.
     */
    override fun goodsHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.visibility = View.VISIBLE
    }

    /**
     * isFollower and isFollowing together give the mutual label, isFollower alone gives followed,
     * and every other case, including isFollowing alone, shows the follow button. goodsBean.user
     * must be non-null.
     */
    override fun updateFollowState() {
        if (goodsBean.user.isFollower && goodsBean.user.isFollowing) {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            iv_user_follow.setText(R.string.followed_eachother)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
        } else if (goodsBean.user.isFollower) {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            iv_user_follow.setText(R.string.followed)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
        } else {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            iv_user_follow.setText(R.string.follow)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    /**
     * Stores the state on the bean so later redraws keep it.
     */
    override fun updateCollection(isLike: Boolean) {
        goodsBean.isLiked = isLike
        updateCollectionView()
    }

    /**
     * Replaces the shared bean, then redraws with the given pager and banner flags.
     */
    override fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean) {
        this.goodsBean = data
        refreshGoodsViews(isNeedInitViewPager, isNeedRefreshBanner)
    }

    /**
     * Replaces the bean without redrawing; the next redraw or click uses the new data.
     */
    override fun updateCurrentGoodsData(goodsBean: GoodsBean) {
        this.goodsBean = goodsBean
    }

    /**
     * Deleted goods only get a warning. Otherwise, goods with no conditions to show open the order
     * page, and goods with conditions show the tip popup. The order page is built from the
     * goodsBean field, not from data.
     */
    override fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean) {
        if (TextUtils.isEmpty(data.deleted_at)) {
            if (!ShopUtils.checkGoodsConditionShow(data)) {
                openOrderActivity(isFromOrigin)
            } else {
                val tipStr = ShopUtils.getBuyGoodsConditionWithDoneTip(context, data)
                showGoodsBuyLimitPop(tipStr)
            }

        } else {
            showSnackWarningMessage(getString(R.string.goods_had_deleted))
        }
    }

    /**
     * 展示购买限制弹框
     *
     * @param tipStr
     */
    private fun showGoodsBuyLimitPop(tipStr: String) {
        // A new popup is built on each call; the field keeps it so onDestroyView can dismiss it.
        buyLimitPopup = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        buyLimitPopup!!.hide()
                    }
                })
                .build()

        buyLimitPopup!!.show()

    }

    /**
     * Passes the current goods and whether the purchase started from the origin flow.
     */
    private fun openOrderActivity(isFromOrigin: Boolean) {
        val intent = Intent(mActivity, GoodsOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(GoodsOrderFragment.GOODS_DATA_KEY, goodsBean)
        bundle.putBoolean(GoodsOrderFragment.IS_ORIGIN_KEY, isFromOrigin)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 商品修改过，刷新当前页面的数据
     */
    @Subscriber(tag = EditGoodsDetailFragment.EVENT_GOODS_UPDATED)
    fun goodsEdited(goodsBean: GoodsBean?) {
        // Only an update for the goods on this page is applied; the event's id!! throws if it
        // carries no id. The banner is rebuilt but the tabs are not, and the detail tab receives
        // the new bean.
        if (goodsBean != null && this.goodsBean.id == goodsBean.id!!) {
            // 刷新本页面的数据
            updateCurrentGoods(goodsBean, false, true)
            // Index 0 holds the detail fragment, as built in initFragments.
            if (mFragmentList != null && mFragmentList[0] is GoodsDetailFragment) {
                (mFragmentList[0] as GoodsDetailFragment).updateGoods(goodsBean)
            }
        }
    }

    /**
     * Fills the title, the comment tab label, the bottom price and the progress bar that shows how
     * much of the gold part the user's balance covers.
     */
    private fun updateGoodsInfoViews() {
        // 标题
        tv_goods_name.text = goodsBean.title
        tv_name.text = goodsBean.title
        // Zero or fewer comments shows the plain label; otherwise the count is formatted into it.
        tv_tab_comment.text =if (goodsBean.comments_count <= 0) {
            getString(R.string.goods_comment)
        } else {
            getString(R.string.comment_num_format, ConvertUtils.numberConvert(goodsBean.comments_count.toInt()))
        }

        // 计算可抵扣的金币和需支付的价格
        val authBean = AppApplication.getmCurrentLoginAuth()
        val integrationBean = authBean?.user?.currency
        // With no login or no currency record, the balance counts as 0.
        var currentGold = integrationBean?.sum ?: 0L
        // Full cost with the gold part turned into cash: price plus currency2Fen(score).
        val discountAmount = goodsBean.price + mPresenter.currency2Fen(goodsBean.score)
        val percent: Int
        val discountPrice: Long
        // With score 50: a balance of 80 goes here, gold shown is capped at 50, percent is 100,
        // and the price is just price. A balance of 20 takes the else branch: percent = 100*20/50
        // = 40 and price = price + currency2Fen(50) - currency2Fen(20). A balance of exactly 50
        // also takes the else branch, giving 100 percent and price.
        if (currentGold > goodsBean.score) {
            discountPrice = discountAmount - mPresenter.currency2Fen(goodsBean.score)
            currentGold = goodsBean.score
            percent = 100
        } else {
            // Score 0 would divide by zero, so percent is set to 0; with a positive balance and
            // score 0 the first branch gives 100 instead.
            percent = if (goodsBean.score == 0L) {
                0
            } else {
                (100 * currentGold / goodsBean.score).toInt()
            }
            discountPrice = discountAmount - mPresenter.currency2Fen(currentGold)
        }

        tv_bottom_total_price.text = ShopUtils.convertPriceDisplay(context, goodsBean.price)
        // Goods with no gold part show only the cash price, without the plus sign and gold text.
        if (goodsBean.score == 0L) {
            tv_bottom_total_gold.visibility = View.GONE
            tv_bottom_total_price_add.visibility = View.GONE
        } else {
            tv_bottom_total_gold.visibility = View.VISIBLE
            tv_bottom_total_price_add.visibility = View.VISIBLE
            tv_bottom_total_gold.text = goodsBean.score.toString() + goldName
        }
        // 价格进度条描述
        tv_goods_orgin_price.text = getString(R.string.goods_price_des_format,
                ShopUtils.convertPriceToStr(context, goodsBean.market_price),
                goodsBean.score,
                mPresenter.goldName,
                ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(goodsBean.score)))
        val currentPriceStr = getString(R.string.goods_now_price_format, ShopUtils.convertPriceToStr(context, discountPrice))
        val currentfloatDes = getString(R.string.goods_foat_price_gold_format, currentGold, mPresenter.goldName, ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(currentGold)))
        // The bar gets the covered percentage plus the current price text and the gold-covered
        // text.
        pb_current_money.setProgress(percent, currentPriceStr, currentfloatDes)
        pb_current_money.visibility = View.VISIBLE
    }

    /**
     * 切换 tab 时，改变字体颜色
     */
    private fun updateTabColors(position: Int) {
        // The selected tab gets the main text color and the other the disabled color; positions
        // other than the two tabs change nothing.
        when (position) {
            TAB_DETAIL -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            TAB_COMMENT -> {
                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
        }
    }

    /**
     * 切换视频和图片的 banner 时，改变背景色字体色
     */
    private fun updateBannerTabs(position: Int) {
        // Only the backgrounds swap; both text colors stay the same in either branch. context!!
        // throws if the fragment is detached.
        when (position) {
            BANNER_VIDEO -> {
                txt_tab_video.background = ContextCompat.getDrawable(context!!, R.drawable.shape_bg_circle_theme)
                txt_tab_image.background = ContextCompat.getDrawable(context!!, R.drawable.shape_goods_categories_unchoose_circle)
                txt_tab_video.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                txt_tab_image.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
            }
            BANNER_IMAGE -> {
                txt_tab_video.background = ContextCompat.getDrawable(context!!, R.drawable.shape_goods_categories_unchoose_circle)
                txt_tab_image.background = ContextCompat.getDrawable(context!!, R.drawable.shape_bg_circle_theme)
                txt_tab_video.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                txt_tab_image.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
            }
        }
    }


    /**
     * isFromOrigin defaults to false, which is how the buy button calls it.
     */
    private fun checkBuyConditionIsOk(isFromOrigin: Boolean = false) {
        // When a logged-in user has no purchase conditions to show, the order page opens directly.
        // Otherwise the presenter sends a tourist to log in, or checks the conditions and answers
        // through checkBuyConditionSuccess.
        if (!ShopUtils.checkGoodsConditionShow(goodsBean) && mPresenter.isLogin()) {
            openOrderActivity(isFromOrigin)
        } else {
            // 提示购买规则
            mPresenter.checkBuyCondition(goodsBean, isFromOrigin)
        }
    }

    /**
     * The three single-argument setters load plain icons into the back, more and share views.
     */
    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * These overloads also tint the icon, which alphaChange uses to follow the scroll colors.
     */
    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * Hides the comment fragment once the sheet is fully hidden, and reports collapse and
     * expansion back to it.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    // commitAllowingStateLoss is used because a sheet state change can arrive
                    // after the state is saved, when commit would throw.
                    fragmentManager
                            .beginTransaction()
                            .hide(commentFragment!!)
                            .commitAllowingStateLoss()
                }
            }
        }

        /**
         * Only the exact end offsets 0 and 1 trigger the collapsed and expanded callbacks.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 0f) {
                onCommentHide()
                if (commentFragment != null) {
                    commentFragment!!.onCollapsed()
                }
            } else if (slideOffset == 1f) {
                if (commentFragment != null) {
                    commentFragment!!.onExpanded()
                }
            }
        }
    }

    /**
     * Labels depend on the role: an owner who is not an admin gets edit, delete and share; an
     * admin who is not the owner gets delete, the two top toggles and share; any other user gets
     * report and share. Items not offered get a blank label.
     */
    private fun showMoreMenu() {
        val isUserSelf = goodsBean.user_id == AppApplication.getMyUserId()
        val hasPermission = TSUerPerMissonUtil.getInstance().hasShopAdmin()
        val havDeletePermisson = hasPermission || isUserSelf
        // Decides the top toggle labels, and is captured so the click passes the state seen when
        // the menu opened.
        val hadTop = !goodsBean.topped_at.isNullOrEmpty()
        val hadTopClassify = !goodsBean.category_topped_at.isNullOrEmpty()

        moreMenuPopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (isUserSelf) R.string.edit else R.string.empty))
                .item2Str(getString(if (havDeletePermisson) R.string.delete else R.string.empty))
                .item3Str(getString(if (isUserSelf || hasPermission) {
                    R.string.empty
                } else {
                    R.string.report
                }))
                .item4Str(if (hasPermission) getString(if (hadTop) R.string.cancel_goods_top_to_all else R.string.goods_top_to_all) else "")
                .item5Str(if (hasPermission) getString(if (hadTopClassify) R.string.cancel_goods_top_to_classify else R.string.goods_top_to_classify) else "")
                .item6Str(getString(R.string.share_to_wechat))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreMenuPopup!!.dismiss()
                        SendGoodsActivity.startForResult(mActivity, goodsBean, REQUEST_EDIT_GOODS)
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreMenuPopup!!.dismiss()
                        showDeleteTipPopupWindow(getString(R.string.delete_goods), object : ActionPopupWindow.ItemClickListener {
                            override fun onItemClicked() {
                                // Runs only after confirmation; when the delete-success snack
                                // times out, snackViewDismissWhenTimeOut closes the page.
                                mPresenter.deleteGoods(goodsBean, hasPermission)
                            }
                        }, true)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // The report thumbnail is the first photo's image URL; an empty list or a
                        // missing image throws, which is caught and leaves the URL empty.
                        var url = ""
                        try {
                            url = goodsBean.photos[0].image.url
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        ReportActivity.start(context, ReportResourceBean(goodsBean.user, goodsBean.id!!.toString(),
                                goodsBean.title,
                                url,
                                goodsBean.top_text,
                                ReportType.GOODS)
                        )
                        moreMenuPopup!!.dismiss()
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // hadTop tells the presenter whether to cancel or set the top.
                        mPresenter.topAllOrCancel(hadTop, goodsBean)
                        moreMenuPopup!!.dismiss()
                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.topClassifyOrCancel(hadTopClassify, goodsBean)
                        moreMenuPopup!!.dismiss()
                    }
                })
                .item6ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.share(goodsBean)
                        moreMenuPopup!!.dismiss()
                    }
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreMenuPopup!!.dismiss()
                    }
                })
                .build()
        moreMenuPopup!!.show()
    }

    /**
     * Builds the photo selector once, with this fragment passed as both module arguments, and then
     * a new send menu on each call.
     */
    private fun showSendMenu() {
        if (photoSelector == null) {
            val photoSeletorImplModule = PhotoSeletorImplModule(this, this, 0)
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(photoSeletorImplModule)
                    .build()
                    .photoSelectorImpl()
        }
        sendMenuPopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendMenuPopup!!.hide()
                        openSendDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendMenuPopup!!.hide()
                        // The static page name lets the event subscriber below forward only picks
                        // started here; at most 9 images can be chosen.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = GoodsDetailContainerFragment::class.java.simpleName
                        photoSelector!!.getPhotoListFromSelector(9, null)
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendMenuPopup!!.hide()
                    }
                })
                .build()
        sendMenuPopup!!.show()
    }

    /**
     * Opens the send-dynamic page with the goods attached and no photos.
     */
    private fun openSendDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        // Type 1 is the text-only path; getPhotoSuccess uses 0.
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.goodsBean = goodsBean
        SendDynamicActivity.start(context, sendDynamicDataBean)
    }

    /**
     * Shows the refresh icon and starts its frame animation; hideLeftTopLoading reverses both.
     */
    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
    }

    /**
     * The base class reads these three flags; setUseSatusbar being true also enables
     * adjustToolbarPadding.
     */
    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * The bound is the pager's current child view count, not the adapter's page count; positions
     * outside 0..childCount-1 are ignored.
     */
    fun selectTab(position: Int) {
        if (position >= 0 && position <= mVpFragment.childCount - 1) {
            mVpFragment.setCurrentItem(position, false)
        }
    }

    /**
     * 视频文件是否存在
     */
    private fun isVideoFileExists(dynamicPublishBean: SendDynamicDataBean?): Boolean {
        // A null bean gives false; otherwise the result is whether the bean's video path exists on
        // disk.
        return if (dynamicPublishBean == null) {
            false
        } else FileUtils.isFileExists(dynamicPublishBean.getVideoInfo().getPath())

    }

    /**
     * The icon and label follow goodsBean.isLiked.
     */
    private fun updateCollectionView() {
        bt_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(context, if (goodsBean.isLiked) R.mipmap.ico_goods_collected else R.mipmap.ico_goods_collect), null, null)
        bt_collect.text = getString(if (goodsBean.isLiked) R.string.dynamic_list_collected_dynamic else R.string.dynamic_list_collect_dynamic)
    }

    /**
     * Grows the toolbar by the status bar height and pads its top by the same amount so its
     * content sits below the status bar.
     */
    private fun adjustToolbarPadding() {
        if (setUseSatusbar()) {
            rl_toolbar.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rl_toolbar.setPadding(rl_toolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), rl_toolbar.paddingRight, rl_toolbar.paddingBottom)
        }
    }

    /**
     * 订阅点击事件
     */
    private fun bindClickEvents() {
        // throttleFirst passes only the first click in each one-second window, and bindToLifecycle
        // ends each subscription with the fragment's lifecycle.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            setLeftClick()
        }
        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            showMoreMenu()
        }

        RxView.clicks(txt_tab_video).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            bannerPager.setCurrentItem(BANNER_VIDEO, false)
        }
        RxView.clicks(txt_tab_image).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            bannerPager.setCurrentItem(BANNER_IMAGE, false)
        }

        RxView.clicks(tv_tab_detail).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            mVpFragment?.setCurrentItem(TAB_DETAIL, false)
        }
        RxView.clicks(tv_tab_comment).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            mVpFragment?.setCurrentItem(TAB_COMMENT, false)
        }

        // The cast assumes the app bar's layout params carry a GoodsDetailBehavior; the !! below
        // throws otherwise.
        behavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as GoodsDetailBehavior?
        behavior!!.setOnRefreshChangeListener(object : GoodsDetailBehavior.onRefreshChangeListener {
            /**
             * 标题栏随滑动改变颜色
             */
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                // Past 0.4 the toolbar turns solid white with its divider; below that it takes the
                // behavior's background color. Every icon is tinted with titleIconColor, and any
                // exception is printed and swallowed.
                try {
                    tv_name.setTextColor(titleColor)
                    if (point > 0.4) {
                        rl_toolbar.setBackgroundResource(R.color.white)
                        v_line_toolbar.visibility = View.VISIBLE
                    } else {
                        v_line_toolbar.visibility = View.GONE
                        rl_toolbar.setBackgroundColor(bgColor)
                    }
                    setToolBarLeftImage(R.mipmap.ico_title_back_white, titleIconColor)
                    setToolBarRightImage(R.mipmap.topbar_more_white, titleIconColor)
                    setToolBarRightLeftImage(R.mipmap.music_ico_share, titleIconColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * 开始刷新
             */
            override fun doRefresh() {
                // Only a tab fragment implementing RefreshListener refreshes with the page;
                // currentPosition comes from the tab pager's listener.
                if (mFragmentList[currentPosition] is RefreshListener) {
                    (mFragmentList[currentPosition] as RefreshListener).onRefresh()
                }
                // 刷新本页面的数据
                if (mPresenter != null) {
                    mPresenter.updateCurrentGoods(goodsBean, false, false, false)
                }
                // The animation stops right after the requests are issued, not when their data
                // arrives.
                stopRefreshAnimation()
            }

            /**
             * 商品详情页的刷新完成
             */
            override fun stopRefresh() {
                (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
                // Ends the pull-refresh icon shown by the behavior.
                iv_goods_detail_refresh.visibility = View.GONE
            }

            override fun onRefreshShow() {
            }
        })

        // 评论
        RxView.clicks(bt_comment).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            // isCan_comment lets the presenter check further; otherwise the one-comment-per-order
            // tip is shown.
            if (goodsBean.isCan_comment) {
                mPresenter.checkCanComment(goodsBean)
            } else {
                // 一次订单只能评论一次
                showAuditTipPopupWindow(getString(R.string.one_order_can_comment_once))
            }
        }
        // 聊天
        RxView.clicks(bt_chat).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            // Chat opens with the owner's id as a string and the goods attached, unless the goods
            // are deleted.
            if (TextUtils.isEmpty(goodsBean.deleted_at)) {
                ChatActivity.start(mActivity, goodsBean.user_id.toString(), 1, goodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }
        // 收藏
        RxView.clicks(bt_collect).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            if (TextUtils.isEmpty(goodsBean.deleted_at)) {
                mPresenter.doCollect(goodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }

        // 兑换购买
        RxView.clicks(bt_buy).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            if (TextUtils.isEmpty(goodsBean.deleted_at)) {
                checkBuyConditionIsOk()
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }

        // Opens the gold wallet without the deleted check the other buttons use.
        RxView.clicks(bt_buy_origin).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            startActivity(Intent(mActivity, MineCoinsActivity::class.java))
        }
    }

    /**
     * After a success snack times out, a message equal to the delete-success text closes the page;
     * other messages leave it open.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity == null) {
            return
        }
        if (prompt === Prompt.SUCCESS) {
            if (getString(R.string.delete_success) == message) {
                mActivity.finish()
            }
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail_container
    }

    /**
     * Set in initBannerPager; the banner tab clicks use it.
     */
    private lateinit var bannerPager: ViewPager

    /**
     * Returns an integer resource id, not a height.
     */
    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    /**
     * Finds the tab strip and tab pager in the root view, applies the base class tab settings, and
     * binds the two fragments from initFragments.
     */
    private fun initTabs(view: View?) {
        mTsvToolbar = view!!.findViewById<View>(R.id.tsv_toolbar) as TabSelectView
        mVpFragment = view.findViewById<View>(R.id.vp_fragment) as ViewPager

        mTsvToolbar.setXOffset(xOffset)
        mTsvToolbar.setYOffset(yOffset)
        mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.tabChoosedTextSize)
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
        mTsvToolbar.setAdjustMode(isAdjustMode())
        mTsvToolbar.setTabSpacingStart(tabSpacing())
        mTsvToolbar.setIndicatorMode(setIndicatorMode())

        mTsvToolbar.setLeftClickListener(this, object : TabSelectView.TabLeftRightClickListener {
            override fun buttonClick() {
                setLeftClick()
            }
        })
        // tab 类型
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        // 标题栏左侧的图标
        mTsvToolbar.setLeftImg(0)
        // tab 内容
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.adapter = tsViewPagerAdapter
        // A limit of 2 covers both pages, so neither tab is torn down when switching.
        mVpFragment.offscreenPageLimit = 2

        updateTabColors(0)
        // Tracks the selected tab for doRefresh and recolors the tab labels.
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateTabColors(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Shows the video and image switch only when there is more than one entry and the first is a
     * video: [video, image, image] shows it with two banner fragments, while [image] hides it and
     * builds one.
     */
    private fun initBannerPager(view: View?) {
        if (goodsBean.photos.size > 1 && goodsBean.photos[0].video != null) {
            ll_tab_banner.visibility = View.VISIBLE
        } else {
            ll_tab_banner.visibility = View.GONE
        }
        bannerPager = view!!.findViewById<ViewPager>(com.cometoask.www.R.id.vp_banner_fragment)!!

        // A new adapter on each call, bound to the refilled bannerFragments list.
        bannerAdapter = TSViewPagerAdapter(childFragmentManager)
        bannerAdapter.bindData(buildBannerFragments())
        bannerPager.adapter = bannerAdapter
        bannerPager.offscreenPageLimit = 2

        updateBannerTabs(0)
        bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateBannerTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Draws in order: banner if asked, tabs if asked, goods info, then the owner's avatar, name,
     * follow button and collect state. goodsBean.user must be non-null, as it is read directly.
     */
    private fun refreshGoodsViews(isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean) {
        bt_collect.visibility = View.VISIBLE
        if (isNeedRefreshBanner) {
            initBannerPager(view)
        }
        if (isNeedInitViewPager) {
            initTabs(view)
        }
        updateGoodsInfoViews()

        val whiteBaseColor = ContextCompat.getColor(context!!, R.color.white)
        ImageUtils.loadCircleUserHeadPicWithBorder(goodsBean.user, iv_user_avatar, resources.getDimensionPixelOffset(R.dimen.border), whiteBaseColor, resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar))

        iv_user_avatar.setVerifyVisible(View.GONE)
        RxView.clicks(iv_user_avatar).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PersonalCenterFragment.startToPersonalCenter(context, goodsBean.user)
        }
        tv_user_name.text = goodsBean.user.name
        RxView.clicks(tv_user_name).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PersonalCenterFragment.startToPersonalCenter(context, goodsBean.user)
        }
        // Goods owned by the logged-in user hide the follow button; only other owners get a follow
        // state.
        if (goodsBean.user.user_id != null && goodsBean.user.user_id == AppApplication.getMyUserId()) {
            iv_user_follow.visibility = View.GONE
        } else {
            iv_user_follow.visibility = View.VISIBLE
            updateFollowState()
        }
        RxView.clicks(iv_user_follow).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mPresenter.handleUserFollowState(goodsBean.user)
        }

        updateCollectionView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Replays the picked-photo intent as a successful REQUEST_PICK_PHOTO result, but only when the
     * selector exists and this page started the pick.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (photoSelector != null &&
                GoodsDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME
                ) {
            photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_PICK_PHOTO, Activity.RESULT_OK, data)
        }
    }

    /**
     * 下拉刷新时，当前 tab 的 fragment 实现此接口即可一起刷新
     */
    interface RefreshListener {
        /**
         * Called from doRefresh on the current tab's fragment during a pull refresh.
         */
        fun onRefresh()
    }

    companion object {


        /**
         * 商品标签页
         */
        const val TAB_DETAIL = 0
        /**
         * 评论标签页
         */
        const val TAB_COMMENT = 1
        /**
         * 视频列表 tab
         */
        const val BANNER_VIDEO = 0
        /**
         * 图集列表 tab
         */
        const val BANNER_IMAGE = 1
        /**
         * Request code passed to SendGoodsActivity.startForResult from the edit item of the more
         * menu.
         */
        const val REQUEST_EDIT_GOODS = 1058
        /**
         * 创建商品详情容器 fragment
         *
         * @param bundle
         * @return
         */
        fun newInstance(bundle: Bundle?): GoodsDetailContainerFragment {
            // The bundle is stored as-is; initData reads the goods from it under
            // GoodsDetailActivity.BUNDLE_DATA_GOODS.
            val goodsDetailContainerFragment = GoodsDetailContainerFragment()
            goodsDetailContainerFragment.arguments = bundle
            return goodsDetailContainerFragment
        }
    }
}
