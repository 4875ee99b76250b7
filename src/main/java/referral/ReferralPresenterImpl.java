/*
 * Presenter for the invite screen: it gets its behaviour from BasePresenter, typed on BaseView so
 * that any BaseView can attach.
 */
package referral;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Inject;

public class ReferralPresenterImpl<V, I extends ReferralView> extends BasePresenter<BaseView, I> implements ReferralPresenter<V, I> {

    @Inject
    public ReferralPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(interactor, schedulerProvider, disposableManager);
    }

    @Override
    public void onAttach(BaseView view) {
        // Attaching is handed to BasePresenter.attachView, so attach state lives in the base
        // class.
        attachView(view);
    }
}
