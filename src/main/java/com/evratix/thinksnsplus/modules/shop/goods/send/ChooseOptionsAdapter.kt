/*
 * Turns each option string into a tag view for a FlowLayout. Taps on a tag's cancel mark go by
 * position to the registered OnCancelClickListener, and this class never edits the option list
 * itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * The goods options as tags with a cancel mark; an empty option is the "add" tag.
 */
class ChooseOptionsAdapter(private val context: Context, options: ArrayList<String>) : TagAdapter<String>(options) {

    /**
     * The field is read when the tap happens, so a listener set after the tags are drawn still
     * hears it. While the field is null, cancel taps do nothing.
     */
    private var onCancelClickListener: OnCancelClickListener? = null

    fun setOnCancelClickListener(listener: OnCancelClickListener) {
        onCancelClickListener = listener
    }

    override fun getView(parent: FlowLayout, position: Int, option: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_goods_option, parent, false)
        // The !! fails with NullPointerException if item_goods_option lacks either of these ids.
        val text = view.findViewById<TextView>(R.id.tv_option)!!
        val cancel = view.findViewById<View>(R.id.iv_option_cancel)!!
        // An empty option shows the add text with its cancel mark hidden, so this adapter offers
        // no way to remove it.
        if (TextUtils.isEmpty(option)) {
            text.setText(R.string.add_option)
            cancel.visibility = View.GONE
        } else {
            text.text = option
            cancel.visibility = View.VISIBLE
            cancel.setOnClickListener { onCancelClickListener?.onCancelClick(position) }
        }
        return view
    }

    interface OnCancelClickListener {
        fun onCancelClick(position: Int)
    }
}
