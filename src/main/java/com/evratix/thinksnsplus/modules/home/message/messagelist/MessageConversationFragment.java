/*
 * Fragment whose whole view is a single centred TextView showing the message string resource.
 * newInstance takes no arguments.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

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
public class MessageConversationFragment extends Fragment {
    public static MessageConversationFragment newInstance() {
        return new MessageConversationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with no layout, and a new TextView is returned each time the
        // view is created.
        TextView page = new TextView(getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(R.string.message);
        return page;
    }
}
