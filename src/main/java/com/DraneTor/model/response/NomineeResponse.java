/*
 * Holds a list of nominee entries and looks them up by name. Both lookup methods walk
 * responseListObject in order, compare names without regard to case, and return a field of the
 * first match as a String, or null when nothing matches. No field carries Gson annotations, so any
 * JSON mapping goes by the field names.
 */
package com.DraneTor.model.response;

import java.io.Serializable;
import java.util.List;

public class NomineeResponse implements Serializable {

    private String status;
    private Object reasonCode;
    private Object responseObject;
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Returns the numeric nomineeRelationId, not the nomineeRelation text, turned into a String;
     * for example, id 3 gives "3". When names repeat, the first entry wins. The list must be set
     * and each entry's name must be non-null, or the loop throws NullPointerException; a null
     * nomineeName simply matches nothing and yields null.
     */
    public String getRelationShipName(String nomineeName) {
        for (ResponseListObjectBean bean : getResponseListObject()) {

            if (bean.getNomineeName().equalsIgnoreCase(nomineeName)) {
                return bean.getNomineeRelationId()+"";
            }
        }
        return null;
    }


    /**
     * Does the same walk as getRelationShipName but returns partyId instead; for example, 1045
     * becomes "1045".
     */
    public String getPartyId(String nomineeName) {
        for (ResponseListObjectBean bean : getResponseListObject()) {

            if (bean.getNomineeName().equalsIgnoreCase(nomineeName)) {
                return bean.getPartyId()+"";
            }
        }
        return null;
    }

    public static class ResponseListObjectBean implements Serializable {

        /**
         * Each entry keeps both an id and a text form of the relation; the lookup above reads only
         * the id.
         */
        private int nomineeRelationId;
        private String nomineeName;
        private int partyId;
        private String nomineeRelation;

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public int getNomineeRelationId() {
            return nomineeRelationId;
        }

        public void setNomineeRelationId(int nomineeRelationId) {
            this.nomineeRelationId = nomineeRelationId;
        }

        public String getNomineeRelation() {
            return nomineeRelation;
        }

        public void setNomineeRelation(String nomineeRelation) {
            this.nomineeRelation = nomineeRelation;
        }
    }


}
