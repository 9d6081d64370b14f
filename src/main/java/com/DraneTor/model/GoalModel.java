/*
 * Holds one String value behind a single getter and setter pair.
 */
package com.DraneTor.model;

public class GoalModel {

    String editTextValue;

    public String getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(String editTextValue) {
        this.editTextValue = editTextValue;
    }
}
