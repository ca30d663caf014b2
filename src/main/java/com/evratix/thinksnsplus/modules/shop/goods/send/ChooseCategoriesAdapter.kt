/*
 * Binds each goods category to a tag row and draws it as chosen or unchosen from the category's
 * isChoosed flag.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.support.v4.content.ContextCompat
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The goods categories as round tags; the chosen one is drawn in the theme colour.
 */
class ChooseCategoriesAdapter(context: Context, datas: ArrayList<GoodsCategoriesBean>) : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_category, datas) {

    override fun convert(holder: ViewHolder, category: GoodsCategoriesBean, position: Int) {
        val name = holder.getTextView(R.id.tv_category_name)
        name.text = category.name
        // Both branches set the background and the text colour. A recycled row that was chosen
        // before is therefore redrawn as unchosen instead of keeping its old look.
        name.setBackgroundResource(if (category.isChoosed) R.drawable.shape_goods_category_choosed else R.drawable.shape_goods_category_unchoose)
        name.setTextColor(ContextCompat.getColor(mContext, if (category.isChoosed) R.color.white else R.color.important_for_content))
    }
}
