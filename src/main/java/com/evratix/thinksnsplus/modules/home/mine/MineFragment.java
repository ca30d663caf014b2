/*
 * Builds the tab's page in code rather than from a layout. newInstance gives a fresh fragment with
 * no arguments, and onCreateView returns a centred TextView holding the R.string.mine text.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A tab page of the home screen; it shows its name.
 */
public class MineFragment extends Fragment {
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new TextView is made on every call, so a recreated view starts fresh.
        TextView page = new TextView(getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(R.string.mine);
        return page;
    }
}
