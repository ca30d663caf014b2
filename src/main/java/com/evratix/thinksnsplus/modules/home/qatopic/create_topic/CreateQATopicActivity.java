/*
 * Opens a placeholder question-topic screen. start builds an explicit Intent from the calling
 * activity, copies any extras onto it and launches it; onCreate then shows only the title string
 * in a TextView and does not read the extras.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * Creating a question topic: the screen opens with the extras it is given, if any.
 */
public class CreateQATopicActivity extends AppCompatActivity {
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, CreateQATopicActivity.class);
        // A null Bundle is skipped rather than passed to putExtras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.create_qa_topic);
        setContentView(title);
    }
}
