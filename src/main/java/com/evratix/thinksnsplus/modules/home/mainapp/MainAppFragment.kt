/*
 * Home page fragment that builds its own Dagger component in onCreate. initView creates one
 * vertical section per kind of item under mLlMainCoanter, and initData shows the banner and asks
 * the presenter for each kind. Each View callback maps its beans to strings and replaces the rows
 * of its section through showRows. Goods rows open a detail screen, and user rows get a follow
 * toggle that goes through the presenter. An unread count is stored so the top-right badge is
 * right whether the count arrives before or after the view exists.
 */
package com.evratix.thinksnsplus.modules.home.mainapp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evratix.baseproject.widget.BadgeView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.home.main.MainFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.youth.banner.loader.ImageLoader

/**
 * The home page: the banner from the local advert store, then one section for each kind of item,
 * each filled when its request answers.
 */
class MainAppFragment : MainFragment<MainAppContract.Presenter>(), MainAppContract.View {
    companion object {
        fun newInstance(bundle: Bundle?): MainAppFragment = MainAppFragment().apply { arguments = bundle }
    }

    /**
     * Maps a section's title string resource id to its container, so a callback finds its section
     * by the same id used for the header. Filled in initView.
     */
    private val mSections = HashMap<Int, LinearLayout>()
    /**
     * Keeps a count set before the view exists, so initView can apply it to the badge.
     */
    private var mUnreadMessageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, which Android runs before onCreateView, so mPresenter is
        // set before the view is built.
        DaggerMainAppComponent.builder()
                .mainAppPresenterModule(MainAppPresenterModule(this))
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this)
    }

    override fun initView(rootView: View) {
        // The !! throws at once if the layout lacks the badge view. The stored count carries over
        // any setUnreadMessageCount call made before this point.
        rootView.findViewById<BadgeView>(R.id.v_top_right_tip)!!.setBadgeCount(mUnreadMessageCount)
        // Each section is a vertical LinearLayout whose child 0 is its header. showRows relies on
        // this by always keeping index 0.
        for (title in intArrayOf(R.string.activity, R.string.circles, R.string.goods, R.string.info,
                R.string.kownledge, R.string.send_qa, R.string.active_users)) {
            val section = LinearLayout(context)
            section.orientation = LinearLayout.VERTICAL
            section.addView(TextView(context).apply { setText(title) })
            mLlMainCoanter.addView(section)
            // Keyed by the same resource id the callbacks pass, for example R.string.goods for
            // onGoodsItemeCallBack.
            mSections[title] = section
        }
    }

    override fun initData() {
        showBanner()
        // All seven loaders are started together, and each section fills whenever its own reply
        // arrives.
        mPresenter.getActivityItems()
        mPresenter.getCircleItems()
        mPresenter.getGoodsItems()
        mPresenter.getInfoItems()
        mPresenter.getKownItems()
        mPresenter.getThemeItems()
        mPresenter.getUserItems()
    }

    /** The banner from the local advert store (again when the server's adverts arrive, once the page has its view). */
    fun showBanner() {
        // The ?. chain does nothing when mTopBanner is null, so an early call is ignored. Image
        // paths come from each advert's image field, in list order.
        mTopBanner?.setImages(mPresenter.getBannerAdvert().map { it.image })
                ?.setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                        // The path is cast to String, so the banner's images must be strings. The
                        // placeholder colour shows while an image loads.
                        Glide.with(context).load(path as String?).placeholder(R.color.general_for_line).into(imageView)
                    }
                })
                ?.start()
    }

    /** The unread messages, on the badge at the top right (once the page has its view). */
    fun setUnreadMessageCount(count: Int) {
        mUnreadMessageCount = count
        // view is null before onCreateView and after the view is destroyed. In those cases only
        // the stored count changes.
        view?.findViewById<BadgeView>(R.id.v_top_right_tip)?.setBadgeCount(count)
    }

    /**
     * Replaces a section's rows and returns the new TextViews in data order, so a caller can pair
     * row i with data[i].
     */
    private fun showRows(section: Int, rows: List<String?>): List<TextView> {
        // The !! throws if initView has not created the section yet, for example when a callback
        // arrives before the view exists.
        val container = mSections[section]!!
        // Removes every child after the header, including follow wrappers from an earlier load.
        // With a header plus three old rows this calls removeViews(1, 3). With only the header the
        // count is 0 and nothing is removed.
        container.removeViews(1, container.childCount - 1)
        // A null text shows as an empty row, so the row count always equals the list size.
        return rows.map { text -> TextView(context).apply { this.text = text }.also { container.addView(it) } }
    }

    override fun onActivityItemeCallBack(data: List<ActivitiesBean>) {
        showRows(R.string.activity, data.map { it.title })
    }

    override fun onCircleItemeCallBack(data: List<CircleListBean>) {
        showRows(R.string.circles, data.map { it.name })
    }

    override fun onGoodsItemeCallBack(data: List<GoodsBean>) {
        showRows(R.string.goods, data.map { it.title }).forEachIndexed { index, row ->
            val goods = data[index]
            // Goods without an id get no click listener, so they cannot open the detail screen.
            if (goods.id != null) row.setOnClickListener { GoodsDetailActivity.start(context!!, goods) }
        }
    }

    override fun onInfoItemeCallBack(data: List<InfoBean>) {
        showRows(R.string.info, data.map { it.title })
    }

    override fun onKownItemeCallBack(data: List<KownledgeBean>) {
        showRows(R.string.kownledge, data.map { it.title })
    }

    override fun onThemeItemeCallBack(data: List<QABean>) {
        showRows(R.string.send_qa, data.map { it.subject })
    }

    override fun onUserItemeCallBack(data: List<UserInfoBean>) {
        showRows(R.string.active_users, data.map { it.name }).forEachIndexed { index, row ->
            val user = data[index]
            val follow = TextView(context)
            follow.setText(if (user.follower) R.string.followed else R.string.follow)
            follow.setOnClickListener {
                // When handleTouristControl() returns true, the click is dropped without changing
                // the follow state.
                if (mPresenter.handleTouristControl()) return@setOnClickListener
                // The flag is flipped first, so the presenter call and the label both see the new
                // state. For example, false becomes true, followUser runs, and the label shows
                // followed.
                user.follower = !user.follower
                if (user.follower) mPresenter.followUser(user) else mPresenter.cancelFollowUser(user)
                follow.setText(if (user.follower) R.string.followed else R.string.follow)
            }
            val container = mSections[R.string.active_users]!!
            // The row must be detached before it is re-added inside the wrapper, because a view
            // can have only one parent. Wrappers are appended in data order, so the section still
            // matches the list.
            container.removeView(row)
            container.addView(LinearLayout(context).apply {
                // A width of 0 with weight 1 lets the name take the remaining width, leaving the
                // follow label at its natural size.
                addView(row, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(follow)
            })
        }
    }
}
