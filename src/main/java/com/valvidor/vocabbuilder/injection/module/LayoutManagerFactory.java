/*
 * Holds one static helper that asks ActivityModule for a LinearLayoutManager built from a given
 * activity and rejects a null result with NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory {
  public static LinearLayoutManager provideLayoutManager(
      ActivityModule instance, AppCompatActivity appCompatActivity) {
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(appCompatActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
