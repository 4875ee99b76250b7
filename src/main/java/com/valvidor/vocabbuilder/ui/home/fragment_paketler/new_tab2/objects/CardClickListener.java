/*
 * Click handler type that InformationCardLayout attaches to the main button, and to the card when
 * it is dismissible.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.view.View;

public interface CardClickListener extends View.OnClickListener{}
