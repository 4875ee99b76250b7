/*
 * Lists the kinds of information card. Each kind carries a string that InformationCard builds into
 * its preference keys, so each kind keeps its own shown, expiry and alarm flags.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

public enum CardType {
    PREMIUM("premium_card"),
    PREMIUM_DISCOUNT_20("premium_discount_20_card"),
    PREMIUM_DISCOUNT_50("premium_discount_50_card"),
    MORE_PAKET("yuklenmeyen_card"),
    INVITE_FRIEND("word_of_mouth_card"),
    OTHER("other_card"),
    RATING("rating_card"),
    OTHER_APP("install_other_app_card");

    String value;

    CardType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
