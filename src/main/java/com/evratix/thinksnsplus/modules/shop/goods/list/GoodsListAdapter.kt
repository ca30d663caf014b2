/*
 * Binds each GoodsBean into a two-column grid cell with a purchase-condition row, a title trimmed
 * to fit, price, optional gold score, market price and a square cover image. The cell width is
 * computed once and reused for both title fitting and image resizing. Taps on the condition button
 * are throttled and forwarded to the listener set through setOnDoConditionClickListener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TextViewUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class GoodsListAdapter(context: Context, datas: List<GoodsBean>) : CommonAdapter<GoodsBean>(context, R.layout.item_goods_list, datas) {

    private var clickListener: OnDoConditionButtonClickLisenler? = null

    /**
     * Width of one cell is screen width minus three mid spacings, halved with integer division;
     * e.g. 1080 px with 15 px spacing gives (1080 - 45) / 2 = 517.
     */
    private var itemWidth: Int = (DeviceUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3) / 2

    fun setOnDoConditionClickListener(l: OnDoConditionButtonClickLisenler) {
        clickListener = l
    }

    override fun convert(holder: ViewHolder, data: GoodsBean, position: Int) {
        // When ShopUtils rules the condition row out, the row is hidden, yet tv_done_condition
        // still shows whenever the goods carries any buy_conditions; otherwise the row shows its
        // tip texts and tv_done_condition is hidden.
        if (!ShopUtils.checkGoodsConditionShow(data)) {
            holder.setVisible(R.id.rl_condition,View.GONE)
            holder.setVisible(R.id.tv_done_condition,if (data.buy_conditions!=null)View.VISIBLE else View.GONE)
        } else {
            holder.setVisible(R.id.rl_condition,View.VISIBLE)
            // 设置条件
            holder.setText(R.id.tv_condition, ShopUtils.getBuyGoodsConditionTip(holder.convertView.context, data))
            holder.setText(R.id.tv_condition_done, ShopUtils.getBuyGoodsConditionHadDoneTip(holder.convertView.context, data))
            holder.setVisible(R.id.tv_done_condition,View.GONE)
            // The action label follows the first non-null condition in this order;
            // share_commodities and share_topics use the same label, as do topic_feeds and topics.
            if (data.buy_conditions!=null){
                if (data.buy_conditions.checkin !=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_checkIn)
                }else if (data.buy_conditions.comments!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_dynamic_comment)
                }else if (data.buy_conditions.invite_users!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_invite_user)
                }else if (data.buy_conditions.share_commodities!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_share_goods)
                }else if (data.buy_conditions.share_topics!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_share_goods)
                }else if (data.buy_conditions.topic_feeds!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_create)
                }else if (data.buy_conditions.topics!=null){
                    holder.setText(R.id.tv_do_condition,R.string.go_create)
                }
            }
        }

        // throttleFirst passes only the first tap in each one-second window; the listener is
        // called only when the goods has buy_conditions and gets the cover ImageView with the
        // bean, and errors are just printed.
        RxView.clicks(holder.getView(R.id.tv_do_condition))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    if (data.buy_conditions!=null){
                        clickListener?.onDoConditionClicked(holder.getImageViwe(R.id.iv_goods_pic),data)
                    }
                }, { throwable -> throwable.printStackTrace() })

        // 设置标题
        var title = holder.getTextView(R.id.tv_goods_name)
        // Number of title characters that fit on one line of the cell width minus two normal
        // spacings.
        var maxNumber = TextViewUtils.getLineMaxNumber(data.title, title.paint, itemWidth - context.resources.getDimensionPixelOffset(R.dimen.spacing_normal) * 2)
        // Scales the per-line count to the allowed lines, counting the last line at
        // LINE_FILL_RATIO; e.g. maxLines 2 and 12 per line give (1 + 0.6) * 12 = 19.2, truncated
        // to 19.
        maxNumber = (((title.maxLines -1 ) + LINE_FILL_RATIO) * maxNumber).toInt()

        // With a limit of 19, a 25-character title shows its first 19 characters plus the ellipsis
        // string; a limit of 0 leaves the title whole.
        if (maxNumber > 0 && data.title.length > maxNumber) {
            title.text = data.title.subSequence(0, maxNumber).toString() + context.getString(R.string.ellipsis)
        } else {
            title.text = data.title
        }
        holder.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(mContext, if (data.price == 0L) R.color.colorW3 else R.color.colorShopMoney))
        holder.setText(R.id.tv_goods_price, ShopUtils.convertPriceDisplay(mContext, data.price))
        // With no score the gold views become INVISIBLE rather than GONE, so they keep their space
        // in the layout.
        if (data.score > 0L) {
            holder.setVisible(R.id.tv_goods_gold,View.VISIBLE)
            holder.setVisible(R.id.tv_goods_gold_add,View.VISIBLE)
            holder.setVisible(R.id.tv_goods_gold_name,View.VISIBLE)
            holder.setText(R.id.tv_goods_gold, data.score.toString())
            holder.setText(R.id.tv_goods_gold_name, SystemRepository.getGoldName(context!!.applicationContext))
        }else{
            holder.setVisible(R.id.tv_goods_gold,View.INVISIBLE)
            holder.setVisible(R.id.tv_goods_gold_add, View.INVISIBLE)
            holder.setVisible(R.id.tv_goods_gold_name, View.INVISIBLE)
        }
        holder.setText(R.id.tv_market_prcie,mContext.getString(R.string.goods_origin_format,ShopUtils.convertPriceToStr(mContext, data.market_price)))

        var url : String? = null
        // The cover is the first photo resized to a square with itemWidth on each side; without
        // photos the url stays null and an empty string goes to the loader.
        if (data.photos != null && !data.photos.isEmpty()){
            url = ImageUtils.getImageResizeUrl(data.photos[0].image.vendor,data.photos[0].image.url,itemWidth,itemWidth,100)
        }

        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic),if (TextUtils.isEmpty(url)) "" else url)

    }

    interface OnDoConditionButtonClickLisenler{
        fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean)
    }

    companion object {
        /**
         * 第一行被占据的部分，例如当字数设置足够在占满第一行和占满第二行的一部分的时候，就应该考虑在显示文字加上往下走一行
         * 不然容易出现文字显示到一半就没了的情况
         */
        const val LINE_FILL_RATIO = 0.6
    }


}
