package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsHomeBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The shop on the server; answers arrive on the main thread.
 */
class ShopRepository @Inject constructor(serviceManager: ServiceManager) {
    private val mShopClient: ShopClient = serviceManager.shopClient

    fun getGoodsHomeData(): Observable<GoodsHomeBean> =
            mShopClient.getGoodsHomeData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> =
            mShopClient.getGoodsCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun createGoods(data: SendGoodsDataBean): Observable<GoodsBean> =
            mShopClient.createGoods(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /** Saves the form over the goods item data.goodsId. */
    fun updateGoods(data: SendGoodsDataBean): Observable<GoodsBean> =
            mShopClient.updateGoods(data.goodsId, data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /** The logged-in user's delivery addresses. */
    fun getAddressList(): Observable<List<GoodsAddressBean>> =
            mShopClient.getAddressList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun addAddress(address: GoodsAddressBean): Observable<GoodsAddressBean> =
            mShopClient.addAddress(address)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /** Orders the goods to the address; the server takes the gold used from the user's balance. */
    fun buyGoods(goodsId: Long, count: Int, address: GoodsAddressBean, remark: String?, option: String?,
                 isOrigin: Boolean, score: Int?, payWay: String?): Observable<Any> =
            mShopClient.buyGoods(goodsId, count, address.id, remark, option, isOrigin, score, payWay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /** A page of goods, narrowed by keyword, category and seller where given. */
    fun getGoodsList(keyword: String?, categoryId: Long?, userId: Long?, offset: Int, limit: Int): Observable<List<GoodsBean>> =
            mShopClient.getGoodsList(keyword, categoryId, userId, offset, limit).onMain()

    fun getGoodsDetail(id: Long): Observable<GoodsBean> = mShopClient.getGoodsDetail(id).onMain()

    /** The latest buyers of the goods item, with the time of their order as updated_at. */
    fun getGoodsBuyers(id: Long): Observable<List<UserInfoBean>> = mShopClient.getGoodsBuyers(id).onMain()

    fun collectGoods(id: Long, collect: Boolean): Observable<Any> =
            (if (collect) mShopClient.collectGoods(id) else mShopClient.cancelCollectGoods(id)).onMain()

    fun deleteGoods(id: Long): Observable<Any> = mShopClient.deleteGoods(id).onMain()

    /** Tops the goods item (or stops topping it) among all goods, or among its category's. */
    fun topGoods(id: Long, inCategory: Boolean, top: Boolean): Observable<GoodsBean> {
        val kind = if (inCategory) "category-top" else "top"
        return (if (top) mShopClient.topGoods(id, kind) else mShopClient.cancelTopGoods(id, kind)).onMain()
    }

    private fun <T> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
