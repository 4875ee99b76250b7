/*
 * Assigns the presenter and the LinearLayoutManager to MarketActivity's package-private fields,
 * each method setting one field with no checks.
 */
package com.valvidor.vocabbuilder.ui.market;

import androidx.recyclerview.widget.LinearLayoutManager;

import market.MarketPresenter;
import market.MarketView;
import market.ProcessValue;

public final class MarketActivityInjector {
  public static void injectPresenter(MarketActivity instance,
      MarketPresenter<MarketView, ProcessValue> presenter) {
    instance.presenter = presenter;
  }

  /**
   * The manager is later handed to the RecyclerView in setupLayout.
   */
  public static void injectLayoutManager(MarketActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
