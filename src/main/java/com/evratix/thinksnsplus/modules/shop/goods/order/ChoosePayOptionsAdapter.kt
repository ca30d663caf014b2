/*
 * Shows a list of option strings and highlights at most the one at selectedIndex. A tap changes
 * the choice, redraws every row and tells the single optional listener. selectedIndex starts at
 * the constructor value; -1, or any index outside the list, means no row is highlighted.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.thinksnsplus.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The options of a goods item, one of them chosen; tapping the chosen one again leaves none
 * chosen (the listener then hears index -1 and an empty value).
 */
class ChoosePayOptionsAdapter(context: Context, options: List<String>, private var selectedIndex: Int)
    : CommonAdapter<String>(context, R.layout.item_choose_pay_option, options) {

    private var onItemChoosedListener: OnItemChoosedListener? = null

    init {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Example: with 2 chosen, tapping 2 gives -1 and the listener gets (-1, "");
                // tapping 0 then gives 0 and the listener gets (0, options[0]).
                selectedIndex = if (position == selectedIndex) -1 else position
                // A full redraw makes the old row lose its highlight as well as the new row
                // gaining it.
                notifyDataSetChanged()
                onItemChoosedListener?.onItemChoosed(selectedIndex, if (selectedIndex < 0) "" else mDatas[position])
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
    }

    fun setOnItemChoosedListener(listener: OnItemChoosedListener) {
        onItemChoosedListener = listener
    }

    override fun convert(holder: ViewHolder, option: String, position: Int) {
        holder.setText(R.id.tv_pay_option, option)
        holder.getConvertView().setBackgroundResource(if (position == selectedIndex) R.drawable.shape_goods_category_choosed
        else R.drawable.shape_goods_category_unchoose)
    }

    interface OnItemChoosedListener {
        fun onItemChoosed(index: Int, value: String)
    }
}
