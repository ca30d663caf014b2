package com.evratix.thinksnsplus.modules.home.mainapp;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields MainAppPresenter inherits from BasePresenter and AppBasePresenter, then its own
 * repository fields. It keeps providers rather than instances, so every injectMembers call asks
 * them again.
 */
public final class MainAppPresenter_MembersInjector implements MembersInjector<MainAppPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

    public final Provider<InfoRepository> infoRepositoryProvider;

    public final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<QARepository> qaRepositoryProvider;

    public MainAppPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider,
            Provider<InfoRepository> infoRepositoryProvider,
            Provider<BaseCircleRepository> baseCircleRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider,
            Provider<KownledgeRepository> kownledgeRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<QARepository> qaRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.allAdvertListBeanGreenDaoImplProvider = allAdvertListBeanGreenDaoImplProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
        this.activitiesRepositoryProvider = activitiesRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.qaRepositoryProvider = qaRepositoryProvider;
    }

    public static MembersInjector<MainAppPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider,
            Provider<InfoRepository> infoRepositoryProvider,
            Provider<BaseCircleRepository> baseCircleRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider,
            Provider<KownledgeRepository> kownledgeRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<QARepository> qaRepositoryProvider) {
        return new MainAppPresenter_MembersInjector(
                applicationProvider,
                baseDynamicRepositoryProvider,
                allAdvertListBeanGreenDaoImplProvider,
                infoRepositoryProvider,
                baseCircleRepositoryProvider,
                activitiesRepositoryProvider,
                kownledgeRepositoryProvider,
                shopRepositoryProvider,
                qaRepositoryProvider);
    }

    @Override
    public void injectMembers(MainAppPresenter instance) {
        // A null instance throws before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members come first, BasePresenter before AppBasePresenter, and the subclass
        // fields after. Whatever injectMethods triggers can rely on application being set, but not
        // on baseDynamicRepository or any field assigned below it.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The fields are assigned directly, so MainAppPresenter must keep them non-private. If a
        // provider throws, every field after it stays unset.
        instance.mAllAdvertListBeanGreenDao = allAdvertListBeanGreenDaoImplProvider.get();
        instance.mInfoRepository = infoRepositoryProvider.get();
        instance.mCircleRepository = baseCircleRepositoryProvider.get();
        instance.mActivitiesRepository = activitiesRepositoryProvider.get();
        instance.mKownledgeRepository = kownledgeRepositoryProvider.get();
        instance.mShopRepository = shopRepositoryProvider.get();
        instance.mQARepository = qaRepositoryProvider.get();
    }
}
