/*
 * Pairs one contact string with a selection flag; it has no Gson annotations, and selected starts
 * false until setSelected is called.
 */
package com.DraneTor.model.request;

import java.io.Serializable;

public class MultipleContact implements Serializable {

    private String multipleContacts;
    private boolean selected;

    public String getMultipleContacts() {
        return multipleContacts;
    }

    public void setMultipleContacts(String multipleContacts) {
        this.multipleContacts = multipleContacts;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
