/*
 * Holds the top-level VIP settings: a global switch, the three tier cards and a link for redeeming
 * codes.
 */
package com.evratix.thinksnsplus.data.beans.vip

import com.google.gson.annotations.SerializedName

/**
 * @description vip总配置
 */
class VipConfigBean {

    /**
     * Maps the JSON key "switch" onto isVipSwitch.
     */
    @SerializedName("switch")
    var isVipSwitch =false
    lateinit var config: VipLevelConfigBean
    var exchange = ""// vip兑换码链接

    class VipLevelConfigBean {
        lateinit var low: VipCardBean
        lateinit var middle: VipCardBean
        lateinit var high: VipCardBean
    }
}
