/*
 * Describes one education record (school, college, major, location) whose children list nests more
 * records of the same type, forming a tree of any depth.
 */
package com.evratix.thinksnsplus.data.beans

import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties only, recursing into each
 * child record.
 */
@Parcelize
data class EducationSchoolBean(
        var id: Int = 0,
        var school_name: String? = null,
        var college_name: String? = null,
        var major_name: String? = null,
        var pro_name: String? = null,
        var name: String? = null,
        var country: String? = null,
        var province: String? = null,
        var city: String? = null,
        var children: ArrayList<EducationSchoolBean>? = null
):BaseListBean()
