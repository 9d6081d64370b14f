/*
 * Holds one family member's name with a current value and an allocated value as floats, and can
 * pass through Java serialization.
 */
package com.DraneTor.model.request;

import java.io.Serializable;

public class FamilyMemberListData implements Serializable {

    /**
     * Package-private float fields; values never set read as 0.0, and float precision can round
     * large amounts.
     */
    float  currentValue;
    String familyMemberName;
    float  allocatedValue;

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public String getFamilyMemberName() {
        return familyMemberName;
    }

    public void setFamilyMemberName(String familyMemberName) {
        this.familyMemberName = familyMemberName;
    }

    public float getAllocatedValue() {
        return allocatedValue;
    }

    public void setAllocatedValue(float allocatedValue) {
        this.allocatedValue = allocatedValue;
    }
}
