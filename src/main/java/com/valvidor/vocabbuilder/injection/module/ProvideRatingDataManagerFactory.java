/*
 * Supplies RatingDataManager by passing a RatingRepository to ActivityModule.provideStatsItem and
 * rejecting a null result.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rating.RatingDataManager;
import app.rating.RatingRepository;

public final class ProvideRatingDataManagerFactory implements Provider {
  private final ActivityModule module;

  /**
   * This provider is requested only inside get(), so building the factory does not create a
   * repository.
   */
  private final Provider<RatingRepository> provider;

  public ProvideRatingDataManagerFactory(ActivityModule module, Provider<RatingRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RatingDataManager get() {
    // Every call repeats the lookup and the module call; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideStatsItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRatingDataManagerFactory create(ActivityModule module, Provider<RatingRepository> provider) {
    return new ProvideRatingDataManagerFactory(module, provider);
  }
}
