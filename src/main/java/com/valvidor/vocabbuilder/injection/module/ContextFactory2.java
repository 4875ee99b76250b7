/*
 * Supplies a SchedulerProvider from ActivityModule.provideRandomSource, with no other dependency,
 * either through an instance's get() or the static provideContext.
 */
package com.valvidor.vocabbuilder.injection.module;

import scheduling.SchedulerProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory2 implements Provider {
  private final ActivityModule module;

  public ContextFactory2(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(
        module.provideRandomSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory2 create(ActivityModule module) {
    return new ContextFactory2(module);
  }

  /**
   * Same lookup as get() but on a caller-supplied module, so no factory object is needed; a null
   * result throws NullPointerException.
   */
  public static SchedulerProvider provideContext(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRandomSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
