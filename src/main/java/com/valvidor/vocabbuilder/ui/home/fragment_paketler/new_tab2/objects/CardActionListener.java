/*
 * Click handler type that InformationCardLayout attaches to the card's secondary button.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.view.View;

public interface CardActionListener extends View.OnClickListener{}
