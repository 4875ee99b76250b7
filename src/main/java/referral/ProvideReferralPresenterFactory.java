/*
 * Dagger-style factory that gets a ReferralPresenterImpl from its provider and hands it to
 * ReferralModule.provideReferralPresenter. The result comes back typed as ReferralPresenter with V
 * fixed to Object, and a null result is rejected.
 */
package referral;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ReferralPresenter by passing a ReferralPresenterImpl to
 * ReferralModule.provideReferralPresenter.
 */
public final class ProvideReferralPresenterFactory implements Provider<ReferralPresenter<Object, ReferralView>> {
  private final ReferralModule module;

  private final Provider<ReferralPresenterImpl<Object, ReferralView>> presenterProvider;

  public ProvideReferralPresenterFactory(ReferralModule module, Provider<ReferralPresenterImpl<Object, ReferralView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReferralPresenter<Object, ReferralView> get() {
    // The module returns its argument unchanged, so this throws a NullPointerException with the
    // given message only when presenterProvider yields null.
    return Preconditions.checkNotNull(
        module.provideReferralPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideReferralPresenterFactory create(ReferralModule module, Provider<ReferralPresenterImpl<Object, ReferralView>> presenterProvider) {
    return new ProvideReferralPresenterFactory(module, presenterProvider);
  }
}
