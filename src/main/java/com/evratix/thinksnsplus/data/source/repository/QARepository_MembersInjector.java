/*
 * Fills the injected field of a QARepository that already exists. injectMembers asks the held
 * QAClient provider for a value and stores it in mQAClient, so the repository can reach that
 * client after construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QARepository_MembersInjector implements MembersInjector<QARepository> {
    public final Provider<QAClient> qAClientProvider;

    public QARepository_MembersInjector(
            Provider<QAClient> qAClientProvider) {
        this.qAClientProvider = qAClientProvider;
    }

    public static MembersInjector<QARepository> create(
            Provider<QAClient> qAClientProvider) {
        return new QARepository_MembersInjector(
                qAClientProvider);
    }

    @Override
    public void injectMembers(QARepository instance) {
        // A null instance fails at once with NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mQAClient = qAClientProvider.get();
    }
}
