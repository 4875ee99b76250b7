/*
 * Offers a single static helper that hands a WordEntryPresenterImpl to
 * ActivityModule.provideTimerObservable and returns the result typed as WordEntryPresenter. It
 * throws NullPointerException if that result is null.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.entry.WordDataSource;
import app.word.entry.WordEntryPresenter;
import app.word.entry.WordEntryPresenterImpl;
import app.word.entry.WordEntryView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFunctions {
  public static WordEntryPresenter<WordEntryView, WordDataSource> provideStore(
      ActivityModule instance, WordEntryPresenterImpl<WordEntryView, WordDataSource> defaultPresenter) {
    return Preconditions.checkNotNull(instance.provideTimerObservable(defaultPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
