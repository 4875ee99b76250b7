package referral;

/**
 * Bindings of the invite screen. Each method returns its argument unchanged, only widening it to
 * the interface type.
 */
public class ReferralModule {

    ReferralView provideReferralInteractor(ReferralInteractor interactor) {
        return interactor;
    }

    ReferralPresenter<Object, ReferralView> provideReferralPresenter(ReferralPresenterImpl<Object, ReferralView> presenter) {
        return presenter;
    }
}
