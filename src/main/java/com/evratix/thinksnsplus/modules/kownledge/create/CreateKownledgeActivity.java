/*
 * Launches the knowledge screen with a draft. start stores the draft in the Intent under
 * BUNDLE_KOWNLEDGE, and onCreate makes a TextView with the kownledge string the whole content,
 * leaving the extra unread.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;

/**
 * Publishing knowledge: the screen opens with the draft it is given, if any.
 */
public class CreateKownledgeActivity extends AppCompatActivity {
    /**
     * Whatever reads the draft back from the Intent must use this same key.
     */
    public static final String BUNDLE_KOWNLEDGE = "bundle_kownledge";

    public static void start(Activity activity, SendKownledgeBean draft) {
        // The cast selects the Parcelable overload of putExtra; a SendKownledgeBean that is not
        // Parcelable throws ClassCastException here.
        activity.startActivity(new Intent(activity, CreateKownledgeActivity.class).putExtra(BUNDLE_KOWNLEDGE, (Parcelable) draft));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.kownledge);
        setContentView(title);
    }
}
