/*
 * Holds a bank account's name, number, type, IFSC or NEFT code and MICR code as strings, set and
 * read through accessors without any checks.
 */
package com.DraneTor.model;

public class MandateBankDetailsModel {

    /**
     * Fields are package-private, so classes in this package can read bankName directly; no getter
     * for it exists here.
     */
    String bankName;
    String accNumber;
    String accountType;
    String ifscOrNeftCode;
    String micrCode;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccNumber() {
        return accNumber;
    }

    public void setAccNumber(String accNumber) {
        this.accNumber = accNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getIfscOrNeftCode() {
        return ifscOrNeftCode;
    }

    public void setIfscOrNeftCode(String ifscOrNeftCode) {
        this.ifscOrNeftCode = ifscOrNeftCode;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }
}
