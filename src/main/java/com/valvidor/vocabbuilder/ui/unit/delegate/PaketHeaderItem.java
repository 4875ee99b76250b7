/*
 * Wraps a Paket so it can stand as the header entry at the top of the unit list of DisplayItem
 * rows.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import model.DisplayItem;

class PaketHeaderItem implements DisplayItem {
    private Paket paket;

    PaketHeaderItem(final Paket paket) {
        this.paket = paket;
    }

    public Paket getPaket() {
        return this.paket;
    }

}
