/*
 * Purchase presenter that reads and writes its values only through the data manager's preferences.
 */
package app.purchase;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PurchasePresenter<V, I extends PurchaseMvpView> extends BasePresenter<BaseView, I> implements PurchaseMvpPresenter<V, I> {

    @Inject
    PurchasePresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    @Override
    public int getCredits() {
        // The credit count is the streak-day value stored in preferences.
        return getDataManager().getPrefsHelper().getStreakDays();
    }

    @Override
    public void setRenewing(boolean isRenewing) {
        // The renewing flag is stored through the preference setter setLoggingEnabled.
        getDataManager().getPrefsHelper().setLoggingEnabled(isRenewing);
    }
}
