/*
 * Shows a screen whose only content is a TextView with the send dynamic title, built in code.
 * start() is the way in: it opens the screen from any Context and carries the given
 * SendDynamicDataBean as an extra under SEND_DYNAMIC_DATA.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * Publishing a dynamic: the screen opens with what the dynamic starts with.
 */
public class SendDynamicActivity extends AppCompatActivity {
    public static final String SEND_DYNAMIC_DATA = "send_dynamic_data";

    public static void start(Context context, SendDynamicDataBean sendDynamicDataBean) {
        context.startActivity(new Intent(context, SendDynamicActivity.class).putExtra(SEND_DYNAMIC_DATA, sendDynamicDataBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is inflated; this TextView is the whole content view.
        TextView title = new TextView(this);
        title.setText(R.string.send_dynamic);
        setContentView(title);
    }
}
