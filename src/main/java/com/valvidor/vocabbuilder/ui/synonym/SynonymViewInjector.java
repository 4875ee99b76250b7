/*
 * Hands a presenter to a SynonymActivity by writing straight into its presenter field.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import mvp.SynonymMvpView;
import mvp.SynonymModel;

public final class SynonymViewInjector {

    public static void injectView(SynonymActivity activity, SynonymContract<SynonymMvpView, SynonymModel> presenter) {

        activity.presenter = presenter;

    }

}
