package app.raltarix;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RaltaRixRepositoryFactory implements Provider {
    private final Provider<RaltaRixDao> daoProvider;

    public RaltaRixRepositoryFactory(Provider<RaltaRixDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static RaltaRixRepositoryFactory create(Provider<RaltaRixDao> daoProvider) {
        return new RaltaRixRepositoryFactory(daoProvider);
    }

    /**
     * Each call builds a new repository around a freshly provided DAO; nothing is cached here.
     */
    @Override
    public RaltaRixRepository get() {
        return new RaltaRixRepository(daoProvider.get());
    }
}
