/*
 * Click handler type returned by InformationCard.getDismissListener; it adds nothing to
 * View.OnClickListener.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.view.View;

public interface CardDismissListener extends View.OnClickListener{}
