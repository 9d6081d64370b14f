/*
 * Holds one client filter option: a client name and whether it is currently selected.
 */
package com.DraneTor.model;

public class SIPClientFilterModel {
    String filterClientName;
    boolean isSelected;

    public String getFilterClientName() {
        return filterClientName;
    }

    public void setFilterClientName(String filterClientName) {
        this.filterClientName = filterClientName;
    }

    /**
     * Boolean accessors follow the isX and setX pattern for a property named selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
