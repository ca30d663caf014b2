/*
 * Runs the shop home list as a two-column grid, with GoodsListPresenter calling back through
 * GoodsListContract.View. The current keywords and chosen category are offered through getKeyWords
 * and currenCategoryId, so changing either is followed only by a refresh. initView injects the
 * presenter and sets up the grid, the search box and the horizontal category strip. initData then
 * asks for the categories and the top advert, whose answers arrive in updateGoodsCategories and
 * showTopAdvert.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.DaggerGoodsListPresenterComponent
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListContract
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenterModule
import com.evratix.thinksnsplus.modules.shop.goods.send.ChooseCategoriesAdapter
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_goods_home.*

/**
 * The shop home: all goods in two columns under a search box, the shop's top advert and the goods
 * categories. Searching or choosing a category (again: all of them) loads the list anew; a goods item
 * opens its detail.
 */
class GoodsHomeFragment : TSListFragment<GoodsListContract.Presenter, GoodsBean>(), GoodsListContract.View {

    @Inject
    lateinit var mGoodsListPresenter: GoodsListPresenter

    // Null means no keyword filter. doSearch stores blank input as null, so searching with an
    // empty box clears the filter.
    private var keywords: String? = null
    // categoriesAdapter holds this same list, so it is refilled in place and never replaced. A
    // click leaves at most one entry chosen.
    private val categories = ArrayList<GoodsCategoriesBean>()
    private lateinit var categoriesAdapter: ChooseCategoriesAdapter

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_home

    override fun setCenterTitle(): String = getString(R.string.shop)

    override fun setUseStatusView(): Boolean = false

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    // The same spacing is used horizontally and vertically between grid cells.
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        return GridDecoration(spacing, spacing)
    }

    /** Injection runs first, so mPresenter is set before the list asks for its first page. */
    override fun initView(rootView: View) {
        DaggerGoodsListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsListPresenterModule(GoodsListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        // Set after super.initView, so this two-column grid is the layout manager the list ends up
        // with.
        mRvList.layoutManager = GridLayoutManager(context, 2)

        // Only the keyboard's search action starts a search. Returning false lets the editor's
        // default action handling still run.
        et_goods_search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(v.text.toString())
            }
            false
        }

        categoriesAdapter = ChooseCategoriesAdapter(context!!, categories)
        categoriesAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The new state is read before the reset, so tapping the chosen category unchooses
                // it. For example, with category 2 chosen, tapping 2 gives chosen=false and leaves
                // none chosen, while tapping 3 chooses only 3.
                val chosen = !categories[position].isChoosed
                for (category in categories) {
                    category.isChoosed = false
                }
                categories[position].isChoosed = chosen
                categoriesAdapter.notifyDataSetChanged()
                // Reloads the list so the new category choice takes effect.
                refreshList()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
        rv_goods_categories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_goods_categories.adapter = categoriesAdapter
    }

    override fun initData() {
        super.initData()
        mPresenter.getGoodsCategories()
        mPresenter.getShopTopAdvert()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = GoodsListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // position indexes mListDatas directly, because the adapter was built on that same
                // list.
                GoodsDetailActivity.start(mActivity, mListDatas[position])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
        return adapter
    }

    private fun refreshList() {
        // The spinner is shown before onRefresh, so reloads from search or category look like a
        // pull-to-refresh.
        mRefreshlayout.isRefreshing = true
        onRefresh()
    }

    override fun getKeyWords(): String? = keywords

    override fun getType(): Int = 0

    override fun getUserId(): Long? = null

    override fun doSearch(keywords: String) {
        // For example, typing "abc" sets keywords to "abc", while clearing the box and searching
        // sets null again.
        this.keywords = if (TextUtils.isEmpty(keywords)) null else keywords
        refreshList()
    }

    // The id of the first chosen category, or null when none is chosen.
    override val currenCategoryId: Long?
        get() = categories.firstOrNull { it.isChoosed }?.id

    // Refilled in place because the adapter shares this list. A previous choice survives only if
    // the new data marks it chosen.
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        categories.clear()
        categories.addAll(data)
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun showTopAdvert(data: RealAdvertListBean?) {
        // A null advert hides the image so it takes no space. Otherwise the image is shown and
        // loaded.
        iv_goods_top_advert.visibility = if (data == null) View.GONE else View.VISIBLE
        if (data != null) {
            ImageUtils.loadImageDefault(iv_goods_top_advert, data.image)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): GoodsHomeFragment = GoodsHomeFragment()
    }
}
