/*
 * Writes the presenter into the fragment's package-private field directly, so a caller can supply
 * it without the component's inject call.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.study;

import source.SourceKey;
import source.SourceStore;
import source.SourceValue;

public final class StudyFragmentInjector {
  public static void injectPresenter(StudyFragment fragment,
      SourceStore<SourceKey, SourceValue> presenter) {
    fragment.presenter = presenter;
  }
}
