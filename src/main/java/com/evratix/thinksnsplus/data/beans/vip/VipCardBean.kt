/*
 * Describes one VIP card: its name, a tier tag from the three companion level strings, an on/off
 * flag and its priced durations.
 */
package com.evratix.thinksnsplus.data.beans.vip

/**
 * @description vip卡样式描述
 */
class VipCardBean {
    var name: String? = null// vip卡名字
    var level: String = LEVEL_LOW// 卡种类标识
    var enable: Boolean = false
    /**
     * Reading setting before it is assigned throws, since lateinit has no default.
     */
    lateinit var setting: List<VipCostBean>// 时限

    companion object {
        const val LEVEL_LOW = "low"
        const val LEVEL_MIDDLE = "middle"
        const val LEVEL_HIGH = "high"
    }
}
