/*
 * Groups a contact image and name with a list of further entries, using plain accessors and no
 * JSON annotations.
 */
package com.DraneTor.model.request;

import java.util.ArrayList;
import java.util.List;

public class ContactVO {

    private String ContactImage  ;
    private String ContactName  ;
    /**
     * Starts as an empty ArrayList, so entries can be added without a null check; the setter
     * replaces it, and a null passed there makes the getter return null.
     */
    private List<MultipleContact> multipleContactList  = new ArrayList<>();


    public String getContactImage() {
        return ContactImage;
    }

    public void setContactImage(String contactImage) {
        ContactImage = contactImage;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public List<MultipleContact> getMultipleContactList() {
        return multipleContactList;
    }

    public void setMultipleContactList(List<MultipleContact> multipleContactList) {
        this.multipleContactList = multipleContactList;
    }
}
