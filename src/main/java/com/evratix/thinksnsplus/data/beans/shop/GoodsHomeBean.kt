package com.evratix.thinksnsplus.data.beans.shop

/**
 * 商品首页数据
 */
data class GoodsHomeBean(
        var free: GoodsBean? = null,
        var paid: GoodsBean? = null,
        var new: GoodsBean? = null
)
