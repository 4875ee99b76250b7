/*
 * Builds a new MasteryPresenter on each get call, calling each of three injected providers once:
 * the data source, the scheduler provider and the disposable container. create is a static
 * shorthand for the constructor.
 */
package app.mastery;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MasteryPresenterFactory<V extends MasteryView, I extends MasteryDataSource>
        implements Provider
{
	private final Provider<I> presenterProvider;

	private final Provider<SchedulerProvider> schedulersProvider;
	private final Provider<CompositeDisposable> disposablesProvider;
	
	public MasteryPresenterFactory(Provider<I> presenterProvider,
								   Provider<SchedulerProvider> schedulersProvider,
								   Provider<CompositeDisposable> disposablesProvider)
	{
		this.presenterProvider = presenterProvider;
		this.schedulersProvider = schedulersProvider;
		this.disposablesProvider = disposablesProvider;
	}
	
	public static <V extends MasteryView, I extends MasteryDataSource> MasteryPresenterFactory<V, I> create(
			Provider<I> presenterProvider,
			Provider<SchedulerProvider> schedulersProvider,
			Provider<CompositeDisposable> disposablesProvider)
	{
		return new MasteryPresenterFactory<>(
				presenterProvider,
				schedulersProvider,
				disposablesProvider);
	}
	@Override
	public MasteryPresenter<V,I> get()
	{
		// Nothing is cached, so every call constructs a separate presenter; callers that need one
		// shared instance must keep it themselves.
		return new MasteryPresenter<>(
				presenterProvider.get(),
				schedulersProvider.get(),
				disposablesProvider.get());
	}
}
