/*
 * Static helper that sets AddPackageActivity's presenter field directly; otherwise the activity
 * component fills it when onCreate calls inject.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_package;

import addpackage.AddPackageDataManager;
import addpackage.AddPackageMvpPresenter;
import addpackage.AddPackageMvpView;

public final class AddPackageActivityInjector {
  public static void setPresenter(AddPackageActivity instance, AddPackageMvpPresenter<AddPackageMvpView, AddPackageDataManager> presenter) {
    instance.presenter = presenter;
  }
}
