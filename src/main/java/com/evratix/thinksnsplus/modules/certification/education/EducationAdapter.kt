/*
 * Binds each school or profession entry to an item_area row, and reads the fragment's current
 * level and selection again on every bind. The level decides whether the arrow shows and which
 * stored name the row is compared with. A matching row is drawn bold in the highlight colour;
 * every other row is normal weight in colorW3.
 */
package com.evratix.thinksnsplus.modules.certification.education

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean
import com.evratix.thinksnsplus.modules.certification.education.EducationListFragment.Companion.LEVEL_PRO
import com.evratix.thinksnsplus.modules.certification.education.EducationListFragment.Companion.LEVEL_SCHOOL
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

internal class EducationAdapter(private val fragment: EducationListFragment, datas: List<EducationSchoolBean>) : CommonAdapter<EducationSchoolBean>(fragment.activity, R.layout.item_area, datas) {

    override fun convert(holder: ViewHolder, data: EducationSchoolBean, position: Int) {
        val tvArea = holder.getView<TextView>(R.id.tv_area)
        tvArea.text = data.name
        val currenChooseEduBean = fragment.currenChooseEduBean
        val currenLevel = fragment.currenLevel
        // Schools show an arrow because tapping one opens the profession list. Professions hide
        // the arrow with INVISIBLE, not GONE, so the row keeps its space.
        when (currenLevel) {
            LEVEL_SCHOOL
            -> holder.setVisible(com.cometoask.www.R.id.iv_arrow, View.VISIBLE)
            LEVEL_PRO // pro
            -> {
                holder.setVisible(com.cometoask.www.R.id.iv_arrow, View.INVISIBLE)
            }
            else -> {
            }
        }


        val isChoosed: Boolean
        // A row counts as chosen when its name equals school_name at LEVEL_SCHOOL or pro_name at
        // LEVEL_PRO. For example, with school_name "A", only the row named "A" is bold. Any other
        // level never highlights a row.
        when (currenLevel) {
            LEVEL_SCHOOL
            -> isChoosed = data.name == currenChooseEduBean.school_name
            LEVEL_PRO // 职业
            -> isChoosed = data.name == currenChooseEduBean.pro_name
            else -> isChoosed = false
        }
        holder.setTextColor(R.id.tv_area, ContextCompat.getColor(holder.convertView.context, if (isChoosed) R.color.important_for_content else R.color.colorW3))
        tvArea.typeface = Typeface.defaultFromStyle(if (isChoosed) Typeface.BOLD else Typeface.NORMAL)
    }
}
