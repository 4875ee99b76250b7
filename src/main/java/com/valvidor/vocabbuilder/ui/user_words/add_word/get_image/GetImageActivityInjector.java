/*
 * Static setters that assign the injected layout manager and presenter to GetImageActivity's
 * package-private fields. The presenter must be set before onCreate calls attachView on it.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word.get_image;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.word.image.ImageSearchDataSource;
import app.word.image.ImageSearchPresenter;

public final class GetImageActivityInjector {
  public static void setLayoutManager(GetImageActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setPresenter(GetImageActivity instance,
      ImageSearchPresenter<Object, ImageSearchDataSource> presenter) {
    instance.presenter = presenter;
  }
}
