/*
 * Fills the two injected fields of UnitsActivity, the layout manager and the presenter, by direct
 * assignment; this works because those fields are package-visible and this class shares their
 * package.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.paket.presenter.PaketPresenter;
import app.paket.presenter.PaketRepository;
import app.paket.presenter.PaketView;

public final class UnitsActivityInjector {
    public static void setLayoutManager(UnitsActivity activity, LinearLayoutManager layoutManager
    ) {
        activity.layoutManager = layoutManager;

    }

    public static void setPresenter(UnitsActivity activity, PaketPresenter<PaketView, PaketRepository> presenter
    ) {
        activity.presenter = presenter;

    }
}
