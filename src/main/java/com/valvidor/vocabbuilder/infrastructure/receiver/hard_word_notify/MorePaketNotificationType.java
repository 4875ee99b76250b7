package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

/**
 * Click and dismiss actions are the base action plus a suffix, e.g.
 * com.valvidor.vocabbuilder.MORE_PAKET_CLICK, and onReceive matches them exactly.
 */
public enum MorePaketNotificationType {

    MORE_PAKET_NOTIFICATION("com.valvidor.vocabbuilder.MORE_PAKET");

    MorePaketNotificationType(String value) {
        this.value = value;
    }

    String value;

    public String getValue() {
        return value;
    }

    public String getAction() {
        return getValue();
    }

    public String getClickAction() {
        return getValue() + "_CLICK";
    }

    public String getDismissAction() {
        return getValue() + "_DISMISS";
    }
}
