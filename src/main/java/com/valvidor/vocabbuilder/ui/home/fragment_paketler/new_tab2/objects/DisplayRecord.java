/*
 * Pairs an observed condition with the value it is expected to have; InformationCard.shouldDisplay
 * hides a card when any pair disagrees.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

public class DisplayRecord {
    private boolean actual;
    private boolean expected;

    DisplayRecord(boolean actual, boolean expected) {
        this.actual = actual;
        this.expected = expected;
    }

    boolean getExpected() {
        return expected;
    }

    public boolean isShown() {
        return actual;
    }
}
