/*
 * Builds a new HardWordRepository on each get() call, taking its HardWordDao from the given
 * provider at that moment.
 */
package app.raltarix;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HardWordRepositoryFactory implements Provider {
    private final Provider<HardWordDao> daoProvider;

    public HardWordRepositoryFactory(Provider<HardWordDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static HardWordRepositoryFactory create(Provider<HardWordDao> daoProvider) {
        return new HardWordRepositoryFactory(daoProvider);
    }

    @Override
    public HardWordRepository get() {
        // Nothing is cached, so each call yields a separate repository and asks daoProvider again.
        return new HardWordRepository(daoProvider.get());
    }
}
