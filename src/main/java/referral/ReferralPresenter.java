package referral;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

/**
 * V only names the screen; the screen attaches as a BaseView.
 */
public interface ReferralPresenter<V, I extends ReferralView> extends PresenterContract<BaseView, I> {

    void onAttach(BaseView view);
}
