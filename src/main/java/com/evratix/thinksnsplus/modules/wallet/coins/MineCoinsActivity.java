package com.evratix.thinksnsplus.modules.wallet.coins;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * The user's gold wallet: shows the currency's name; earning and spending gold are this screen's
 * own features.
 */
public class MineCoinsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(SystemRepository.getGoldName(this));
        setContentView(name);
    }
}
