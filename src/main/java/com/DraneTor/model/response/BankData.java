/*
 * Receives one bank account from JSON: its partyFinancialAccountId, bank name, account number and
 * branch address, all read-only through getters.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankData implements Serializable {

    /**
     * This is an Integer and is null when the key is absent. Redeem takes this id as a String, and
     * String.valueOf on a null Integer gives the text "null".
     */
    @SerializedName("partyFinancialAccountId")
    @Expose
    private Integer partyFinancialAccountId;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("branchAddress")
    @Expose
    private String branchAddress;

    public Integer getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBranchAddress() {
        return branchAddress;
    }
}
