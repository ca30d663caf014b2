/*
 * Drives the event sign-up form. initView first reads the event id from the arguments and then
 * wires every listener. The nickname is prefilled from the logged-in user and locked, and each
 * text change in any field re-evaluates whether submit is enabled. A throttled tap validates the
 * phone and hands all fields to the presenter. On success the fragment shows a snackbar and posts
 * an EventBus update, and when that success snackbar times out the activity finishes.
 */
package com.evratix.thinksnsplus.modules.activities.join

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.RegexUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_join_events.*
import org.simple.eventbus.EventBus
import rx.functions.Action1

class JoinEventFragment : TSFragment<JoinEventContract.Presenter>(), JoinEventContract.View {

    /**
     * 活动id
     */
    private var eventId: Long = 0


    /**
     * Submit is enabled only when all three fields are non-empty; nickname "a", real name "" and
     * phone "1" leave it disabled. Text is not trimmed here, so whitespace counts as filled.
     */
    private fun checkFormFilled() { //检查报名表单是否填写完整
        bt_regist.isEnabled = !(TextUtils.isEmpty(et_nick_name.text.toString()) ||
                TextUtils.isEmpty(et_real_name.text.toString()) ||
                TextUtils.isEmpty(et_phone.text.toString()))
    }

    private fun bindEventListeners() {
        // This requires a logged-in user; the !! operators throw if the auth bean or its user is
        // null.
        et_nick_name.setText(AppApplication.getAuthBean()!!.user!!.name)
        et_nick_name.isEnabled = false
        // throttleFirst drops taps within one second of a handled tap, so double taps do not
        // submit twice; bindToLifecycle ends the subscription with the fragment.
        RxView.clicks(bt_regist) //
                .throttleFirst(1, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        //点击提交报名
                        val telphone = et_phone.text.toString()
                        // Only the trimmed number is validated, but the untrimmed field text is
                        // what gets submitted.
                        if (RegexUtils.isMobileSimple(telphone.trim())) {
                            mPresenter.submitJoinInfo(eventId, et_nick_name.text.toString(),
                                    et_real_name.text.toString(),et_phone.text.toString())

                        } else {
                            showSnackWarningMessage(getString(R.string.phone_number_toast_hint))
                        }
                    }
                })
        // RxBinding's textChanges emits the current text on subscribe, so the button state is
        // computed right away, including the prefilled nickname.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(et_nick_name).compose(this.bindToLifecycle<CharSequence>())
                .subscribe(object : Action1<CharSequence>{
                    override fun call(charSequence: CharSequence?) {
                        checkFormFilled()
                    }
                })
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(et_real_name).compose(this.bindToLifecycle<CharSequence>())
                .subscribe(object : Action1<CharSequence>{
                    override fun call(charSequence: CharSequence?) {
                        checkFormFilled()
                    }
                })
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(et_phone).compose(this.bindToLifecycle<CharSequence>())
                .subscribe(object : Action1<CharSequence>{
                    override fun call(charSequence: CharSequence?) {
                        checkFormFilled()
                    }
                })

    }

    override fun JoinResult(isSus: Boolean) {
        if (isSus) {
            showSnackSuccessMessage(getString(R.string.joined_sus))
            // Notifies EventBus subscribers registered under this tag.
            EventBus.getDefault().post("", "EVENT_UPDATE_EVENT_DETAIL")
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.title_join_event)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // arguments!! throws when the activity was started without extras, because newInstance
        // then received null.
        eventId = arguments!!.getLong(EVENT_ID_KEY, 0)
        bindEventListeners()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_join_events
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        // Only a success snackbar closes the screen; warnings and errors leave the form open for
        // another try.
        if (Prompt.SUCCESS === prompt) {
            mActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        const val EVENT_ID_KEY = "bundle_event_id"

        /**
         * The bundle, which may be null, becomes the arguments as is.
         */
        fun newInstance(bundle: Bundle?): JoinEventFragment {
            val fragment = JoinEventFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
