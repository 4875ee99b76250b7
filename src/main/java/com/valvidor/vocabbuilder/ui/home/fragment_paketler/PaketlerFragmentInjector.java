/*
 * Static setters that store an already-built layout manager and presenter straight into a
 * PaketlerFragment's fields, with no null check, so whichever value is passed, null included, is
 * kept.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.paket.mvp.PaketDataSource;
import app.paket.mvp.PaketPresenter;
import app.paket.mvp.PaketView;

public final class PaketlerFragmentInjector {
  public static void injectLayoutManager(PaketlerFragment target, LinearLayoutManager layoutManager) {
    target.layoutManager = layoutManager;
  }

  public static void injectPresenter(PaketlerFragment target,
      PaketPresenter<PaketView, PaketDataSource> presenter) {
    target.presenter = presenter;
  }
}
