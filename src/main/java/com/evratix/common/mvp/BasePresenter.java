/*
 * Base for presenters. It holds the view given to the constructor, the injected application and a
 * bag of subscriptions. After field injection the injector calls setupListeners, which registers
 * this presenter with its view. onDestroy ends all subscriptions added through addSubscrebe.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the application; once injected it hands itself to its view.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mRootView;
    protected Application mApplication;
    protected final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    @SuppressWarnings("unchecked")
    @Inject
    void setupListeners() {
        mRootView.setPresenter(this);
    }

    public V getRootView() {
        return mRootView;
    }

    public Application getApplication() {
        return mApplication;
    }

    protected void addSubscrebe(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes and drops every held subscription but leaves the composite usable
        // for later additions.
        mCompositeSubscription.clear();
    }
}
