package com.evratix.thinksnsplus.modules.wallet.coins

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.R

/**
 * The user's gold; its own features (balance, earning) are this screen's, not the callers'.
 */
class MineCoinsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.setText(R.string.wallet_mine_coins)
        setContentView(title)
    }
}
