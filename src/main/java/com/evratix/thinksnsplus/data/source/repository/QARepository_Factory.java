/*
 * Builds QARepository instances. Each get() call constructs a new repository with its no-argument
 * constructor. It then hands the repository to the members injector, which fills its injected
 * fields before the instance is returned.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QARepository_Factory implements Factory<QARepository> {
    public final MembersInjector<QARepository> membersInjector;

    public QARepository_Factory(MembersInjector<QARepository> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public QARepository get() {
        return MembersInjectors.injectMembers(membersInjector, new QARepository());
    }

    public static Factory<QARepository> create(MembersInjector<QARepository> membersInjector) {
        return new QARepository_Factory(membersInjector);
    }
}
