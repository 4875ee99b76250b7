/*
 * Conjugation presenter that adds nothing to BasePresenter: it only forwards the interactor,
 * scheduler provider and disposable container, with V free to be any BaseView.
 */
package feature.conjugation;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import app.mvp.BaseView;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

public class ConjugationPresenterImpl <V extends BaseView, I extends ConjugationInteractor> extends BasePresenter<V, I> implements ConjugationPresenter<V, I> {


    @Inject
    ConjugationPresenterImpl(I interactor,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable disposableManager) {

        super(interactor, schedulerProvider, disposableManager);
    }


}
