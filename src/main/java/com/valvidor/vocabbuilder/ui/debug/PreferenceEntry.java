/*
 * Holds one preferences row: its key, editable text, detected type and an optional previous value.
 * The activity sets the type and text from the stored value. previousValue is filled, and
 * previousVersion set to true, only when a "_version1" companion exists, and its class then
 * matches the type: Long, Integer, String or Boolean.
 */
package com.valvidor.vocabbuilder.ui.debug;

public class PreferenceEntry<T> {

    private ValueType type;
    private String key;
    private String text;
    private boolean previousVersion;

    private T previousValue;


    public String getKey() {
        return key;
    }

    public T getPreviousValue() {
        return previousValue;
    }

    public String getText() {
        return text;
    }

    public ValueType getType() {
        return type;
    }

    public boolean isPreviousVersion() {
        return previousVersion;
    }

    public void setPreviousVersion(boolean previousVersion) {
        this.previousVersion = previousVersion;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPreviousValue(T previousValue) {
        this.previousValue = previousValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(ValueType type) {
        this.type = type;
    }

    enum ValueType {
        BOOLEAN,
        STRING,
        LONG,
        INTEGER
    }
}
