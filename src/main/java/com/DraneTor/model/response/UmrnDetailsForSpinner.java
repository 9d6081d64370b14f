/*
 * Plain holder, with no Gson annotations, for one bank name and four lists of strings; it only
 * stores and hands back what the caller puts in.
 */
package com.DraneTor.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UmrnDetailsForSpinner implements Serializable {

    /**
     * The fields have no access modifier, so other classes in com.DraneTor.model.response can read
     * and replace them directly, bypassing the setters.
     */
    String bankName;
    /**
     * Each list starts empty and the getters return the live list, so callers can add to it in
     * place without calling a setter.
     */
    List<String> umrnResponseListBse = new ArrayList<>();
    /**
     * Holds ids as String, whereas UmrnBankListResponse carries bsePartyAchMandateId as an
     * Integer, so copying one over needs a conversion.
     */
    List<String> bsePartyAchMandateIdBse = new ArrayList<>();
    List<String> mandateCodeBse = new ArrayList<>();
    List<String> mandateCodeOnly = new ArrayList<>();


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public List<String> getUmrnResponseListBse() {
        return umrnResponseListBse;
    }

    public void setUmrnResponseListBse(List<String> umrnResponseListBse) {
        this.umrnResponseListBse = umrnResponseListBse;
    }

    public List<String> getBsePartyAchMandateIdBse() {
        return bsePartyAchMandateIdBse;
    }

    public void setBsePartyAchMandateIdBse(List<String> bsePartyAchMandateIdBse) {
        this.bsePartyAchMandateIdBse = bsePartyAchMandateIdBse;
    }

    public List<String> getMandateCodeBse() {
        return mandateCodeBse;
    }

    public void setMandateCodeBse(List<String> mandateCodeBse) {
        this.mandateCodeBse = mandateCodeBse;
    }

    public List<String> getMandateCodeOnly() {
        return mandateCodeOnly;
    }

    public void setMandateCodeOnly(List<String> mandateCodeOnly) {
        this.mandateCodeOnly = mandateCodeOnly;
    }
}
