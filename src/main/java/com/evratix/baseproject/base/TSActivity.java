/*
 * Builds its content as a single frame with a fixed id, adds the subclass's fragment to it, then
 * calls componentInject. Back presses go to that fragment when it is a TSFragment and otherwise to
 * the activity.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.evratix.common.base.BaseActivity;
import com.evratix.thinksnsplus.R;

/**
 * An activity that hosts one fragment, the screen, and builds the screen's component once the
 * fragment exists.
 */
public abstract class TSActivity<P, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        mContanierFragment = getFragment();
        // commit only schedules the add, so componentInject runs before the fragment's view exists
        // and can set the presenter that initData uses.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mContanierFragment).commit();
        componentInject();
    }

    @Override
    public void onBackPressed() {
        // A TSFragment handles back itself, by default finishing the activity.
        if (mContanierFragment instanceof TSFragment) {
            ((TSFragment) mContanierFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    protected abstract F getFragment();

    protected abstract void componentInject();
}
