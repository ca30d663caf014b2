/*
 * Shows one step of a two-step picker, schools first and then professions, built around one
 * EducationSchoolBean passed between screens under KEY_NEED_DATA. onCreate reads the bean and the
 * level, initView injects the presenter, and initData asks the presenter for the list using the
 * bean's location and id. Tapping a school copies its fields into the bean and opens a new
 * EducationActivity at LEVEL_PRO. Tapping a profession records it in the bean and enables the
 * confirm button, whose click hands the bean to CertificationInputActivity.
 */
package com.evratix.thinksnsplus.modules.certification.education

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

class EducationListFragment : TSListFragment<EducationContract.Presenter, EducationSchoolBean>(), EducationContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var mEducationListPresenter: EducationListPresenter

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    /**
     * This is the shared selection state. onCreate makes it non-null, so every !! read in this
     * class depends on onCreate having run first.
     */
    private var chooseEducationSchool: EducationSchoolBean? = null
    /**
     * The confirm action passes the current bean, which holds the school and profession names, to
     * CertificationInputActivity.
     */
    override fun setRightClick() {
        val intent = Intent(mActivity, CertificationInputActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(KEY_NEED_DATA, chooseEducationSchool)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    override val currenChooseEduBean: EducationSchoolBean
        get() = chooseEducationSchool!!
    private var currentLevel: Int = LEVEL_SCHOOL


    override val currenLevel: Int
        get() = currentLevel

    /**
     * Pull-to-refresh and load-more are both turned off, so each list is a single fixed page.
     */
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        // Builds the Dagger component with this fragment as the view. This puts
        // mEducationListPresenter in place before the base initView runs.
        DaggerEducationListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .educationListPresenterModule(EducationListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
        // At the profession level the confirm button is shown but stays disabled until the bean
        // has a pro_name. A bean that comes back with pro_name already set from an earlier pass
        // can be confirmed at once.
        if (currentLevel == LEVEL_PRO) {
            mToolbarRight.text = getString(R.string.determine)
            mToolbarRight.visibility = View.VISIBLE
            mToolbarRight.isEnabled = chooseEducationSchool!!.pro_name !== null
        } else {
            mToolbarRight.text = ""
        }
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(
                when (currentLevel) {
                    // Any other level falls back to the school title.
                    LEVEL_SCHOOL -> R.string.choose_school
                    LEVEL_PRO -> R.string.choose_pro
                    else -> R.string.choose_school
                })
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    /**
     * At LEVEL_PRO the id is the chosen school's id, which onItemClick copied into the bean, so
     * the request returns that school's professions.
     */
    override fun initData() {
        mPresenter.getListFromNet(chooseEducationSchool!!.country, chooseEducationSchool!!.province, chooseEducationSchool!!.city, chooseEducationSchool!!.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Appends to the rows already shown; a null list leaves the list unchanged.
     */
    override fun initEduBeanData(data: List<EducationSchoolBean>?) {
        if (data != null) {
            mListDatas.addAll(data)
            refreshData()
        }
    }

    override fun getAdapter(): CommonAdapter<EducationSchoolBean> {
        val schoolListAdapter = EducationAdapter(this, mListDatas)
        schoolListAdapter.setOnItemClickListener(this)
        return schoolListAdapter
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        when (currenLevel) {
            LEVEL_SCHOOL
            -> {
                // This compares the bean's own name, not school_name. When they differ, the tapped
                // school's name, location and id overwrite the bean. Example: with school_name "A"
                // and pro_name "X", tapping A keeps X, and tapping B clears X.
                if (mListDatas[position].name != chooseEducationSchool!!.name) {
                    // Another school's profession does not pair with this one.
                    if (mListDatas[position].name != chooseEducationSchool!!.school_name) chooseEducationSchool!!.pro_name = null
                    chooseEducationSchool!!.school_name = mListDatas[position].name
                    chooseEducationSchool!!.country = mListDatas[position].country
                    chooseEducationSchool!!.province = mListDatas[position].province
                    chooseEducationSchool!!.city = mListDatas[position].city
                    chooseEducationSchool!!.id = mListDatas[position].id
                }
                // Opens the profession step on every school tap, even when the bean was left as it
                // was.
                startEducationActivity(LEVEL_PRO)
            }
            LEVEL_PRO // 职业
            -> {
                chooseEducationSchool!!.pro_name = mListDatas[position].name
                // Resets id to 0 after a profession is picked, replacing the school id that was
                // used to fetch the professions.
                chooseEducationSchool!!.id = 0
                mToolbarRight.isEnabled = true
                refreshData()
            }
        }
        // Redraws the rows so the adapter highlights the new selection.
        refreshData()
    }

    /**
     * @param level 下级的等级
     */
    fun startEducationActivity(level: Int) {
        // The next step receives the same bean, the requested level and, when this fragment has
        // arguments, their result code.
        val intent = Intent(mActivity, EducationActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(KEY_NEED_DATA, chooseEducationSchool)
        if (arguments != null)
            bundle.putInt(KEY_NEED_RESULT_CODE, arguments!!.getInt(KEY_NEED_RESULT_CODE))
        bundle.putInt(KEY_CURRENT_LEVEL, level)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            chooseEducationSchool = arguments!!.getParcelable(KEY_NEED_DATA)
            // The level defaults to LEVEL_SCHOOL when the key is absent.
            currentLevel = arguments!!.getInt(KEY_CURRENT_LEVEL, LEVEL_SCHOOL)
        }
        // Without arguments or a bean, a fresh EducationSchoolBean is used, so later code never
        // sees a null selection.
        if (chooseEducationSchool == null)
            chooseEducationSchool = EducationSchoolBean()
    }

    companion object {


        const val KEY_NEED_DATA = "bundle_need_data"
        const val KEY_NEED_RESULT_CODE = "bundle_need_result_CODE"
        const val KEY_NEED_DATAS = "bundle_need_datas"
        const val KEY_CURRENT_LEVEL = "bundle_current_level"

        /**
         * These are the picker levels: schools come first, professions second.
         */
        const val LEVEL_SCHOOL = 1
        const val LEVEL_PRO = 2

        /**
         * The bundle becomes the arguments exactly as given, null included, and onCreate reads it.
         */
        fun newInstance(bundle: Bundle?): EducationListFragment {
            val fragment = EducationListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
