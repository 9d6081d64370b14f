/*
 * A Serializable holder for one slice's display figures and ids. The screen that handles the tap
 * fills it through setters, and the next screen reads it through getters after it has been put
 * into and taken out of an Intent. It does no computing of its own: the amounts stay as strings,
 * exactly as the sender formatted them.
 */
package com.github.mikephil.charting.animation;

import java.io.Serializable;

/**
 * A tapped pie-chart slice (one family member or one asset class): the values shown for it and
 * the ids AssetsListActivity loads its folios with. Travels in the Intent extra "Data".
 */
public class ChartClick implements Serializable {

    private String strIntent;
    private String strIntentFor;
    /**
     * The amount fields hold formatted text; nothing here parses, checks or converts them.
     */
    private String strCurrentValue;
    private String strPieChartCurrentValue;
    private String strInvestedValue;
    private String strReturnsValue;
    private String strReturnsPercentageValue;
    /**
     * This stays false until setCheckLostGain is called.
     */
    private boolean checkLostGain;
    /**
     * The ids are ints, so an id the sender never sets reads 0 rather than null.
     */
    private int partId;
    private int contactId;
    private String contactName;

    public String getStrIntent() {
        return strIntent;
    }

    public void setStrIntent(String strIntent) {
        this.strIntent = strIntent;
    }

    public String getStrIntentFor() {
        return strIntentFor;
    }

    public void setStrIntentFor(String strIntentFor) {
        this.strIntentFor = strIntentFor;
    }

    public String getStrCurrentValue() {
        return strCurrentValue;
    }

    public void setStrCurrentValue(String strCurrentValue) {
        this.strCurrentValue = strCurrentValue;
    }

    public void setStrPieChartCurrentValue(String strPieChartCurrentValue) {
        this.strPieChartCurrentValue = strPieChartCurrentValue;
    }

    public void setStrInvestedValue(String strInvestedValue) {
        this.strInvestedValue = strInvestedValue;
    }

    public String getStrReturnsValue() {
        return strReturnsValue;
    }

    public void setStrReturnsValue(String strReturnsValue) {
        this.strReturnsValue = strReturnsValue;
    }

    public String getStrReturnsPercentageValue() {
        return strReturnsPercentageValue;
    }

    public void setStrReturnsPercentageValue(String strReturnsPercentageValue) {
        this.strReturnsPercentageValue = strReturnsPercentageValue;
    }

    public boolean isCheckLostGain() {
        return checkLostGain;
    }

    public void setCheckLostGain(boolean checkLostGain) {
        this.checkLostGain = checkLostGain;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
