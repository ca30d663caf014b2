/*
 * Sets the two field-injected advert stores of a SystemRepository that is already constructed.
 * injectMembers rejects a null instance, then asks each held provider for a value. It writes the
 * first into mAllAdvertListBeanGreenDao and the second into mRealAdvertListBeanGreenDao.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemRepository_MembersInjector implements MembersInjector<SystemRepository> {
    public final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

    public final Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

    /**
     * The providers are kept rather than their values, so each injectMembers call asks them again.
     * Whether repositories share one store depends on how those providers are bound.
     */
    public SystemRepository_MembersInjector(
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider,
            Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider) {
        this.allAdvertListBeanGreenDaoImplProvider = allAdvertListBeanGreenDaoImplProvider;
        this.realAdvertListBeanGreenDaoImplProvider = realAdvertListBeanGreenDaoImplProvider;
    }

    public static MembersInjector<SystemRepository> create(
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider,
            Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider) {
        return new SystemRepository_MembersInjector(
                allAdvertListBeanGreenDaoImplProvider, realAdvertListBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(SystemRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This is the store that SystemRepository.getAllAdverts writes each fetched advert space
        // into.
        instance.mAllAdvertListBeanGreenDao = allAdvertListBeanGreenDaoImplProvider.get();
        instance.mRealAdvertListBeanGreenDao = realAdvertListBeanGreenDaoImplProvider.get();
    }
}
