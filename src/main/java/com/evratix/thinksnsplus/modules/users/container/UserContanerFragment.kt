package com.evratix.thinksnsplus.modules.users.container

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evratix.thinksnsplus.R

/**
 * A tab page of the home screen; it shows its name.
 */
class UserContanerFragment : Fragment() {
    companion object {
        fun newInstance(): UserContanerFragment = UserContanerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.users)
            }
}
