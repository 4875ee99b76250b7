/*
 * Supplies AuthDataManager by passing an AuthRepository, fetched on each call, into
 * ActivityModule.provideNoteItem and null-checking what comes back.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.auth.AuthDataManager;
import app.auth.AuthRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthDataManagerFactory implements Provider {
  private final ActivityModule module;

  private final Provider<AuthRepository> provider;

  public ProvideAuthDataManagerFactory(ActivityModule module, Provider<AuthRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthDataManager get() {
    // Any conversion from repository to manager lives in the module method. This factory only
    // orders the provider lookup, the module call and the check, which throws NullPointerException
    // on null.
    return Preconditions.checkNotNull(
        module.provideNoteItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAuthDataManagerFactory create(ActivityModule module, Provider<AuthRepository> provider) {
    return new ProvideAuthDataManagerFactory(module, provider);
  }
}
