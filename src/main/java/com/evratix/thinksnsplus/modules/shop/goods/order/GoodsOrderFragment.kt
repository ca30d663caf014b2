/*
 * Shows the order confirmation screen for one shop good and hands the final order to the
 * presenter. initView reads the good and the full-price flag from the arguments. initData then
 * wires the listeners, builds the pay rows, asks the presenter for addresses and fills in the
 * good. Each quantity change goes through the text watcher into refreshSummary, which reprices the
 * order and rebuilds the pay rows. The confirm tap checks address, option and pay way, locks the
 * button and calls goPay, and the presenter answers through showPayResultPop and
 * updatePayButtonState. The chosen pay way is saved under "recharge_integration_way" and restored
 * when the pay rows are rebuilt.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import kotlinx.android.synthetic.main.fragment_goods_order.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Fragment for the order confirmation screen; it is both the contract's View and the listener for
 * the option chooser. It keeps the purchase state (count, option, address, pay way, score used) in
 * fields, and the presenter reads that state through goPay arguments and checkIsBuyOrigin.
 */
class GoodsOrderFragment : TSFragment<GoodsOrderContract.Presenter>(), GoodsOrderContract.View, ChoosePayOptionsAdapter.OnItemChoosedListener {

    /**
     * Must arrive in the arguments under GOODS_DATA_KEY, because initView reads order_min_qty
     * right after the arguments block and a missing value cannot be read there.
     */
    private lateinit var goodsBean: GoodsBean

    /**
     * Set only by showAddress; while it is null, the confirm tap stops at the set-address prompt.
     */
    private var goodsAddress: GoodsAddressBean? = null

    /**
     * The three popups are kept so that onBackPressed can close whichever one is showing and
     * onDestroyView can dismiss all of them.
     */
    private var payResultPopup: PayResultPopwindow? = null
    private var goodsBuyLimitPopup: ActionPopupWindow? = null
    private var payReadingPopup: PayReadingPopWindow? = null

    // 支付方式
    private var payWay: String? = null

    /**
     * Currency name from the presenter, appended to score amounts and used in the
     * insufficient-balance texts.
     */
    private var goldName: String? = null

    /**
     * Preset to the first option when the good has options, and replaced by onItemChoosed.
     */
    private var selectedOption: String? = null

    private var optionsAdapter: ChoosePayOptionsAdapter? = null

    /**
     * Read from IS_ORIGIN_KEY; when true, pricing uses market_price only and the score rows are
     * hidden.
     */
    private var isBuyOrigin = false // 是否以原价购买 (不使用货币抵用)

    /**
     * Stays null until refreshSummary runs in score mode; canPay treats null with a zero cash
     * price as nothing to pay, and the value is passed to goPay as given.
     */
    private var usedScore: Int? = null
    /**
     * Starts at 1 and is reset from order_min_qty in initView; the buttons and the text watcher
     * keep it in step with tv_goods_num.
     */
    private var buyCount = 1

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order
    }

    override fun setStatusbarGrey(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        if (arguments != null) {
            goodsBean = arguments!!.getParcelable<GoodsBean>(GOODS_DATA_KEY) as GoodsBean
            isBuyOrigin = arguments!!.getBoolean(IS_ORIGIN_KEY, false)
        }
        // 设置默认购买数量
        buyCount = if (goodsBean.order_min_qty == 0) 1 else goodsBean.order_min_qty
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        mIvRefresh = mRootView.findViewById(R.id.iv_refresh)
        tv_toolbar_center.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // Read before any price text is built, because refreshSummary appends this name to score
        // amounts.
        goldName = mPresenter.goldName
        tv_toolbar_center.text = getString(R.string.sure_order)
        tv_toolbar_left.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back), null, null, null)
        // Both pay labels share one format string, filled with the pay name.
        ck_wxpay.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay.text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))
    }

    override fun initData() {
        adjustToolbarPadding()
        // Must be set before bindClickListeners, because subscribing the quantity watcher can run
        // refreshSummary, and through it setupPayTypes, which reads mSystemConfigBean.
        mSystemConfigBean = mPresenter.systemConfigBean
        bindClickListeners()
        et_mark_content.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val space = resources
                .getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content.etContent
                .setPadding(space, space, space, space)
        overscroll.setBottomOverScrollEnable(false)
        // Runs once more after the watcher, so the pay rows exist even if no summary refresh has
        // happened yet.
        setupPayTypes()
        // The address list comes back through updateDefaultAddress, which fills goodsAddress.
        mPresenter.getAddress()
        bindGoods()
    }

    /**
     * bind goods data
     */
    private fun bindGoods() {
        // With options, the first option is preselected so that the confirm check passes without a
        // tap; without options the chooser and its divider are removed.
        if (goodsBean.options != null && !goodsBean.options.isEmpty()) {
            rv_goods_options.visibility = View.VISIBLE
            v_line_center.visibility = View.VISIBLE
            // The last argument gives the initially chosen index, 0, matching selectedOption
            // below.
            optionsAdapter = ChoosePayOptionsAdapter(context!!, goodsBean.options, 0)
            rv_goods_options.adapter = optionsAdapter
            optionsAdapter!!.setOnItemChoosedListener(this)
            selectedOption = goodsBean.options[0]
            persistPayWay()
        } else {
            rv_goods_options.visibility = View.GONE
            v_line_center.visibility = View.GONE
        }
        try {
            // A missing photo or url only logs the error, and the picture stays at its default.
            ImageUtils.loadImageDefault(iv_goods_pic,
                    goodsBean.photos[0].image.url)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }

        tv_goods_name.text = goodsBean.title
        // The limit tip is shown only when some limit is set, and the title is cut to one line to
        // leave room for it.
        if (goodsBean.order_min_qty > 0 || goodsBean.buy_limit_days > 0 || goodsBean.buy_limit_qty > 0) {
            tv_goods_name.setSingleLine(true)
            tv_goods_name.ellipsize = TextUtils.TruncateAt.END
            tv_goods_limit_tip.visibility = View.VISIBLE
            tv_goods_limit_tip.text = SendGoodsFragment.buildLimitText(context!!, goodsBean.order_min_qty, goodsBean.buy_limit_days, goodsBean.buy_limit_qty)
        }
    }

    /**
     * set toolbar padding if need
     */
    private fun adjustToolbarPadding() {
        // setUseSatusbar returns true in this class, so the toolbar is always pushed down by the
        // status bar height.
        if (setUseSatusbar()) {
            val layoutParams = rl_toolbar_container.layoutParams as Toolbar.LayoutParams
            layoutParams.topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    private fun bindClickListeners() {
        // Each click stream uses throttleFirst, so repeated taps inside the window are dropped.
        RxView.clicks(tv_toolbar_left).throttleFirst(1, TimeUnit.SECONDS).subscribe { mActivity.finish() }

        RxView.clicks(bt_sure).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // False only when there is something to pay and no way is chosen; for example, when
            // the score covers the whole price, canPay is false and this check passes without a
            // pay way.
            val hasPayWayChoosed = !(canPay() && payWay == null)
            val hasAddress = goodsAddress != null
            val hasOptionChoosed = if (goodsBean.options != null && !goodsBean.options.isEmpty()) selectedOption != null && !selectedOption!!.isEmpty() else true

            // The pay way is saved before validation, so it persists even when a check below
            // fails.
            if (payWay != null) {// 保存支付方式
                SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
            }

            // Checks run in the order address, option, pay way, and only the first failing one
            // shows a prompt.
            if (!hasAddress) {
                showGoodsBuyLimitPop(getString(R.string.pz_set_address))
                return@subscribe
            }

            if (!hasOptionChoosed) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_goods_option))
                return@subscribe
            }

            if (!hasPayWayChoosed) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_pay_type))
                return@subscribe
            }

            // Stays disabled until updatePayButtonState runs, so a second tap cannot send another
            // order meanwhile; an empty remark is passed as null.
            bt_sure.isEnabled = false
            // go pay
            mPresenter.goPay(payWay, goodsBean, buyCount, goodsAddress!!, if (et_mark_content.inputContent.isNullOrEmpty()) null else et_mark_content.inputContent, selectedOption, checkIsBuyOrigin(), usedScore)
        }


        // 微信支付
        RxView.clicks(ll_wxpay).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            selectWechat()
        }

        // 支付宝支付
        RxView.clicks(ll_alipay).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            selectAlipay()
        }

        // Only score mode writes the count into the field here; in full-price mode the field keeps
        // its layout text.
        if (!checkIsBuyOrigin()) {// 使用货币抵用
            tv_goods_num.setText(buyCount.toString())
        }
        // 默认选中最后位置
        tv_goods_num.setSelection(tv_goods_num.text.length)
        // 新增收货地址
        RxView.clicks(tv_add_address).throttleFirst(1, TimeUnit.SECONDS).subscribe { openAddAddress() }
        // 选择收获地址
        RxView.clicks(iv_arrow).throttleFirst(1, TimeUnit.SECONDS).subscribe { openAddressList() }
        // The address row opens the add screen while the add prompt is visible (no address yet),
        // and the list screen otherwise.
        RxView.clicks(rl_address).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (tv_add_address.visibility == View.VISIBLE) {
                openAddAddress()
            } else {
                openAddressList()
            }
        }

        // 增加商品数量
        RxView.clicks(iv_goods_num_add).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // There is no upper bound here; the setText below re-runs the text watcher, which caps
            // the count at 999.
            buyCount += 1
            tv_goods_num.setText(buyCount.toString())
            tv_goods_num.setSelection(buyCount.toString().length)
        }
        // 减少商品数量
        RxView.clicks(iv_goods_num_reduce).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // The count floors at 1, whatever order_min_qty is set.
            buyCount -= 1
            if (buyCount <= 1) {
                buyCount = 1
            }
            tv_goods_num.setText(buyCount.toString())
            tv_goods_num.setSelection(buyCount.toString().length)
        }
        // 输入商品数量
        RxTextView.afterTextChangeEvents(tv_goods_num).subscribe { event ->
            if (event.editable() == null || event.editable()!!.isEmpty()) {
                // An empty field is reset to "1"; the setText fires the watcher again, and that
                // pass parses the count.
                tv_goods_num.setText("1")
                return@subscribe
            }
            val numStr = event.editable().toString()
            // A leading zero is removed, and the setText triggers a new pass: "05" becomes "5". A
            // lone "0" is parsed as a count of 0.
            if (numStr.startsWith("0") && numStr.length > 1) {
                val substring = numStr.substring(1)
                tv_goods_num.setText(substring)
                tv_goods_num.setSelection(substring.length)
                return@subscribe
            }
            buyCount = Integer.parseInt(numStr)
            val limitCount = 999 // 不限购数量
            // Typing 1000 rewrites the field to "999", and the next pass sets buyCount to 999 and
            // refreshes.
            if (buyCount > limitCount) {
                tv_goods_num.setText(limitCount.toString())
                tv_goods_num.setSelection(limitCount.toString().length)
                return@subscribe
            }
            refreshSummary()
        }
    }

    private fun refreshSummary() {
        // The minus icon shows as disabled once the count is at 1.
        iv_goods_num_reduce.setImageResource(if (buyCount > 1) R.mipmap.ico_mall_subtract else R.mipmap.ico_reduce_disable)
        // Full-price mode charges market_price times count only; for example, market_price 1500
        // with count 2 formats 3000. Delivery is shown as 0 and the score rows are hidden.
        if (checkIsBuyOrigin()) {
            tv_score_max_title.visibility = View.GONE
            tv_score_max.visibility = View.GONE
            tv_score_useful.visibility = View.GONE
            tv_score_useful_title.visibility = View.GONE
            tv_goods_price.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, goodsBean.market_price), buyCount,
                    ShopUtils.convertPriceToStr(context, buyCount.toLong() * goodsBean.market_price))
            tv_goods_express.text = String.format(getString(R.string.goods_price_str), "0")
            tv_final_add.visibility = View.GONE
            tv_final_score.visibility = View.GONE
            tv_final_price.text = getString(R.string.goods_price_str,
                    ShopUtils.convertPriceToStr(context, buyCount.toLong() * goodsBean.market_price))

        } else {
            // The score balance comes from the logged-in user's currency sum each time this runs.
            val userBean = AppApplication.getmCurrentLoginAuth().user
            val currencyBean = userBean.currency
            val totalScroe = currencyBean.sum
            //总价
            val totalPrice = (goodsBean.price + mPresenter.currency2Fen(goodsBean.score)) * buyCount
            val finalPrice: Long
            // The score wanted is score per item times count. With score 100 and count 2 it is
            // 200: a balance of 500 covers it, and 200 is taken off. A balance of 150 only lets
            // 150 be used, and the rest is paid in cash.
            var usedScore = (goodsBean.score * buyCount).toLong()// 使用的货币
            // The comparison is strict, but a balance equal to the score wanted gives the same
            // result through the else branch.
            if (totalScroe > usedScore) {// 可以抵顶所有金币
                finalPrice = totalPrice - mPresenter.currency2Fen(usedScore)
            } else {
                usedScore = totalScroe
                finalPrice = totalPrice - mPresenter.currency2Fen(totalScroe)
            }
            // Stored for canPay and goPay.
            this.usedScore = usedScore.toInt()
            tv_goods_express.text = String.format(getString(R.string.goods_price_str), "0")
            tv_final_price.text = getString(R.string.goods_price_str, ShopUtils.convertPriceToStr(context, finalPrice))
            tv_final_score.text = (usedScore.toString() + goldName)
            tv_goods_price.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, goodsBean.market_price), buyCount,
                    ShopUtils.convertPriceToStr(context, buyCount.toLong() * goodsBean.market_price))
            // The score rows show the per-item score value times the count, and then the value of
            // the score actually used with the balance left over.
            tv_score_max.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(goodsBean.score)), buyCount,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(buyCount.toLong() * goodsBean.score)))
            tv_score_useful.text = getString(R.string.goods_caculate_score_str,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(usedScore)),
                    totalScroe - usedScore, goldName)
        }
        // Pay rows are rebuilt after every repricing, because canPay depends on buyCount and
        // usedScore.
        setupPayTypes()
        persistPayWay()
    }

    private fun persistPayWay() {
        if (payWay != null) {// 保存支付方式
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
        }
    }

    private fun setupPayTypes() {
        if (canPay()) {
            ll_pay_type_container.visibility = View.VISIBLE
            // 充值选项金额
            val settings = mSystemConfigBean.currency.settings
            if (!TextUtils.isEmpty(settings.rechargeoptions)) {
                val rechargeOptions = ArrayList<ChooseDataBean>()
                val data = mSystemConfigBean.currency.settings.rechargeoptions
                        .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().filter { !TextUtils.isEmpty(it) }
                for (value in data) {
                    try {
                        val mData = ChooseDataBean()
                        mData.text = getString(R.string.money_format,
                                PayConfig.realCurrencyFen2Yuan(
                                        java.lang.Double.parseDouble(value)))
                        rechargeOptions.add(mData)
                    } catch (e: Throwable) {
                    }
                }
            }
            // The allowed pay types come from the wallet recharge config; a null list leaves both
            // rows hidden or blank.
            val payTypes = ArrayList<String>()
            val recharge = mSystemConfigBean.wallet.recharge
            if (recharge.types != null) {
                payTypes.addAll(mSystemConfigBean.wallet.recharge.types.toList())
            }
            // Either "wechat" or "wx" enables the WeChat row.
            if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                // 微信支付
                ll_wxpay.visibility = View.VISIBLE
            } else {
                ll_wxpay.visibility = View.GONE
            }
            if (payTypes.contains("alipay")) {
                // 支付宝
                ll_alipay.visibility = View.VISIBLE
            } else {
                // The Alipay row is made INVISIBLE rather than GONE, so its space stays reserved.
                ll_alipay.visibility = View.INVISIBLE
            }
            // 如果已经是选中状态，则不需要重新选择
            if (payWay != null) {
                return
            }
            // A saved "AlipayOrder" becomes "alipay" and "WechatOrder" becomes "wechat". With
            // nothing saved, the empty value falls through to the WeChat default when the config
            // offers it; otherwise payWay stays null.
            val payType = (SharePreferenceUtils.getString(mActivity, "recharge_integration_way") ?: "").removeSuffix("Order").lowercase()
            if (!TextUtils.isEmpty(payType) && payTypes.contains(payType)) {
                selectPayWay(payType)
            } else {
                // 默认选中微信支付
                if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                    selectPayWay("wx")
                }
            }

        } else {
            // When there is nothing to pay, the rows are hidden and the pay way is cleared, so
            // goPay gets null.
            ll_pay_type_container.visibility = View.GONE
            payWay = null
        }
    }

    /**
     * Takes the short names from the config or preferences; any other string selects nothing.
     */
    private fun selectPayWay(payType: String) {
        if ("alipay" == payType) { // 支付方式
            selectAlipay()
        } else if ("wechat" == payType || "wx" == payType) {
            selectWechat()
        }
    }

    /**
     * check is can show pay view
     */
    private fun canPay(): Boolean {
        // Full price needs payment when market_price is above 0. In score mode a cash price above
        // 0 always needs payment; with a zero cash price, payment is needed only when the balance
        // falls short. For example, score 100 × 2 = 200 against usedScore 150 gives true.
        if (checkIsBuyOrigin()) {// 以原价购买的情况
            return goodsBean.market_price > 0
        } else {
            if (goodsBean.price <= 0) { // 不设置支付的情况
                if (usedScore == null) {
                    return false
                } else {
                    return usedScore!!.toLong() < goodsBean.score * buyCount
                }
            }
        }
        return true
    }

    /**
     * 使用支付宝支付
     */
    private fun selectAlipay() {
        // This suffixed value is what goPay receives and what is saved, and setupPayTypes strips
        // the suffix again on restore.
        payWay = "AlipayOrder"
        rb_select_wxpay.isChecked = false
        rb_select_alipay.isChecked = true
        ck_alipay.setTextColor(ContextCompat.getColor(context!!,
                R.color.important_for_content))
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!,
                R.color.colorW3))
        persistPayWay()
    }

    /**
     * 微信支付
     */
    private fun selectWechat() {
        payWay = "WechatOrder"
        rb_select_wxpay.isChecked = true
        rb_select_alipay.isChecked = false
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!,
                R.color.important_for_content))
        ck_alipay.setTextColor(ContextCompat.getColor(context!!,
                R.color.colorW3))

        persistPayWay()
    }

    /**
     * open add address activity
     */
    private fun openAddAddress() {
        // Request code 1008 is matched in onActivityResult.
        startActivityForResult(Intent(mActivity, AddGoodsAddressActivity::class.java), 1008)
    }

    /**
     * open address list activity
     */
    private fun openAddressList() {
        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)
        val bundle = Bundle()
        // The current address, if any, goes with the list request; the result comes back under
        // request code 1010.
        bundle.putBoolean(GoodsAddressListActivity.BUNDLE_IS_LOOK, true)
        if (goodsAddress != null) {
            bundle.putParcelable(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS,
                    goodsAddress)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 1010)
    }

    /**
     * Part of the view contract, so the presenter reads the same full-price flag that drives
     * pricing here.
     */
    override fun checkIsBuyOrigin(): Boolean {
        return isBuyOrigin
    }

    override fun getCurrentActivity(): Activity {
        return mActivity
    }

    /**
     * Builds a new popup on each call and replaces the stored one; its single button only hides
     * it.
     */
    override fun showGoodsBuyLimitPop(tipStr: String) {
        goodsBuyLimitPopup = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        goodsBuyLimitPopup!!.hide()
                    }
                }).build()
        goodsBuyLimitPopup!!.show()
    }

    /**
     * Recomputes the summary first, because the user's score balance may have changed. The
     * defaults are the failure texts, so an unknown result code shows as a failure, and the tip
     * colour stays 0 except on success.
     */
    override fun showPayResultPop(payResult: Int, errorTipStr: String?) {
        dismissSnackBar()
        refreshSummary()
        var resultImageRes = R.mipmap.img_pay_failure
        var firstStr = getString(R.string.go_exchange)
        var secondStr = getString(R.string.back_to_home)
        var tip = getString(R.string.pay_fail)
        var tipColor = 0
        when (payResult) {
            RESULT_SUCCESS -> {
                tip = getString(R.string.pay_success)
                resultImageRes = R.mipmap.img_pay_succeed
                tipColor = R.color.pay_result_success_color
            }

            RESULT_FAILURE -> {
                tip = getString(R.string.pay_fail)
                firstStr = getString(R.string.go_exchange)
                secondStr = getString(R.string.back_to_home)
                resultImageRes = R.mipmap.img_pay_failure
            }
            RESULT_INSUFFICIENT_BALANCE -> // 余额不足
            {
                tip = getString(R.string.insufficient_balance_format, goldName)
                firstStr = getString(R.string.do_task_get_gold, goldName)
                secondStr = getString(R.string.go_recharge)
                resultImageRes = R.mipmap.img_pay_insufficient
            }
        }
        payResultPopup = PayResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(resultImageRes)
                .oneText(firstStr)
                .twoText(secondStr)
                .errorTip(errorTipStr)
                .imageTip(tip)
                .imageTipColor(tipColor)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter(View.OnClickListener {
                    // After an insufficient balance, the first button opens the coins screen;
                    // otherwise it re-enables the confirm button so the user can retry.
                    if (payResult == RESULT_INSUFFICIENT_BALANCE) {
                        startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                    } else { // 更新支付按钮
                        payResultPopup!!.dismiss()
                        updatePayButtonState()
                    }
                    payResultPopup!!.dismiss()
                }).onTwoClickLisenter(View.OnClickListener {
                    // After an insufficient balance, the second button opens recharge; otherwise
                    // it goes to the home screen.
                    if (payResult == RESULT_INSUFFICIENT_BALANCE) {
                        startActivity(Intent(mActivity, IntegrationRechargeActivity::class.java))
                    } else {
                        payResultPopup!!.dismiss()
                        startActivity(Intent(mActivity, HomeActivity::class.java))
                    }
                    payResultPopup!!.dismiss()
                }).build()
        payResultPopup!!.show()
    }

    /**
     * An empty list shows the add prompt. Otherwise the first address flagged as default is used,
     * or the first element when none is flagged.
     */
    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        if (goodsAddressBeans.isEmpty()) {
            tv_add_address.visibility = View.VISIBLE
        } else {
            var defaultAddress: GoodsAddressBean? = null
            for (goodsAddressBean in goodsAddressBeans) {
                if (goodsAddressBean.isIs_default) {
                    defaultAddress = goodsAddressBean
                    break
                }
            }

            if (defaultAddress != null) {
                this.showAddress(defaultAddress)
            } else {
                this.showAddress(goodsAddressBeans[0])
            }
        }
    }

    /**
     * 显示地址
     *
     * @param address
     */
    private fun showAddress(address: GoodsAddressBean) {
        // Storing the address here is what lets the confirm check pass, and the rows switch from
        // the add prompt to the address details.
        goodsAddress = address
        iv_addres.visibility = View.VISIBLE
        iv_phone.visibility = View.VISIBLE
        iv_arrow.visibility = View.VISIBLE
        tv_name.visibility = View.VISIBLE
        tv_address.visibility = View.VISIBLE
        tv_add_address.visibility = View.GONE
        // Two spaces separate the name and the phone number.
        tv_name.text = address.name + "  " + address.phone
        var addressText = ""
        // City and county are joined to detail with no separator and skipped when empty; city "A",
        // county "B", detail "C" give "ABC".
        if (!address.city.isNullOrEmpty()) {
            addressText += address.city
        }

        if (!address.county.isNullOrEmpty()) {
            addressText += address.county
        }

        addressText += address.detail
        addressText = addressText.trim()
        tv_address.text = addressText
        persistPayWay()
    }

    override fun updatePayButtonState() {
        bt_sure.isEnabled = true
    }

    /**
     * The index is ignored; only the chosen option's text is kept.
     */
    override fun onItemChoosed(index: Int, value: String) {
        selectedOption = value
        persistPayWay()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that are not OK, or that have no extras or no address parcel, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {

            val goodsAddressBean = data.extras!!
                    .getParcelable<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS) ?: return

            // Both request codes only display the returned address; neither changes the default
            // address.
            when (requestCode) {
                1008 -> this.showAddress(goodsAddressBean)
                1010 ->
                    // 从收获地址选择过来的，就不用修改默认地址
                    this.showAddress(goodsAddressBean)
            }
        }
    }

    /**
     * Back closes the first visible popup, checked in the order result, limit, reading, and the
     * activity finishes only when none is showing.
     */
    override fun onBackPressed() {
        if (payResultPopup != null && payResultPopup!!.isShowing) {
            dismissPop(payResultPopup!!)
            return
        }

        if (goodsBuyLimitPopup != null && goodsBuyLimitPopup!!.isShowing) {
            dismissPop(goodsBuyLimitPopup!!)
            return
        }

        if (payReadingPopup != null && payReadingPopup!!.isShowing) {
            dismissPop(payReadingPopup!!)
            return
        }
        mActivity.finish()
    }

    /**
     * Popups are dismissed before the view goes away; the unset ones are passed as null.
     */
    override fun onDestroyView() {
        dismissPop(payResultPopup)
        dismissPop(goodsBuyLimitPopup)
        dismissPop(payReadingPopup)

        super.onDestroyView()
    }

    /**
     * The item listener comes from the caller, so what the reading popup's button does is decided
     * outside this class.
     */
    override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        payReadingPopup = PayReadingPopWindow.builder().isFocus(false)
                .desStr(des)
                .isOutsideTouch(true)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(l).build()
        payReadingPopup!!.show()
        persistPayWay()
    }

    /**
     * The result codes are the values that showPayResultPop switches on.
     */
    companion object {

        const val RESULT_SUCCESS = 0
        const val RESULT_FAILURE = 1
        const val RESULT_INSUFFICIENT_BALANCE = 2

        // 商品数据
        const val GOODS_DATA_KEY = "goods_data"
        // 是否以原价购买
        const val IS_ORIGIN_KEY = "is_origin"


        /**
         * The bundle should carry a GoodsBean under GOODS_DATA_KEY, and it may carry IS_ORIGIN_KEY
         * (default false).
         */
        fun newInstance(bundle: Bundle?): GoodsOrderFragment {
            val fragment = GoodsOrderFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
