/*
 * Holds one price option for a VIP card.
 */
package com.evratix.thinksnsplus.data.beans.vip

/**
 * @description vip 价格配置
 */
class VipCostBean {
    /**
     * Length in months, normally one of COST_MONTH, COST_SEASON or COST_YEAR.
     */
    var duration = COST_MONTH // 月
    var choosed: Boolean = false// 默认选中
    var enable: Boolean = false// 后台控制是否显示，不进行整卡处理
    var currency: Int = 0// 货币类型，默认rmb分
    var price: Float = 0f

    companion object{
        var COST_MONTH=1
        var COST_SEASON=3
        var COST_YEAR=12
    }
}
