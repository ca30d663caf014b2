/*
 * Shows the title of a resource being reported. start puts the ReportResourceBean into the Intent
 * under BUNDLE_REPORT_RESOURCE_DATA. onCreate reads it back under the same key as a Serializable
 * and shows its title in a plain TextView.
 */
package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * Reporting a resource: shows what is reported; writing and sending the report is this screen's own
 * feature.
 */
public class ReportActivity extends AppCompatActivity {
    public static final String BUNDLE_REPORT_RESOURCE_DATA = "bundle_report_resource_data";

    public static void start(Context context, ReportResourceBean reportResourceBean) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(BUNDLE_REPORT_RESOURCE_DATA, reportResourceBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the bean to arrive as a Serializable under the same key that start used.
        ReportResourceBean resource = (ReportResourceBean) getIntent().getSerializableExtra(BUNDLE_REPORT_RESOURCE_DATA);
        TextView title = new TextView(this);
        title.setText(resource.getTitle());
        setContentView(title);
    }
}
