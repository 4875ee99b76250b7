/*
 * Adapts a provider of the concrete presenter into one for the MVP presenter interface. Each get()
 * takes a presenter from the provider and passes it through the module method. Nothing is cached
 * here, so whether callers share a presenter depends on that provider and the module.
 */
package com.valvidor.vocabbuilder.injection.module;

import addpackage.AddPackageDataManager;
import addpackage.AddPackageMvpPresenter;
import addpackage.AddPackageMvpView;
import addpackage.AddPackagePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AddPackageMvpPresenter by passing an AddPackagePresenter to
 * ActivityModule.provideThemeObservable.
 */
public final class ProvideAddPackagePresenterFactory
    implements Provider<AddPackageMvpPresenter<AddPackageMvpView, AddPackageDataManager>> {
  private final ActivityModule module;

  private final Provider<AddPackagePresenter<AddPackageMvpView, AddPackageDataManager>> provider;

  public ProvideAddPackagePresenterFactory(
      ActivityModule module,
      Provider<AddPackagePresenter<AddPackageMvpView, AddPackageDataManager>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddPackageMvpPresenter<AddPackageMvpView, AddPackageDataManager> get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never get null.
    return Preconditions.checkNotNull(
        module.provideThemeObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that works like the constructor.
   */
  public static ProvideAddPackagePresenterFactory create(
      ActivityModule module,
      Provider<AddPackagePresenter<AddPackageMvpView, AddPackageDataManager>> provider) {
    return new ProvideAddPackagePresenterFactory(module, provider);
  }
}
