package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.evratix.thinksnsplus.R

/**
 * Creating an event: the screen opens with the event id it is given (0 for a new one).
 */
class CreateActivitiesActivity : AppCompatActivity() {
    companion object {
        const val BUNDLE_ACTIVITY_ID = "bundle_activity_id"

        fun start(activity: Activity, activityId: Long) {
            activity.startActivity(Intent(activity, CreateActivitiesActivity::class.java).putExtra(BUNDLE_ACTIVITY_ID, activityId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.activity) })
    }
}
