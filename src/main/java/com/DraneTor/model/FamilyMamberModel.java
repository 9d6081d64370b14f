/*
 * Plain bean for one family member: id, name, a total SIP amount held as text, and a list of
 * SchemeDataModel entries, with no logic beyond getters and setters.
 */
package com.DraneTor.model;

import com.DraneTor.model.response.SchemeDataModel;

import java.util.ArrayList;

public class FamilyMamberModel {

    String memberId;
    String memberName;
    String singleMemberTotalSipAmount;
    /**
     * The list is kept by reference, so changes a caller makes to it after the setter are visible
     * through the getter.
     */
    ArrayList<SchemeDataModel> mySipSchemeList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSingleMemberTotalSipAmount() {
        return singleMemberTotalSipAmount;
    }

    public void setSingleMemberTotalSipAmount(String singleMemberTotalSipAmount) {
        this.singleMemberTotalSipAmount = singleMemberTotalSipAmount;
    }

    public ArrayList<SchemeDataModel> getMySipSchemeList() {
        return mySipSchemeList;
    }

    public void setMySipSchemeList(ArrayList<SchemeDataModel> mySipSchemeList) {
        this.mySipSchemeList = mySipSchemeList;
    }
}
