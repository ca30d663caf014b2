package com.evratix.thinksnsplus.modules.shortvideo.cover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

/**
 * The cover of a recorded video; it shows which video it was given. Choosing a frame as the cover
 * is this screen's own feature, not part of the screens that open it.
 */
class CoverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = TextView(this)
        video.text = intent.getStringArrayListExtra(VIDEO_PATHS)?.firstOrNull()
        setContentView(video)
    }

    companion object {
        const val REQUEST_CODE = 9998
        const val VIDEO_PATHS = "video_paths"

        /** The three flags shape the screen's own features, which this smallest form leaves out. */
        fun intentTo(activity: Activity, videoPaths: ArrayList<String>, canDelete: Boolean, isReload: Boolean, isFromDynamic: Boolean) {
            val intent = Intent(activity, CoverActivity::class.java)
            intent.putStringArrayListExtra(VIDEO_PATHS, videoPaths)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
