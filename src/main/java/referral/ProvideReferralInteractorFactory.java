/*
 * Dagger-style factory that gets a ReferralInteractor from its provider, hands it to
 * ReferralModule.provideReferralInteractor, and returns the result typed as ReferralView,
 * rejecting null.
 */
package referral;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ReferralView by passing a ReferralInteractor to ReferralModule.provideReferralInteractor.
 */
public final class ProvideReferralInteractorFactory implements Provider<ReferralView> {
  private final ReferralModule module;

  private final Provider<ReferralInteractor> interactorProvider;

  public ProvideReferralInteractorFactory(ReferralModule module, Provider<ReferralInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralView get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message on null; because
    // the module returns its argument as is, a null from interactorProvider fails here.
    return Preconditions.checkNotNull(
        module.provideReferralInteractor(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideReferralInteractorFactory create(ReferralModule module, Provider<ReferralInteractor> interactorProvider) {
    return new ProvideReferralInteractorFactory(module, interactorProvider);
  }
}
