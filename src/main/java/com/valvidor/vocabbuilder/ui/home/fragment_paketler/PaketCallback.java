package com.valvidor.vocabbuilder.ui.home.fragment_paketler;

/**
 * Reload of the package list: rebuilds the information cards, then loads the pakets again.
 */
public interface PaketCallback {
    void reloadData();
}
