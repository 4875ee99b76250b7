/*
 * Exposes the activity held by an ActivityModule through a static call that throws
 * NullPointerException instead of returning null.
 */
package com.valvidor.vocabbuilder.injection.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

public final class ActivityProvider {
  public static AppCompatActivity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.getActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
