package com.github.mikephil.charting.data;

/**
 * One pie slice before it is charted: its value (the sort key), its Entry and its label.
 */
public class Data implements Comparable<Data> {

    private float value;
    private Entry entry;
    private String strValue;

    public Data(float value, Entry entry, String strValue) {
        this.value = value;
        this.entry = entry;
        this.strValue = strValue;
    }

    public Entry getEntry() {
        return entry;
    }

    public String getStrValue() {
        return strValue;
    }

    @Override
    public int compareTo(Data other) {
        return Float.compare(value, other.value);
    }
}
