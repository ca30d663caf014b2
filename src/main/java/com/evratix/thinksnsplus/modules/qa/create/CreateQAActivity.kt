package com.evratix.thinksnsplus.modules.qa.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.R

/**
 * Asking a question: the screen opens with the question id it is given (0 for a new one).
 */
class CreateQAActivity : AppCompatActivity() {
    companion object {
        const val BUNDLE_QA_ID = "bundle_qa_id"

        fun start(activity: Activity, qaId: Long) {
            activity.startActivity(Intent(activity, CreateQAActivity::class.java).putExtra(BUNDLE_QA_ID, qaId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.send_qa) })
    }
}
