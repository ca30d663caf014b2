package com.evratix.common.base;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

/**
 * An activity with an injected presenter.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
}
