package com.evratix.thinksnsplus.modules.wallet.integration.recharge

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.R

/**
 * Buying gold; its own features are this screen's, not the callers'.
 */
class IntegrationRechargeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.setText(R.string.wallet_recharge)
        setContentView(title)
    }
}
