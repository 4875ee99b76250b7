/*
 * Fetches a count from the data source on the io scheduler, then on the main thread writes it into
 * the User held by the preferences helper and passes that User to the view's showUser. Errors only
 * log the throwable's message, and the subscription joins the shared CompositeDisposable.
 */
package app.mastery;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import javax.inject.Inject;

public class MasteryPresenter<V extends MasteryView, I extends MasteryDataSource>
	extends BasePresenter<V, I> implements MasteryPresenterContract<V, I>
{
	@Inject
	MasteryPresenter(I dataManager, SchedulerProvider schedulerProvider,
					 CompositeDisposable disposableManager)
	{
		super(dataManager,schedulerProvider,disposableManager);
	}

	@Override
	public void loadMasteredWordCount()
	{
		getCompositeDisposable().add(getDataManager().getMasteredWordCount()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(this::applyMasteredCount)
				.subscribe(this::onUserLoaded, MasteryPresenter::onLoadError));
	}

	@Override
	public boolean isDictionaryEnabled()
	{
		// Reads the premium flag from the preferences helper, so the dictionary is enabled only
		// for premium users.
		return getDataManager().getPrefsHelper().isPremium();
	}

	/**
	 * Runs on the main thread because map comes after observeOn; an exception thrown here goes to
	 * onLoadError.
	 */
	private User applyMasteredCount(Integer num) throws Exception
	{
		User user = getDataManager().getPrefsHelper().getUser();
		user.setMasteredWordCount(num);
		return user;
	}
	
	private static void onLoadError(Throwable throwable) throws Exception
	{
		Timber.e(throwable.getMessage());
	}
	
	private void onUserLoaded(User user) throws Exception
	{
		getView().showUser(user);
	}
}
