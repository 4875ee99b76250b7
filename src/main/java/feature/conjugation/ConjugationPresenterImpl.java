package feature.conjugation;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import app.mvp.BaseView;

import javax.inject.Inject;

import disposables.DisposableManager;
import scheduling.SchedulerProvider;

public class ConjugationPresenterImpl <V extends BaseView, I extends ConjugationInteractor> extends BasePresenter<V, I> implements ConjugationPresenter<V, I> {


    /**
     * Package-private, so only code in feature.conjugation, such as its factory, can construct it.
     */
    @Inject
    ConjugationPresenterImpl(I interactor,
                             SchedulerProvider schedulerProvider,
                             DisposableManager disposableManager) {

        super(interactor, schedulerProvider, disposableManager);
    }


}
