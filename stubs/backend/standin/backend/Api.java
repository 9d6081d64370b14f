// Stand-in for the app's backend: routes each path to a small method that reads and writes the stores.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static standin.backend.Store.arr;
import static standin.backend.Store.d;
import static standin.backend.Store.i;
import static standin.backend.Store.l;
import static standin.backend.Store.obj;
import static standin.backend.Store.pick;
import static standin.backend.Store.put;
import static standin.backend.Store.s;
import static standin.backend.Store.yes;

final class Api {

    static final class Reply {
        final int code;
        final String contentType;
        final String body;

        Reply(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    // Codes the app compares against (see the app's adapters and transaction screens).
    private static final int TXN_PURCHASE = 502012, TXN_REDEEM = 502014, TXN_SWITCH = 502019;
    private static final String MAIN_FRESH = "22500009", MAIN_ADDITIONAL = "22500002", MAIN_REDEEM = "22500013", MAIN_SWITCH = "22500015";
    private static final int STATUS_PENDING = 231001, STATUS_DONE = 231002;
    private static final int ACTION_WAITING = 230241, ACTION_DECLINED = 230243;
    private static final String ONE_TIME = "63007";

    private final Store store;
    private final BackendServer server;
    private final Random random = new Random();
    private volatile boolean maintenance;

    Api(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void setMaintenance(boolean on) {
        maintenance = on;
    }

    Reply handle(String method, String path, JsonElement body, Headers headers) {
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (path.startsWith("1015/security/getToken/")) return json(getToken());
        if (path.startsWith("WMService/api/v1/security/getToken/")) return json(logToken());
        if (path.equals("sdf-logger2/api/log")) return logUpload(b, headers);
        JsonObject answer = route(path, b);
        if (answer == null) return new Reply(404, "application/json; charset=utf-8", fail("No such service: " + path).toString());
        return json(answer);
    }

    private JsonObject route(String path, JsonObject b) {
        switch (path) {
            // 1. auth, registration, OTP, PIN, terms
            case "1015/V2/clientapp/activate": return activate(b);
            case "api/V2/clientapp/authorize": return authorize(b);
            case "v1/client/termsAndCondition": return termsAndCondition();
            case "v1/client/terms": return acceptTerms(b);
            case "1015/clientapp/setupPin": return setupPin(b);
            // 2. profile, family, advisor
            case "api/v2/client/profile": return profile(b);
            case "api/v2/client/update": return updateProfile(b);
            case "v1/client/getNomineeNameList": return nominees(b);
            case "v1/client/partner": return partnerList(b);
            case "api/v2/partner/partnerInfo": return partnerInfo(b);
            // 3. portfolio, folios, history, SIP reports, factsheets, reports
            case "api/v3/client/portfolio": return portfolio(b);
            case "api/v4/client/folio": return folios(b, false);
            case "api/v4/client/folioWithZero": return folios(b, true);
            case "api/client/getClientFolioDetails": return folioDetails(b);
            case "v1/client/trxn": return holdingTransactions(b);
            case "v1/report/clientReport": return clientReport(b);
            case "schemefactV2/getSchemeFactSheetData": return factSheet(b);
            case "schemefactV2/getInvestorDetailData": return investorDetail(b);
            case "api/reportV3/getSipStpRptv3": return sipDashboard(b);
            case "api/report/getSipStpRpt": return sipReport(b);
            // 4. net worth
            case "v1/client/asset/list": return assetList(b);
            case "v1/client/asset/save": return saveAsset(b);
            case "v1/client/asset/delete": return deleteRow("assets", "partyAssetId", b, "Asset");
            case "v1/client/asset/ShareProductList": return shares();
            case "v1/client/asset/typelist": return assetTypes(b);
            case "v1/client/getNetworthTypeValues": return codeValues(b);
            case "v1/client/getFrequencyAndStatusType": return insuranceStatuses(b);
            case "v1/client/getAMCList": return amcNames(false);
            case "v1/client/amc": return amcNames(false);
            case "v1/client/getMutualFundProduct": return mutualFundProducts(b);
            case "v1/client/liability/list": return liabilityList(b);
            case "v1/client/liability/save": return saveLiability(b);
            case "v1/client/liability/delete": return deleteRow("liabilities", "liabilityId", b, "Liability");
            case "v1/client/insurance/list": return insuranceList(b);
            case "v1/client/insurance/save": return saveInsurance(b);
            case "v1/client/insurance/delete": return deleteRow("insurances", "insuranceId", b, "Insurance");
            case "v1/client/getCompanyNameList": return insuranceCompanies(b);
            case "v1/client/getPolicyNameList": return insurancePolicies(b);
            case "v1/client/insurance/scheme": return insuranceSchemes(b);
            // 5. goals
            case "v1/client/goal/list": return goalList(b);
            case "v1/client/goal/save": return saveGoal(b);
            case "v1/client/goal/savePriority": return goalPriority(b);
            case "v1/client/goal/delete": return deleteGoal(b);
            case "v1/client/folio/goals": return goalFolios(b);
            case "v1/client/goal/map": return goalMap(b);
            // 6. inbox, chat, notifications
            case "api/v2/client/getPingDetails": return inbox(b);
            case "v1/client/inapp/update": return markRead(b);
            case "v1/client/deletePingDetails": return deleteInbox(b);
            case "v1/client/inapp/list": return unread(b);
            case "api/client/getPushNotifyDetails": return pushNotifications(b);
            case "api/partner/getPushNotificationFlag": return pushFlag(b);
            case "api/partner/setupPushNotification": return setPushFlag(b);
            case "v1/client/sendNotification": return sendChat(b);
            case "v1/client/getChatDetails": return chatDetails(b);
            case "api/v2/client/chat/delete": return deleteChat(b);
            // 7. scheme and AMC masters
            case "nmf/amcList": return nseAmcList();
            case "bse/bseAmcList": return amcNames(true);
            case "nmf/schemeList": return schemeList(b, false);
            case "bse/schemeListForBSE": return schemeList(b, true);
            case "v1/client/sync": return schemeSync(b);
            case "nmf/resetAttrValForDividendOption": return schemeAttributes(b);
            case "bse/getBseSipFrequency": return bseSipFrequencies(b);
            case "api/partnerSync/masterDataV2": return masterData(b, false);
            // 8. investor accounts
            case "v1/client/iin": return iinList(familyIds(s(b, "contactId")));
            case "nmf/IINList": return iinList(withFamilies(idsOf(s(b, "contactIds"), s(b, "partyId"))));
            case "v1/client/createiin": return createIin(b);
            case "api/v4/partner/ucc/list": return uccList(b);
            case "bseV2/getUMRNList": return umrnList(b);
            case "uccOrIin/saveMandateRegistration": return saveMandate(b);
            case "bse/savePartnerBseDetails": return bseCredentials(b);
            // 9. transactions
            case "nmf/savePurchase": return nsePurchase(b);
            case "v1/MF/purchase": return mfPurchase(b);
            case "bseV2/addToList": return bseCode(s(b, "productId"), s(b, "dividendOption"));
            case "bse/addToListForRedeem": return bseCode(s(b, "productId"), s(b, "dividendOption"));
            case "bse/addToListForSwitch": return bseSwitchCodes(b);
            case "bse/savePurchase": return "REDEEM".equalsIgnoreCase(s(b, "buySell")) ? bseRedeem(b) : bsePurchase(b);
            case "nmf/redeemException": return redeem(b, "NSE", "noOfUnits", "insertedRecordId");
            case "v1/MF/redeem": return redeem(b, "NSE", "noOfUnits", "insertedRecordId");
            case "v1/MF/switch": return switchUnits(b, "NSE", true);
            case "nmf/switchException": return switchUnits(b, "NSE", true);
            case "bse/switch": return switchUnits(b, "BSE", false);
            case "nmf/v2/transactionRegister": return transactionRegister(b);
            case "v1/client/trxnRegister": return actNow(b);
            case "v1/client/updateTrxnStatus": return updateTrxnStatus(b);
            case "nmf/resubmitTrxn": return resubmit(b);
            // 10. recommendations
            case "api/v3/partner/productList": return recommendations();
            case "v1/mfcorner/productInfo": return recommendationDetail(b);
            // 11. knowledge box
            case "v1/client/getKnowledgeBox": return knowledgeBox(b);
            case "api/commonApi/updateHits": return updateHits(b);
            // 12. referrals
            case "1015/sync/masterData": return masterData(b, true);
            case "api/v1/referClient/saveReferClient": return saveReferral(b);
            // 13. app status
            case "api/v4/client/reconAndVersionData": return recon(b);
            default: return null;
        }
    }

    // ===================================================================== envelope

    /** The answer as JSON; "{base}" in seeded texts and links becomes this server's base URL. */
    private Reply json(JsonObject o) {
        return new Reply(200, "application/json; charset=utf-8", o.toString().replace("{base}", server.baseUrl()));
    }

    private static JsonObject ok() {
        return obj("status", "Success");
    }

    private static JsonObject ok(String reasonCode, Object responseObject) {
        return obj("status", "Success", "reasonCode", reasonCode, "responseObject", responseObject);
    }

    private static JsonObject list(List<JsonObject> rows) {
        return obj("status", "Success", "responseListObject", arr(rows));
    }

    private static JsonObject fail(String reason) {
        return obj("status", "fail", "reasonCode", reason);
    }

    // ===================================================================== dates and numbers

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static Date parse(String value, String... patterns) {
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(value.trim());
            } catch (ParseException | RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static String reformat(String value, String to, String... from) {
        Date date = parse(value, from);
        return date == null ? value : new SimpleDateFormat(to, Locale.US).format(date);
    }

    private static final String[] ANY_DATE = {"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd", "MM/dd/yyyy", "dd-MM-yyyy", "dd MMM yyyy"};

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static double round4(double v) {
        return Math.round(v * 10000.0) / 10000.0;
    }

    /** An integral double as a long, so int fields of the app's models parse it. */
    private static Number num(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) return (long) v;
        return v;
    }

    /** A number from request text, or null for blank text (the app's Integer/Double fields then stay null). */
    private static Number numOrNull(JsonObject o, String key) {
        String v = s(o, key).trim();
        if (v.isEmpty()) return null;
        try {
            return num(Double.parseDouble(v.replace(",", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A whole number from request text (rounded), or null for blank text: for the app's Integer fields. */
    private static Number intOrNull(JsonObject o, String key) {
        Number n = numOrNull(o, key);
        return n == null ? null : (Number) Math.round(n.doubleValue());
    }

    private static String name(JsonObject contact) {
        return (s(contact, "firstName") + " " + s(contact, "lastName")).trim();
    }

    // ===================================================================== lookups

    private JsonObject contact(Object contactId) {
        return store.find("contacts", "contactId", contactId);
    }

    private JsonObject partner(Object partyId) {
        return store.find("partners", "partyId", partyId);
    }

    private JsonObject scheme(Object productId) {
        return store.find("schemes", "productId", productId);
    }

    private JsonObject amc(Object amcId) {
        return store.find("amcs", "amcId", amcId);
    }

    private JsonObject user(Object userId) {
        return store.find("users", "userId", userId);
    }

    /** The head of the family the contact belongs to (the client), first, then the other members. */
    private List<JsonObject> family(String contactId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = contact(contactId);
        if (c == null) return out;
        String head = s(c, "headContactId").isEmpty() ? s(c, "contactId") : s(c, "headContactId");
        JsonObject h = contact(head);
        if (h != null) out.add(h);
        for (JsonObject m : store.where("contacts", "headContactId", head)) if (!s(m, "contactId").equals(head)) out.add(m);
        return out;
    }

    private List<String> familyIds(String contactId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : family(contactId)) ids.add(s(m, "contactId"));
        return ids;
    }

    /** Contact ids from a comma list; with none given, every client of the advisor and their families. */
    private List<String> idsOf(String csv, String advisorPartyId) {
        List<String> ids = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) for (JsonObject c : store.where("contacts", "partyId", advisorPartyId)) ids.add(s(c, "contactId"));
        return ids;
    }

    /** The given contacts and every member of their families. */
    private List<String> withFamilies(List<String> contactIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : contactIds) {
            ids.add(id);
            ids.addAll(familyIds(id));
        }
        return new ArrayList<>(ids);
    }

    private String codeLabel(String codeValueId) {
        JsonObject c = store.find("codes", "codeValueId", codeValueId);
        if (c == null) c = store.find("assetTypes", "codeValueId", codeValueId);
        return c == null ? "" : s(c, "codeValue");
    }

    // ===================================================================== 1. auth

    private JsonObject getToken() {
        if (maintenance) return fail("1001");
        return ok(null, store.issueToken());
    }

    private JsonObject activate(JsonObject b) {
        String pan = s(b, "panNo").trim(), mobile = s(b, "mobileNo").trim();
        if (pan.isEmpty() || mobile.isEmpty()) return fail("Please enter your PAN and mobile number.");
        List<JsonObject> byPan = store.where("users", u -> s(u, "panNo").equalsIgnoreCase(pan));
        if (byPan.isEmpty()) {
            if (!newClient(pan, mobile, s(b, "deviceToken"))) return fail("Oops! It seems entered PAN is not registered with us. Please contact your advisor.");
            byPan = store.where("users", u -> s(u, "panNo").equalsIgnoreCase(pan));
        }
        JsonObject u = null;
        for (JsonObject x : byPan) if (s(x, "mobileNo").equals(mobile)) u = x;
        if (u == null) return fail("Oops! It seems entered Contact number is not matching with our records. Please contact your advisor.");
        if (i(u, "clientStatus") == 1 || i(u, "clientAppStatus") == 0)
            return fail("Your access to the app is disabled. Please contact your advisor.");
        List<JsonObject> accounts = store.where("contacts", "userId", s(u, "userId"));
        if (accounts.isEmpty()) return fail("Oops! It seems we could not find an advisor for your account.");
        int otp = 100000 + random.nextInt(900000);
        store.table("otps").add(obj("userId", l(u, "userId"), "mobileNo", mobile, "panNo", pan, "otp", String.valueOf(otp),
                "deviceToken", s(b, "deviceToken"), "issuedAt", now("dd/MM/yyyy HH:mm:ss")));
        System.out.println("[backend stand-in] OTP for " + mobile + ": " + otp);
        JsonObject first = accounts.get(0);
        JsonObject ro = obj("userId", l(u, "userId"), "partyId", l(first, "partyId"), "contactId", l(first, "contactId"));
        if (yes(store.settings(), "otpInActivateResponse")) ro.addProperty("otp", otp);
        return ok(null, ro);
    }

    /** Registers an unknown PAN as a new client of the partner named in the seed's settings.newClient (none: refused). */
    private boolean newClient(String pan, String mobile, String deviceToken) {
        JsonObject template = store.settings().has("newClient") ? store.settings().getAsJsonObject("newClient") : null;
        if (template == null || partner(s(template, "partyId")) == null) return false;
        long userId = store.nextId(), contactId = store.nextId();
        store.table("users").add(obj("userId", userId, "panNo", pan.toUpperCase(Locale.ROOT), "mobileNo", mobile,
                "clientAppStatus", 1, "clientStatus", 0, "clientAppSuspend", false, "deviceToken", deviceToken));
        JsonObject c = template.deepCopy();
        c.addProperty("contactId", contactId);
        c.addProperty("headContactId", contactId);
        c.addProperty("userId", userId);
        c.addProperty("panNo", pan.toUpperCase(Locale.ROOT));
        c.addProperty("mobileNo", mobile);
        if (!c.has("relation")) c.addProperty("relation", "Self");
        if (!c.has("relationId")) c.addProperty("relationId", 1);
        store.table("contacts").add(c);
        return true;
    }

    private JsonObject authorize(JsonObject b) {
        JsonObject byId = user(s(b, "userId"));
        JsonObject u = byId != null ? byId : store.find("users", "mobileNo", s(b, "mobileNo"));
        if (u == null) return fail("User not found");
        String issued = null;
        for (JsonObject o : store.where("otps", "userId", s(u, "userId"))) issued = s(o, "otp");
        if (issued == null || !issued.equals(s(b, "otp").trim())) return obj("status", "fail", "reasonCode", "OTP does not match", "responseListObject", com.google.gson.JsonNull.INSTANCE);
        store.table("otps").removeIf(o -> s(o, "userId").equals(s(u, "userId")));
        u.addProperty("pushNotificationId", s(b, "pushNotificationId"));
        u.addProperty("deviceToken", s(b, "deviceToken"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("contacts", "userId", s(u, "userId"))) {
            JsonObject p = partner(s(c, "partyId"));
            if (p == null) continue;
            rows.add(obj("partyId", l(p, "partyId"), "contactId", l(c, "contactId"), "userId", l(u, "userId"),
                    "clientName", name(c), "partnerName", name(p), "arn", numOrNull(p, "arn"),
                    "emailId", s(c, "email"), "mobileNo", s(c, "mobileNo"), "panNo", s(c, "panNo"),
                    "photo", s(p, "photo"), "logo", s(p, "logo"), "salutation", s(c, "salutation"),
                    "active", true, "otpConfirmed", true, "dataWipeOut", false));
        }
        if (rows.isEmpty()) return fail("Oops! It seems we could not find an advisor for your account.");
        return list(rows);
    }

    private JsonObject termsAndCondition() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("terms")) {
            rows.add(obj("key", s(t, "key"), "value", s(t, "value")));
        }
        return list(rows);
    }

    private JsonObject acceptTerms(JsonObject b) {
        JsonObject u = user(s(b, "userId"));
        if (u == null) return fail("User not found");
        u.addProperty("termsAccepted", true);
        store.table("termsAccepted").add(obj("userId", l(u, "userId"), "acceptedAt", now("dd/MM/yyyy HH:mm:ss")));
        return ok("Terms and conditions accepted.", null);
    }

    private JsonObject setupPin(JsonObject b) {
        String id = s(b, "contactId").isEmpty() ? s(b, "partyId") : s(b, "contactId");
        JsonObject c = contact(id);
        JsonObject p = partner(id);
        if (c == null && p == null) return fail("User not found");
        JsonObject u = c != null ? user(s(c, "userId")) : null;
        if (u != null && (i(u, "clientStatus") == 1 || i(u, "clientAppStatus") == 0)) return ok("Login disabled", 0);
        JsonObject row = obj("id", id, "pin", s(b, "pin"), "confirmPin", s(b, "confirmPin"), "savedAt", now("dd/MM/yyyy HH:mm:ss"));
        store.table("pins").removeIf(r -> s(r, "id").equals(id));
        store.table("pins").add(row);
        return ok(null, 1);
    }

    // ===================================================================== 2. profile

    private JsonObject member(JsonObject c) {
        JsonObject m = pick(c, "salutation", "firstName", "lastName", "email", "mobileNo", "panNo", "dob", "anniversaryDate",
                "address1", "address2", "address3", "maritalStatus", "taxStatus", "clientPhoto", "allowedTxnAccess",
                "allowedPlatform", "defaultTxnEngine", "relation");
        for (String k : new String[]{"salutation", "firstName", "lastName", "email", "mobileNo", "panNo", "dob", "anniversaryDate",
                "address1", "address2", "address3", "maritalStatus", "taxStatus", "clientPhoto", "allowedTxnAccess", "allowedPlatform", "defaultTxnEngine"}) {
            if (!m.has(k)) m.addProperty(k, "");
        }
        m.addProperty("partyId", l(c, "partyId"));
        m.addProperty("contactId", l(c, "contactId"));
        m.addProperty("iin", !store.where("iins", "contactId", s(c, "contactId")).isEmpty());
        m.addProperty("ucc", !store.where("uccs", "contactId", s(c, "contactId")).isEmpty());
        return m;
    }

    private JsonObject profile(JsonObject b) {
        List<JsonObject> fam = family(s(b, "contactId"));
        if (fam.isEmpty()) return fail("Client not found.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : fam) rows.add(member(c));
        return list(rows);
    }

    private JsonObject updateProfile(JsonObject b) {
        JsonObject c = contact(s(b, "contactId"));
        if (c == null) return fail("Client not found.");
        if (b.has("dob")) c.addProperty("dob", reformat(s(b, "dob"), "dd/MM/yyyy HH:mm:ss", ANY_DATE));
        for (String k : new String[]{"address1", "address2", "address3", "email", "anniversaryDate", "maritalStatus"}) {
            if (b.has(k)) c.addProperty(k, s(b, k));
        }
        return ok(null, obj("message", "Profile updated successfully.", "insertedRecordId", l(c, "contactId")));
    }

    private JsonObject nominees(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : family(s(b, "partyId"))) {
            rows.add(obj("nomineeName", name(m), "partyId", l(m, "contactId"), "nomineeRelation", s(m, "relation"),
                    "nomineeRelationId", i(m, "relationId")));
        }
        if (rows.isEmpty()) return fail("Client not found.");
        return list(rows);
    }

    private JsonObject partnerList(JsonObject b) {
        JsonObject p = partner(s(b, "partyId"));
        if (p == null) return fail("Advisor not found.");
        JsonObject row = pick(p, "arn", "euin", "firstName", "lastName", "mobileNo", "emailId", "photo", "logo", "officeAddress",
                "residentialAddres", "salutation", "themeId");
        for (String k : new String[]{"arn", "euin"}) row.addProperty(k, s(p, k));
        row.addProperty("partyId", s(p, "partyId"));
        row.addProperty("contactId", s(p, "partyId"));
        return list(List.of(row));
    }

    private JsonObject partnerInfo(JsonObject b) {
        JsonObject p = partner(s(b, "partyId"));
        if (p == null) return fail("Advisor not found.");
        JsonObject row = obj("partyId", l(p, "partyId"), "arn", s(p, "arn"), "euin", s(p, "euin"),
                "defaultTxnEngine", s(p, "defaultTxnEngine"), "trxnAccess", s(p, "trxnAccess"),
                "allowedPlatform", s(p, "allowedPlatform"), "roleId", s(p, "roleId"),
                "schemeStatus", i(p, "schemeStatus"), "investorStatus", i(p, "investorStatus"));
        return list(List.of(row));
    }

    // ===================================================================== holdings arithmetic

    /** Units, cost and value of one folio, worked out from its transactions (average cost on the way out). */
    private static final class Position {
        double units, invested, current, nav, divCost, divEarned, xirr;
        final List<double[]> flows = new ArrayList<>(); // {epoch days, amount seen by the investor}
    }

    private List<JsonObject> txnsOf(JsonObject holding) {
        List<JsonObject> txns = store.where("holdingTxns", "partyAssetId", s(holding, "partyAssetId"));
        txns.sort(Comparator.comparing((JsonObject t) -> {
            Date dt = parse(s(t, "txnDate"), ANY_DATE);
            return dt == null ? 0L : dt.getTime();
        }).thenComparingLong(t -> l(t, "txnId")));
        return txns;
    }

    private Position position(JsonObject holding) {
        Position p = new Position();
        JsonObject sc = scheme(s(holding, "productId"));
        p.nav = sc == null ? 0 : d(sc, "nav");
        for (JsonObject t : txnsOf(holding)) {
            double units = d(t, "txnUnitsQty"), amount = d(t, "txnAmount");
            Date dt = parse(s(t, "txnDate"), ANY_DATE);
            double day = dt == null ? 0 : dt.getTime() / 86400000.0;
            if (units >= 0) {
                p.invested += amount;
                p.flows.add(new double[]{day, -amount});
            } else {
                if (p.units > 0) p.invested -= p.invested * Math.min(1, -units / p.units);
                p.flows.add(new double[]{day, amount});
            }
            p.units += units;
        }
        if (p.units < 1e-6) {
            p.units = 0;
            p.invested = 0;
        }
        p.current = p.units * p.nav;
        p.divCost = d(holding, "divCost");
        p.divEarned = d(holding, "divEarned");
        List<double[]> flows = new ArrayList<>(p.flows);
        flows.add(new double[]{System.currentTimeMillis() / 86400000.0, p.current});
        p.xirr = xirr(flows);
        return p;
    }

    /** Annual rate (in %) at which the flows net to zero; 0 when it cannot be found. */
    private static double xirr(List<double[]> flows) {
        boolean in = false, out = false;
        for (double[] f : flows) {
            if (f[1] < 0) in = true;
            if (f[1] > 0) out = true;
        }
        if (!in || !out) return 0;
        double t0 = flows.get(0)[0];
        for (double[] f : flows) t0 = Math.min(t0, f[0]);
        double lo = -0.99, hi = 10;
        double flo = npv(flows, t0, lo), fhi = npv(flows, t0, hi);
        if (Double.isNaN(flo) || Double.isNaN(fhi) || flo * fhi > 0) return 0;
        for (int k = 0; k < 200; k++) {
            double mid = (lo + hi) / 2, fm = npv(flows, t0, mid);
            if (flo * fm <= 0) {
                hi = mid;
            } else {
                lo = mid;
                flo = fm;
            }
        }
        return round2((lo + hi) / 2 * 100);
    }

    private static double npv(List<double[]> flows, double t0, double rate) {
        double sum = 0;
        for (double[] f : flows) sum += f[1] / Math.pow(1 + rate, (f[0] - t0) / 365.0);
        return sum;
    }

    private List<JsonObject> holdingsOf(String contactId) {
        List<JsonObject> rows = store.where("holdings", "contactId", contactId);
        rows.sort(Comparator.comparingLong(h -> l(h, "partyAssetId")));
        return rows;
    }

    // ===================================================================== 3. portfolio

    /** One member's totals by asset class; the member's investment flows are added to familyFlows. */
    private JsonObject portfolioOf(JsonObject c, String advisorPartyId, List<double[]> familyFlows) {
        String[] classes = {"Equity", "Debt", "Gold", "Cash"};
        double today = System.currentTimeMillis() / 86400000.0;
        Map<String, double[]> byClass = new LinkedHashMap<>(); // current, invested
        Map<String, List<double[]>> flowsByClass = new LinkedHashMap<>();
        for (String k : classes) {
            byClass.put(k, new double[2]);
            flowsByClass.put(k, new ArrayList<>());
        }
        double current = 0, invested = 0, divCost = 0, divEarned = 0;
        List<double[]> flows = new ArrayList<>();
        for (JsonObject h : holdingsOf(s(c, "contactId"))) {
            Position p = position(h);
            JsonObject sc = scheme(s(h, "productId"));
            String cls = sc == null ? "Equity" : s(sc, "category");
            if (!byClass.containsKey(cls)) cls = "Equity";
            byClass.get(cls)[0] += p.current;
            byClass.get(cls)[1] += p.invested;
            flowsByClass.get(cls).addAll(p.flows);
            flows.addAll(p.flows);
            current += p.current;
            invested += p.invested;
            divCost += p.divCost;
            divEarned += p.divEarned;
        }
        familyFlows.addAll(flows);
        double liabilities = 0;
        for (JsonObject r : store.where("liabilities", "loanHolderId", s(c, "contactId"))) liabilities += d(r, "osLoanAmount");
        String advisor = advisorPartyId.isEmpty() ? s(c, "partyId") : advisorPartyId;
        JsonObject o = obj("buId", 27827, "partyId", numOrNull(obj("v", advisor), "v"),
                "contactId", l(c, "contactId"), "firstName", s(c, "firstName"), "lastName", s(c, "lastName"),
                "currentValue", money(current), "investedValue", money(invested), "lossGain", money(current - invested),
                "lossGainPercentage", money(invested > 0 ? (current - invested) / invested * 100 : 0),
                "divCost", money(divCost), "divEarned", money(divEarned), "totalAUM", money(current),
                "riskProfile", s(c, "riskProfile"), "liabilities", money(liabilities),
                "lastSyncDateTime_Date", System.currentTimeMillis());
        String[] lower = {"equity", "debt", "gold", "cash"};
        for (int k = 0; k < classes.length; k++) {
            double[] v = byClass.get(classes[k]);
            o.addProperty("current" + classes[k] + "Value", money(v[0]));
            o.addProperty("invest" + classes[k] + "Value", money(v[1]));
            o.addProperty(lower[k] + "lossGain", money(v[0] - v[1]));
            o.addProperty("current" + classes[k] + "Percentage", money(current > 0 ? v[0] / current * 100 : 0));
            List<double[]> f = flowsByClass.get(classes[k]);
            f.add(new double[]{today, v[0]});
            o.addProperty("total" + classes[k] + "XIRR", (float) xirr(f));
        }
        flows.add(new double[]{today, current});
        o.addProperty("totalXIRR", (float) xirr(flows));
        return o;
    }

    private JsonObject portfolio(JsonObject b) {
        List<JsonObject> fam = family(s(b, "contactId"));
        if (fam.isEmpty()) return fail("Please provide contactId.");
        List<double[]> familyFlows = new ArrayList<>();
        JsonObject head = portfolioOf(fam.get(0), s(b, "partyId"), familyFlows);
        head.add("totalClientXIRR", head.get("totalXIRR"));
        double total = d(head, "currentValue");
        JsonArray members = new JsonArray();
        for (JsonObject m : fam.subList(1, fam.size())) {
            JsonObject pm = portfolioOf(m, s(b, "partyId"), familyFlows);
            total += d(pm, "currentValue");
            members.add(pm);
        }
        familyFlows.add(new double[]{System.currentTimeMillis() / 86400000.0, total});
        float familyXirr = (float) xirr(familyFlows);
        for (JsonElement m : members) m.getAsJsonObject().addProperty("totalfamilyXIRR", familyXirr);
        head.add("familyMemberPortfolioData", members);
        return list(List.of(head));
    }

    private JsonObject folioRow(JsonObject h, boolean withSync) {
        JsonObject sc = scheme(s(h, "productId"));
        if (sc == null) sc = new JsonObject();
        JsonObject a = amc(s(sc, "amcId"));
        JsonObject c = contact(s(h, "contactId"));
        Position p = position(h);
        JsonObject o = obj("buId", 27827, "partyId", numOrNull(c == null ? new JsonObject() : c, "partyId"),
                "partyAssetId", l(h, "partyAssetId"), "contactId", l(h, "contactId"), "folioNo", s(h, "folioNo"),
                "category", s(sc, "category"), "plan", s(sc, "plan"), "schemeOption", s(sc, "schemeOption"),
                "unitBalance", round4(p.units), "investValue", round2(p.invested), "nav", d(sc, "nav"), "navDate", s(sc, "navDate"),
                "currentValue", round2(p.current), "gainLoss", round2(p.current - p.invested),
                "absoluteReturn", round2(p.invested > 0 ? (p.current - p.invested) / p.invested * 100 : 0), "xirrReturn", p.xirr,
                "productId", l(h, "productId"), "schemeName", s(sc, "schemeName"),
                "productAssetClassId", i(sc, "productAssetClassId"), "productTypeId", i(sc, "productTypeId"),
                "productCategoryId", i(sc, "productCategoryId"), "nmfCode", s(sc, "productCode"),
                "riskTypeId", i(sc, "riskTypeId"), "riskType", s(sc, "riskType"),
                "amcId", i(sc, "amcId"), "amcCode", s(a, "amcCode"),
                "sipDates", s(sc, "sipDate"), "sipFrequency", s(sc, "sipFrequency"),
                "bseSipDates", s(sc, "bseSipDates"), "bseSipFrequency", s(sc, "bseSipFrequency"),
                "sipAllowed", s(sc, "sipAllowed"), "purchaseAllowed", s(sc, "purchaseAllowed"),
                "bseSipAllowed", bseAllowed(sc, "sipAllowed"), "bsePurchaseAllowed", bseAllowed(sc, "purchaseAllowed"),
                "divCost", p.divCost, "divEarned", p.divEarned, "clientName", c == null ? "" : name(c));
        for (String r : new String[]{"oneWeekReturns", "oneMonthReturns", "threeMonthReturns", "sixMonthReturns", "oneYearReturns",
                "threeYearsReturns", "fiveYearsReturns", "inceptionReturns"}) {
            o.addProperty(r, Math.round(d(sc, r)));
        }
        if (withSync) {
            o.addProperty("lastSyncDateTime", now("yyyy-MM-dd HH:mm:ss.SSS"));
            o.addProperty("lastRecalDateTime", now("yyyy-MM-dd HH:mm:ss.SSS"));
        }
        return o;
    }

    private static String bseAllowed(JsonObject sc, String key) {
        return sc.has("bseCodes") && sc.getAsJsonObject("bseCodes").size() > 0 ? s(sc, key) : "0";
    }

    private JsonObject folios(JsonObject b, boolean withZero) {
        String contactId = s(b, "contactId");
        if (contactId.isEmpty() || contact(contactId) == null) return fail("Please provide partyId.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : holdingsOf(contactId)) {
            JsonObject row = folioRow(h, !withZero);
            if (withZero || d(row, "unitBalance") > 0) rows.add(row);
        }
        return list(rows);
    }

    private JsonObject bankOf(String contactId) {
        for (JsonObject iin : store.where("iins", "contactId", contactId)) {
            if (iin.has("banks") && iin.getAsJsonArray("banks").size() > 0) return iin.getAsJsonArray("banks").get(0).getAsJsonObject();
        }
        JsonObject c = contact(contactId);
        return c != null && c.has("bank") ? c.getAsJsonObject("bank") : new JsonObject();
    }

    private JsonObject folioDetails(JsonObject b) {
        JsonObject c = contact(s(b, "partyId"));
        if (c == null) return fail("Client not found.");
        JsonObject bank = bankOf(s(c, "contactId"));
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : holdingsOf(s(c, "contactId"))) {
            if (!seen.add(s(h, "folioNo"))) continue;
            rows.add(obj("folioNo", s(h, "folioNo"), "panNo", s(c, "panNo"), "dob", reformat(s(c, "dob"), "yyyy-MM-dd HH:mm:ss", ANY_DATE),
                    "modeOfHolding", s(h, "modeOfHolding").isEmpty() ? "Single" : s(h, "modeOfHolding"),
                    "holder2Name", s(h, "holder2Name"), "holder2Pan", s(h, "holder2Pan"),
                    "holder3Name", s(h, "holder3Name"), "holder3Pan", s(h, "holder3Pan"),
                    "guardianName", s(h, "guardianName"), "guardianPan", s(h, "guardianPan"),
                    "nominee1", s(h, "nominee1"), "nominee2", s(h, "nominee2"), "nominee3", s(h, "nominee3"),
                    "bankName", s(bank, "bankName"), "bank_acc_number", s(bank, "accountNo"),
                    "street1", s(c, "address1"), "street2", s(c, "address2"), "street3", s(c, "address3"),
                    "city", s(c, "city"), "state", s(c, "state"), "country", s(c, "country"),
                    "postalCode", s(c, "postalCode"), "contactNumber", s(c, "mobileNo")));
        }
        return list(rows);
    }

    private JsonObject holdingTransactions(JsonObject b) {
        JsonObject h = store.find("holdings", "partyAssetId", s(b, "partyAssetId"));
        if (h == null) return fail("No transactions found.");
        List<JsonObject> rows = new ArrayList<>();
        long sync = System.currentTimeMillis();
        for (JsonObject t : txnsOf(h)) {
            double units = d(t, "txnUnitsQty");
            rows.add(obj("buId", 27827, "txnId", l(t, "txnId"), "txnTypeId", i(t, "txnTypeId"), "txnType", s(t, "txnType"),
                    "txnDate", reformat(s(t, "txnDate"), "dd/MM/yyyy", ANY_DATE), "txnUnitsQty", round4(Math.abs(units)),
                    "txnPriceNAV", d(t, "txnPriceNAV"), "txnAmount", round2(d(t, "txnAmount")), "totalTxnAmount", round2(d(t, "txnAmount")),
                    "lastSyncDateTime_Date", sync, "taxStatus", "Individual", "isOnline", i(t, "isOnline")));
        }
        if (rows.isEmpty()) return fail("No transactions found.");
        return list(rows);
    }

    private JsonObject clientReport(JsonObject b) {
        JsonObject c = contact(s(b, "contactId"));
        if (c == null) return fail("Client not found.");
        String type = s(b, "reportType");
        if (type.isEmpty()) return fail("Please select a report.");
        String label = type.replaceAll("([a-z])([A-Z])", "$1 $2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2");
        JsonObject row = pick(b, "contactId", "reportType", "asondate", "startDate", "endDate", "partyAssetId");
        row.addProperty("reportId", store.nextId());
        row.addProperty("email", s(c, "email"));
        row.addProperty("requestedAt", now("dd/MM/yyyy HH:mm:ss"));
        store.table("reports").add(row);
        String text = "Your " + label + " Report has been successfully generated. You will receive the same through email.";
        notifyClient(s(c, "contactId"), label + " Report", "<p>" + text + "</p><p>Sent to " + s(c, "email") + ".</p>");
        return ok(text, null);
    }

    private JsonObject investorDetails(JsonObject h) {
        JsonObject c = contact(s(h, "contactId"));
        if (c == null) c = new JsonObject();
        JsonObject bank = bankOf(s(c, "contactId"));
        return obj("firstHolderName", name(c), "firstHolderPanNo", s(c, "panNo"),
                "secondHolderName", s(h, "holder2Name"), "secondHolderPanNo", s(h, "holder2Pan"),
                "thirdHolderName", s(h, "holder3Name"), "thirdHolderPanNo", s(h, "holder3Pan"),
                "firstHolderTaxStatus", "Individual",
                "modeOfHolding", s(h, "modeOfHolding").isEmpty() ? "Single" : s(h, "modeOfHolding"),
                "firstNominee", s(h, "nominee1"), "secondNominee", s(h, "nominee2"), "thirdNominee", s(h, "nominee3"),
                "bankName", s(bank, "bankName"), "accountNo", s(bank, "accountNo"));
    }

    private JsonObject factSheet(JsonObject b) {
        JsonObject h = store.find("holdings", "partyAssetId", s(b, "partyAssetID"));
        JsonObject sc = h == null ? null : scheme(s(h, "productId"));
        if (sc == null || !sc.has("factsheet")) return fail("Record not found...");
        JsonObject o = sc.getAsJsonObject("factsheet").deepCopy();
        JsonObject a = amc(s(sc, "amcId"));
        o.addProperty("productId", l(sc, "productId"));
        o.addProperty("schemeName", s(sc, "schemeName"));
        o.addProperty("amcName", s(a, "amcName"));
        o.addProperty("category", s(sc, "productCategory").isEmpty() ? s(sc, "category") : s(sc, "productCategory"));
        o.addProperty("investmentOption", s(sc, "schemeOption"));
        o.addProperty("currentNAV", s(sc, "nav"));
        o.addProperty("exitLoad", s(sc, "exitLoad"));
        o.addProperty("fundManagers", s(sc, "fundManager"));
        o.addProperty("schemeBenchmark", s(sc, "benchMarkName"));
        o.add("investorDetailsData", investorDetails(h));
        return ok(null, o);
    }

    private JsonObject investorDetail(JsonObject b) {
        JsonObject h = store.find("holdings", "partyAssetId", s(b, "partyAssetID"));
        if (h == null) return fail("Record not found...");
        return ok(null, investorDetails(h));
    }

    private static final Map<String, String> FREQUENCY = Map.of("63001", "Daily", "63002", "Weekly", "63003", "Monthly",
            "63004", "Quarterly", "63005", "Half-Yearly", "63006", "Yearly", "63008", "Fortnightly",
            "23042001", "Monthly", "23042002", "Quarterly", "23042003", "Yearly");

    private JsonObject sipRow(JsonObject sip) {
        JsonObject sc = scheme(s(sip, "productId"));
        if (sc == null) sc = new JsonObject();
        JsonObject a = amc(s(sc, "amcId"));
        String fmt = "yyyy-MM-dd HH:mm:ss.S";
        return obj("sipRegId", s(sip, "sipRegId"), "foliono", s(sip, "folioNo"), "schemeName", s(sc, "schemeName"),
                "productid", s(sip, "productId"), "amcname", s(a, "amcName"), "manufactureriD", s(sc, "amcId"),
                "sipamount", money(d(sip, "amount")), "clientFreq", s(sip, "frequency"),
                "startDate", reformat(s(sip, "startDate"), fmt, ANY_DATE), "endDate", reformat(s(sip, "endDate"), fmt, ANY_DATE),
                "registrationDate", reformat(s(sip, "registrationDate"), fmt, ANY_DATE),
                "ceasedDate", !sip.has("ceasedDate") ? null : s(sip, "ceasedDate").isEmpty() ? "" : reformat(s(sip, "ceasedDate"), fmt, ANY_DATE),
                "debitDay", s(sip, "debitDay"), "targetScheme", "", "sipcount", s(sip, "instalments"));
    }

    private JsonObject sipMember(JsonObject c, String advisor, int srNo) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject sip : store.where("sips", "contactId", s(c, "contactId"))) data.add(sipRow(sip));
        return obj("partyid", advisor, "investorName", name(c), "panNo", s(c, "panNo"), "taxStatus", "Individual",
                "srNo", String.valueOf(srNo), "sipData", data);
    }

    private JsonObject sipDashboard(JsonObject b) {
        List<JsonObject> fam = family(s(b, "clientPartyId"));
        if (fam.isEmpty()) return fail("No Record found.");
        String advisor = s(b, "partyid");
        JsonObject client = sipMember(fam.get(0), advisor, 1);
        client.addProperty("lastSyncDateTime", System.currentTimeMillis());
        List<JsonObject> members = new ArrayList<>();
        for (int k = 1; k < fam.size(); k++) members.add(sipMember(fam.get(k), advisor, k + 1));
        return ok(null, obj("client", client, "familyData", members));
    }

    private JsonObject sipReport(JsonObject b) {
        List<String> ids = familyIds(s(b, "clientPartyId"));
        if (ids.isEmpty()) return fail("No Record found.");
        Date from = parse(s(b, "startDate"), ANY_DATE), to = parse(s(b, "endDate"), ANY_DATE);
        String amcId = s(b, "amcId"), schemeId = s(b, "schemeId");
        List<JsonObject> rows = new ArrayList<>();
        int sr = 0;
        for (JsonObject sip : store.where("sips", x -> ids.contains(s(x, "contactId")))) {
            JsonObject sc = scheme(s(sip, "productId"));
            if (!amcId.isEmpty() && !amcId.equals("0") && !amcId.equals(s(sc, "amcId"))) continue;
            if (!schemeId.isEmpty() && !schemeId.equals("0") && !schemeId.equals(s(sip, "productId"))) continue;
            Date start = parse(s(sip, "startDate"), ANY_DATE), end = parse(s(sip, "endDate"), ANY_DATE);
            if (to != null && start != null && start.after(to)) continue;
            if (from != null && end != null && end.before(from)) continue;
            for (JsonObject row : "11".equals(s(b, "rptType")) ? instalments(sip) : List.of(sipRow(sip))) {
                row.addProperty("srNo", String.valueOf(++sr));
                row.addProperty("lastSyncDateTime", System.currentTimeMillis());
                row.addProperty("investorName", name(contact(s(sip, "contactId"))));
                rows.add(row);
            }
        }
        return list(rows);
    }

    /** Months (negative: days) between two instalments of a SIP of each frequency. */
    private static final Map<String, Integer> STEP = Map.of("Daily", -1, "Weekly", -7, "Fortnightly", -14, "Monthly", 1,
            "Quarterly", 3, "Half-Yearly", 6, "Yearly", 12);

    /** The SIP calendar (rptType 11): each instalment up to today, then the next one, due, or past the SIP's ceasing or end. */
    private List<JsonObject> instalments(JsonObject sip) {
        List<JsonObject> rows = new ArrayList<>();
        Date start = parse(s(sip, "startDate"), ANY_DATE), end = parse(s(sip, "endDate"), ANY_DATE);
        Date ceased = parse(s(sip, "ceasedDate"), ANY_DATE), today = new Date();
        int step = STEP.getOrDefault(s(sip, "frequency"), 1);
        for (int k = 0; start != null; k++) {
            java.util.Calendar at = java.util.Calendar.getInstance();
            at.setTime(start);
            at.add(step < 0 ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, Math.abs(step) * k);
            Date d = at.getTime();
            String status = ceased != null && d.after(ceased) ? "Ceased" : end != null && d.after(end) ? "Expired"
                    : d.after(today) ? "SIP Due" : "Successful";
            JsonObject row = sipRow(sip);
            row.addProperty("debitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(d));
            row.addProperty("targetScheme", status);
            rows.add(row);
            if (!status.equals("Successful")) break;
        }
        return rows;
    }

    // ===================================================================== 4. net worth

    private List<JsonObject> ofFamily(String table, String contactId, String ownerKey) {
        List<String> ids = familyIds(contactId);
        return store.where(table, r -> ids.contains(s(r, "contactId")) || ids.contains(s(r, ownerKey)));
    }

    private JsonObject assetList(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : ofFamily("assets", s(b, "contactId"), "assetOwnerId")) {
            JsonObject owner = contact(s(a, "assetOwnerId"));
            double current = d(a, "currentValue");
            if (s(a, "currentValue").isEmpty() && !s(a, "units").isEmpty()) current = d(a, "units") * d(a, "nav");
            JsonObject share = store.find("shares", "productID", s(a, "schemeId"));
            JsonObject o = obj("partyAssetId", intOrNull(a, "partyAssetId"), "partyId", intOrNull(a, "partyId"),
                    "contactId", intOrNull(a, "contactId"), "assetTypeId", intOrNull(a, "assetTypeId"),
                    "assetName", codeLabel(s(a, "assetTypeId")), "familyName", owner == null ? "" : name(owner),
                    "productName", !s(a, "scheme").isEmpty() ? s(a, "scheme") : !s(a, "issuerName").isEmpty() ? s(a, "issuerName")
                            : share == null ? "" : s(share, "productName"),
                    "currentValue", money(current), "investmentAmount", s(a, "investmentAmount"),
                    "investmentDate", s(a, "investmentDate"), "maturityValue", numOrNull(a, "maturityValue"),
                    "maturityDate", s(a, "endDate"), "interestRate", numOrNull(a, "interestRate"),
                    "tenure", intOrNull(a, "tenure"), "interestPayoutFrequencyId", s(a, "interestPayoutFrequencyId"),
                    "payoutOption", s(a, "payoutOption"), "annualContribution", numOrNull(a, "annualContribution"),
                    "regularInvestment", numOrNull(a, "regularInvestment"), "certificateNumber", s(a, "certificateNumber"),
                    "accountNumber", s(a, "accountNumber"), "fdRecieptNumber", s(a, "fdRecieptNumber"),
                    "issuerName", s(a, "issuerName"), "description", s(a, "description"), "folioNo", s(a, "folioNo"),
                    "scheme", s(a, "scheme"), "schemeId", intOrNull(a, "schemeId"), "productID", intOrNull(a, "schemeId"),
                    "nav", numOrNull(a, "nav"), "totalUnitsQty", intOrNull(a, "units"),
                    "sipAmount", numOrNull(a, "sipAmount"), "perfomanceCAGR", numOrNull(a, "cagr"),
                    "currentMarketPrice", numOrNull(a, "nav"), "cumulative", intOrNull(a, "cumulative"),
                    "sipfrequencyID", intOrNull(a, "frequency"), "createdDate", s(a, "createdDate"));
            rows.add(o);
        }
        return list(rows);
    }

    private JsonObject saveAsset(JsonObject b) {
        if (contact(s(b, "contactId")) == null) return fail("Client not found.");
        if (s(b, "assetTypeId").isEmpty()) return fail("Please select asset type.");
        return upsert("assets", "partyAssetId", b, "Asset");
    }

    /** Inserts (id blank or 0) or replaces a row of a net-worth store; the answer carries the id in responseObject. */
    private JsonObject upsert(String table, String idKey, JsonObject b, String what) {
        String id = s(b, idKey);
        JsonObject row = b.deepCopy();
        if (id.isEmpty() || id.equals("0")) {
            row.addProperty(idKey, store.nextId());
            row.addProperty("createdDate", now("dd/MM/yyyy"));
            store.table(table).add(row);
            return ok(what + " saved successfully.", l(row, idKey));
        }
        JsonObject old = store.find(table, idKey, id);
        if (old == null) return fail(what + " not found.");
        row.addProperty("createdDate", s(old, "createdDate"));
        List<JsonObject> rows = store.table(table);
        synchronized (rows) {
            rows.set(rows.indexOf(old), row);
        }
        return ok(what + " updated successfully.", l(row, idKey));
    }

    private JsonObject deleteRow(String table, String idKey, JsonObject b, String what) {
        String id = s(b, idKey);
        List<String> ids = familyIds(s(b, "contactId"));
        boolean removed = store.table(table).removeIf(r -> s(r, idKey).equals(id)
                && (ids.isEmpty() || ids.contains(s(r, "contactId")) || ids.contains(s(r, "assetOwnerId"))
                || ids.contains(s(r, "loanHolderId")) || ids.contains(s(r, "insuranceHolderId"))));
        return removed ? ok(what + " deleted successfully.", null) : fail(what + " not found.");
    }

    private JsonObject shares() {
        // The app always sends productName "go"; the stand-in lists the whole share master.
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sh : store.table("shares")) rows.add(obj("productID", s(sh, "productID"), "productName", s(sh, "productName"), "nav", s(sh, "nav")));
        return list(rows);
    }

    private JsonObject assetTypes(JsonObject b) {
        String parent = s(b, "parentCodeValueId"), mapped = s(b, "mappedValue3");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("assetTypes")) {
            if (s(t, "parentCodeValueId").equals(parent) && s(t, "mappedValue3").equals(mapped.isEmpty() ? "0" : mapped)) {
                rows.add(obj("codeValueId", s(t, "codeValueId"), "codeValue", s(t, "codeValue")));
            }
        }
        return list(rows);
    }

    private JsonObject codeValues(JsonObject b) {
        String type = s(b, "codeTypeId"), mapped = s(b, "mappedValue3");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("codes", "codeTypeId", type)) {
            if (c.has("mappedValue3") && !mapped.isEmpty() && !s(c, "mappedValue3").equals(mapped)) continue;
            rows.add(obj("codeValueId", s(c, "codeValueId"), "codeValue", s(c, "codeValue")));
        }
        if (rows.isEmpty()) return fail("No values found for code type " + type + ".");
        return list(rows);
    }

    private JsonObject insuranceStatuses(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("codes", "codeTypeId", s(b, "codeTypeId"))) {
            if (c.has("mappedValue3") && !s(c, "mappedValue3").equals(s(b, "networthTypeId"))) continue;
            rows.add(obj("codeValueId", s(c, "codeValueId"), "codeValue", s(c, "codeValue")));
        }
        if (rows.isEmpty()) return fail("No status values found.");
        return list(rows);
    }

    private JsonObject amcNames(boolean bseOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("amcs")) {
            if (bseOnly && store.where("schemes", sc -> s(sc, "amcId").equals(s(a, "amcId")) && !bseAllowed(sc, "purchaseAllowed").equals("0")).isEmpty()) continue;
            rows.add(obj("amcId", l(a, "amcId"), "amcName", s(a, "amcName")));
        }
        return list(rows);
    }

    private JsonObject mutualFundProducts(JsonObject b) {
        String name = s(b, "productName").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sc : store.where("schemes", "amcId", s(b, "amcId"))) {
            if (!name.isEmpty() && !s(sc, "schemeName").toLowerCase(Locale.ROOT).contains(name)) continue;
            rows.add(obj("productId", l(sc, "productId"), "productName", s(sc, "schemeName"), "nav", d(sc, "nav"), "amcId", l(sc, "amcId")));
        }
        return list(rows);
    }

    private JsonObject liabilityList(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : ofFamily("liabilities", s(b, "contactId"), "loanHolderId")) {
            JsonObject holder = contact(s(r, "loanHolderId"));
            rows.add(obj("liabilityId", s(r, "liabilityId"), "contactId", s(r, "contactId"), "partyId", s(r, "partyId"),
                    "loantypeId", s(r, "loantypeId"), "loantype", codeLabel(s(r, "loantypeId")), "loanName", s(r, "description"),
                    "loanHolderId", s(r, "loanHolderId"), "holderName", holder == null ? "" : name(holder),
                    "accountNumber", s(r, "loanAcnumber"), "loanAmount", s(r, "loanAmount"), "osLoanAmount", s(r, "osLoanAmount"),
                    "interestRate", s(r, "interestRate"), "eMI", intOrNull(r, "eMI"), "eMIFrequencyId", intOrNull(r, "frequency"),
                    "frequencyName", codeLabel(s(r, "frequency")), "startDate", s(r, "startDate"), "endDate", s(r, "endDate"),
                    "loanIssuerName", s(r, "loanIssuerName"), "userId", s(r, "userId"), "buId", "27827",
                    "ownerPartyId", s(r, "partyId")));
        }
        return list(rows);
    }

    private JsonObject saveLiability(JsonObject b) {
        if (contact(s(b, "contactId")) == null) return fail("Client not found.");
        if (s(b, "loantypeId").isEmpty()) return fail("Please select loan type.");
        return upsert("liabilities", "liabilityId", b, "Liability");
    }

    private JsonObject insuranceList(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : ofFamily("insurances", s(b, "contactId"), "insuranceHolderId")) {
            JsonObject holder = contact(s(r, "insuranceHolderId"));
            JsonObject company = store.find("insuranceCompanies", "productId", s(r, "companyName"));
            JsonObject policy = store.find("insurancePolicies", "productId", s(r, "productId"));
            String policyName = policy == null ? s(r, "policyName") : s(policy, "productName");
            rows.add(obj("insuranceId", intOrNull(r, "insuranceId"), "insuranceTypeId", intOrNull(r, "insuranceTypeId"),
                    "policyTypeId", intOrNull(r, "policyTypeId"), "amcId", intOrNull(r, "companyName"),
                    "insuranceCompanyname", company == null ? s(r, "companyName") : s(company, "productName"),
                    "productId", intOrNull(r, "productId"), "productName", policyName, "insuranceName", policyName,
                    "assetName", codeLabel(s(r, "insuranceTypeId")),
                    "insurancePolicyNumber", s(r, "policyNumber"), "individualSumAssured", s(r, "sumAssured"),
                    "premium", intOrNull(r, "premium"),
                    "insurancePremiumPeriodTypeID", s(r, "frequency"), "insurancePremiumPeriodValue", codeLabel(s(r, "frequency")),
                    "startDate", s(r, "startDate"), "endDate", s(r, "endDate"), "renewalDate", s(r, "renewalDate"),
                    "nextPremiumDueDate", s(r, "nextPremiumDueDate"), "maturityValue", numOrNull(r, "maturityValue"),
                    "ppt", numOrNull(r, "ppt"), "term", intOrNull(r, "term"),
                    "totalPremiumPaid", intOrNull(r, "totalPremiumPaid"),
                    "insuranceStatus", intOrNull(r, "insuranceStatus"), "nomineeName", intOrNull(r, "nomineeName"),
                    "relationshipWithNominee", intOrNull(r, "relationshipWithNominee"),
                    "associatedFamilyPartyId", s(r, "insuranceHolderId"), "familyName", holder == null ? "" : name(holder),
                    "partyId", intOrNull(r, "partyId"), "currentValue", intOrNull(r, "sumAssured"),
                    "isActive", "1", "createdDate", s(r, "createdDate")));
        }
        return list(rows);
    }

    private JsonObject saveInsurance(JsonObject b) {
        if (contact(s(b, "contactId")) == null) return fail("Client not found.");
        JsonObject row = b.deepCopy();
        if (!row.has("policyNumber") && row.has("insurancePolicyNumber")) row.add("policyNumber", row.get("insurancePolicyNumber"));
        if (!row.has("insuranceId")) row.addProperty("insuranceId", "0");
        return upsert("insurances", "insuranceId", row, "Insurance");
    }

    private JsonObject insuranceCompanies(JsonObject b) {
        String type = s(b, "productTypeId"), name = s(b, "amcName").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("insuranceCompanies", "productTypeId", type)) {
            if (!name.isEmpty() && !s(c, "productName").toLowerCase(Locale.ROOT).contains(name)) continue;
            rows.add(obj("productId", s(c, "productId"), "productName", s(c, "productName")));
        }
        return list(rows);
    }

    private JsonObject insurancePolicies(JsonObject b) {
        String name = s(b, "productName").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("insurancePolicies", x -> s(x, "amcId").equals(s(b, "amcId"))
                && (s(b, "productTypeId").isEmpty() || s(x, "productTypeId").equals(s(b, "productTypeId"))))) {
            if (!name.isEmpty() && !s(p, "productName").toLowerCase(Locale.ROOT).contains(name)) continue;
            rows.add(obj("productId", s(p, "productId"), "productName", s(p, "productName")));
        }
        return list(rows);
    }

    private JsonObject insuranceSchemes(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("insurancePolicies", "amcId", s(b, "amcId"))) {
            rows.add(obj("productId", s(p, "productId"), "productName", s(p, "productName"), "nav", s(p, "nav")));
        }
        return list(rows);
    }

    // ===================================================================== 5. goals

    private JsonObject goalList(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = familyIds(s(b, "contactId"));
        for (JsonObject g : store.where("goals", r -> ids.contains(s(r, "contactId")))) {
            double achieved = 0, allocated = 0;
            String partyAssetId = "";
            for (JsonObject m : store.where("goalFolioMap", "goalId", s(g, "goalId"))) {
                JsonObject h = store.find("holdings", "partyAssetId", s(m, "partyAssetId"));
                if (h == null) continue;
                achieved += position(h).current * d(m, "allocatedPercent") / 100;
                allocated += d(m, "allocatedPercent");
                partyAssetId = s(m, "partyAssetId");
            }
            JsonObject holder = contact(s(g, "contactId"));
            double target = d(g, "goalFutureValue");
            rows.add(obj("goalId", l(g, "goalId"), "contactId", l(g, "contactId"), "goalName", s(g, "goalName"),
                    "goalTypeId", intOrNull(g, "goalTypeId"), "goalEndYear", s(g, "goalEndYear"), "goalFutureValue", num(target),
                    "goalPriority", i(g, "goalPriority"), "partyAssetId", intOrNull(obj("p", partyAssetId), "p"),
                    "allocatedPercent", allocated, "goalAchievedValue", num(round2(achieved)),
                    "goalAchievedPercentage", target > 0 ? round2(achieved / target * 100) : 0,
                    "goalHolderName", holder == null ? "" : name(holder), "goalHolderId", l(g, "contactId"),
                    "goalCreatedDate", s(g, "goalCreatedDate")));
        }
        return list(rows);
    }

    private JsonObject saveGoal(JsonObject b) {
        if (contact(s(b, "contactId")) == null) return fail("Client not found.");
        if (s(b, "goalName").trim().isEmpty()) return fail("Please enter goal name.");
        JsonObject row = pick(b, "goalId", "contactId", "goalName", "goalTypeId", "goalEndYear", "goalFutureValue");
        String id = s(b, "goalId");
        JsonObject old = id.isEmpty() || id.equals("0") ? null : store.find("goals", "goalId", id);
        if (old == null) {
            row.addProperty("goalId", store.nextId());
            row.addProperty("goalPriority", store.where("goals", "contactId", s(b, "contactId")).size() + 1);
            row.addProperty("goalCreatedDate", now("dd/MM/yyyy"));
            store.table("goals").add(row);
        } else {
            for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!e.getKey().equals("goalId")) old.add(e.getKey(), e.getValue());
        }
        JsonObject answer = goalList(b);
        answer.addProperty("reasonCode", "Goal saved successfully.");
        return answer;
    }

    private JsonObject goalPriority(JsonObject b) {
        if (!b.has("goalList") || !b.get("goalList").isJsonArray()) return fail("Please provide goalList.");
        for (JsonElement e : b.getAsJsonArray("goalList")) {
            JsonObject gp = e.getAsJsonObject();
            JsonObject g = store.find("goals", "goalId", s(gp, "goalId"));
            if (g != null) g.addProperty("goalPriority", i(gp, "goalPriority"));
        }
        return ok("Priorities saved.", null);
    }

    private JsonObject deleteGoal(JsonObject b) {
        String id = s(b, "goalId");
        boolean removed = store.table("goals").removeIf(g -> s(g, "goalId").equals(id));
        store.table("goalFolioMap").removeIf(m -> s(m, "goalId").equals(id));
        return removed ? ok("Goal deleted successfully.", null) : fail("Goal not found.");
    }

    private JsonObject goalFolios(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : familyIds(s(b, "contactId"))) {
            for (JsonObject h : holdingsOf(id)) {
                Position p = position(h);
                JsonObject sc = scheme(s(h, "productId"));
                JsonArray goals = new JsonArray();
                double pct = 0;
                for (JsonObject m : store.where("goalFolioMap", "partyAssetId", s(h, "partyAssetId"))) {
                    JsonObject g = store.find("goals", "goalId", s(m, "goalId"));
                    if (g == null) continue;
                    pct += d(m, "allocatedPercent");
                    goals.add(obj("goalId", l(g, "goalId"), "goalName", s(g, "goalName"), "contactId", l(g, "contactId"),
                            "goalTypeId", intOrNull(g, "goalTypeId"), "partyAssetId", l(h, "partyAssetId"),
                            "allocatedPercent", (float) d(m, "allocatedPercent"), "allocatedAmount", round2(p.current * d(m, "allocatedPercent") / 100)));
                }
                JsonObject holder = contact(id);
                rows.add(obj("partyAssetId", l(h, "partyAssetId"), "productName", s(sc, "schemeName"), "productId", l(h, "productId"),
                        "folio", s(h, "folioNo"), "currentValue", round2(p.current), "firstHolder", holder == null ? "" : name(holder),
                        "firstHolderId", numOrNull(obj("c", id), "c"), "contactId", numOrNull(obj("c", id), "c"),
                        "amountAllocated", round2(p.current * pct / 100), "allocatedPercentage", (float) pct, "goalList", goals));
            }
        }
        return list(rows);
    }

    private JsonObject goalMap(JsonObject b) {
        List<JsonObject> items = new ArrayList<>();
        if (b.has("goalList") && b.get("goalList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("goalList")) items.add(e.getAsJsonObject());
        } else {
            items.add(b);
        }
        for (JsonObject m : items) {
            String goalId = s(m, "goalId"), asset = s(m, "partyAssetId").isEmpty() ? s(b, "partyAssetId") : s(m, "partyAssetId");
            if (store.find("goals", "goalId", goalId) == null) return fail("Goal not found.");
            store.table("goalFolioMap").removeIf(x -> s(x, "goalId").equals(goalId) && s(x, "partyAssetId").equals(asset));
            double pct = m.has("allocatedPercent") ? d(m, "allocatedPercent") : d(m, "allocatedPercentage");
            if (pct > 0) store.table("goalFolioMap").add(obj("goalId", goalId, "partyAssetId", asset, "allocatedPercent", pct));
        }
        return ok("Goal mapping saved.", null);
    }

    // ===================================================================== 6. inbox, chat, notifications

    /** A server event for the client: an inbox message and a push notification. */
    private void notifyClient(String contactId, String subject, String html) {
        long id = store.nextId();
        store.table("inbox").add(obj("notifyQueueID", id, "notifyPartyID", Long.parseLong(contactId), "notifyType", "Ping",
                "notifydatetime", now("yyyy-MM-dd HH:mm:ss.SSS"), "deliveryChannelID", "1", "emailSubjectText", subject,
                "emailSMSBodyText", html, "readFlag", "false"));
        store.table("pushNotifications").add(obj("notifyQueueID", id, "notifyPartyID", Long.parseLong(contactId),
                "notifyTitle", subject, "notifyBody", html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim(),
                "notifydatetime", now("dd/MM/yyyy HH:mm:ss"), "imageURL", ""));
    }

    private List<JsonObject> inboxOf(String contactId, boolean unreadOnly) {
        List<JsonObject> rows = store.where("inbox", r -> s(r, "notifyPartyID").equals(contactId) && !yes(r, "deleted")
                && (!unreadOnly || !yes(r, "readFlag")));
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, "notifydatetime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            o.remove("deleted");
            out.add(o);
        }
        return out;
    }

    private JsonObject inbox(JsonObject b) {
        if (s(b, "notifyPartyID").isEmpty()) return fail("Something went wrong");
        return list(inboxOf(s(b, "notifyPartyID"), false));
    }

    private JsonObject unread(JsonObject b) {
        List<JsonObject> rows = inboxOf(s(b, "contactId"), true);
        for (JsonObject r : rows) r.addProperty("notifydatetime", reformat(s(r, "notifydatetime"), "dd/MM/yyyy HH:mm:ss", ANY_DATE));
        return list(rows);
    }

    private Set<String> csv(String value) {
        Set<String> ids = new LinkedHashSet<>();
        for (String x : value.split(",")) if (!x.trim().isEmpty()) ids.add(x.trim());
        return ids;
    }

    private JsonObject markRead(JsonObject b) {
        Set<String> ids = csv(s(b, "notifyQueueIds"));
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject r : store.where("inbox", r -> ids.contains(s(r, "notifyQueueID")))) {
            r.addProperty("readFlag", "true");
            changed.add(r);
        }
        return list(changed);
    }

    private JsonObject deleteInbox(JsonObject b) {
        Set<String> ids = csv(s(b, "notifyQueueIds"));
        if (ids.isEmpty()) return fail("Please select messages.");
        int n = 0;
        for (JsonObject r : store.where("inbox", r -> ids.contains(s(r, "notifyQueueID")))) {
            r.addProperty("deleted", true);
            n++;
        }
        return n > 0 ? ok(n + " message(s) deleted.", null) : fail("Message not found.");
    }

    private JsonObject pushNotifications(JsonObject b) {
        String contactId = s(b, "notifyPartyID");
        List<JsonObject> rows = store.where("pushNotifications", "notifyPartyID", contactId);
        rows.sort(Comparator.comparingLong((JsonObject r) -> l(r, "notifyQueueID")).reversed());
        return list(rows);
    }

    private JsonObject pushFlag(JsonObject b) {
        String key = s(b, "contactId").isEmpty() ? s(b, "partyId") : s(b, "contactId");
        JsonObject row = store.find("pushFlags", "id", key);
        return ok(null, row == null ? "true" : s(row, "flag"));
    }

    private JsonObject setPushFlag(JsonObject b) {
        String key = s(b, "contactId").isEmpty() ? s(b, "partyId") : s(b, "contactId");
        store.table("pushFlags").removeIf(r -> s(r, "id").equals(key));
        JsonObject row = b.deepCopy();
        row.addProperty("id", key);
        if (!row.has("flag")) row.addProperty("flag", s(b, "pushNotificationFlag"));
        store.table("pushFlags").add(row);
        return ok("Notification setting saved.", null);
    }

    private JsonObject chatGroups(String contactId, long afterId) {
        Map<String, List<JsonObject>> byQuery = new LinkedHashMap<>();
        List<JsonObject> rows = store.where("chat", r -> s(r, "contactId").equals(contactId) && l(r, "notificationCommentID") > afterId);
        rows.sort(Comparator.comparingLong(r -> l(r, "notificationCommentID")));
        for (JsonObject r : rows) {
            byQuery.computeIfAbsent(s(r, "queryId"), k -> new ArrayList<>()).add(pick(r, "notificationCommentID", "commentText",
                    "notificationOwnerType", "commentDateTime", "ownerrphoto", "commentOwner", "createdDate"));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byQuery.entrySet()) {
            groups.add(obj("queryId", Long.parseLong(e.getKey()), "contactId", Long.parseLong(contactId), "chatData", e.getValue()));
        }
        return list(groups);
    }

    private JsonObject sendChat(JsonObject b) {
        JsonObject c = contact(s(b, "contactId"));
        if (c == null) return fail("Client not found.");
        if (s(b, "notificationText").trim().isEmpty()) return fail("Please enter a message.");
        String queryId = s(b, "queryId");
        if (queryId.isEmpty() || queryId.equals("0")) {
            List<JsonObject> old = store.where("chat", "contactId", s(c, "contactId"));
            queryId = old.isEmpty() ? String.valueOf(store.nextId()) : s(old.get(0), "queryId");
        }
        long id = store.nextId();
        String when = now("yyyy-MM-dd HH:mm:ss.SSS");
        store.table("chat").add(obj("notificationCommentID", id, "queryId", Long.parseLong(queryId), "contactId", l(c, "contactId"),
                "partyId", s(b, "partyId"), "notificationSubject", s(b, "notificationSubject"), "commentText", s(b, "notificationText"),
                "notificationOwnerType", "1", "commentOwner", name(c), "ownerrphoto", s(c, "clientPhoto"),
                "commentDateTime", when, "createdDate", when));
        JsonObject answer = chatGroups(s(c, "contactId"), l(b, "notificationCommentID"));
        answer.addProperty("responseObject", id);
        answer.addProperty("reasonCode", "Message sent.");
        return answer;
    }

    private JsonObject chatDetails(JsonObject b) {
        if (contact(s(b, "contactId")) == null) return fail("Client not found.");
        return chatGroups(s(b, "contactId"), l(b, "notificationCommentID"));
    }

    private JsonObject deleteChat(JsonObject b) {
        Set<String> ids = csv(s(b, "queryCommentIds"));
        boolean removed = store.table("chat").removeIf(r -> ids.contains(s(r, "notificationCommentID"))
                && (s(b, "contactId").isEmpty() || s(r, "contactId").equals(s(b, "contactId"))));
        return removed ? ok("Message deleted.", null) : fail("Message not found.");
    }

    // ===================================================================== 7. schemes

    private JsonObject nseAmcList() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("amcs")) {
            JsonObject o = pick(a, "amcCode", "amcName", "offerDocumentURL", "amcLogourl", "sipDebitDays");
            o.addProperty("amcId", l(a, "amcId"));
            o.addProperty("sipAllowed", s(a, "sipAllowed").isEmpty() ? "1" : s(a, "sipAllowed"));
            o.addProperty("purchaseAllowed", s(a, "purchaseAllowed").isEmpty() ? "1" : s(a, "purchaseAllowed"));
            o.addProperty("buId", 27827);
            rows.add(o);
        }
        return list(rows);
    }

    private static final String[] LIMITS = {"minAmtAddPurLump", "maxAmtAddPurLump", "multipleAddPurLump", "minAmtFreshPurLump",
            "maxAmtFreshPurLump", "minUnitFreshPurLump", "multipleFreshPurLump", "minAmtAddPurSIP", "maxAmtAddPurSIP", "multipleAddPurSIP",
            "minAmtFreshPurSIP", "maxAmtFreshPurSIP", "minUnitFreshPurSIP", "multipleFreshPurSIP", "minAmtSWITCH", "maxAmtSWITCH",
            "minUnitSWITCH", "multipleSWITCH", "minAmtRedeem", "maxAmtRedeem", "minUnitRedeem", "multipleRedeem"};

    private JsonObject schemeRow(JsonObject sc, boolean bse) {
        JsonObject a = amc(s(sc, "amcId"));
        JsonObject o = obj("productId", l(sc, "productId"), "schemeName", s(sc, "schemeName"), "category", s(sc, "category"),
                "schemeOption", s(sc, "schemeOption"), "nav", d(sc, "nav"), "navDate", s(sc, "navDate"),
                "amcId", l(sc, "amcId"), "amcCode", s(a, "amcCode"), "buId", 27827,
                "productCode", bse ? firstBseCode(sc) : s(sc, "productCode"), "schemeCode", s(sc, "productCode"),
                "productAssetClassId", i(sc, "productAssetClassId"), "productAssetClass", s(sc, "category"),
                "productTypeId", i(sc, "productTypeId"), "productType", "Mutual Fund",
                "productCategoryId", i(sc, "productCategoryId"), "productCategory", s(sc, "productCategory"),
                "riskColorTypeId", i(sc, "riskTypeId"),
                "sipAllowed", bse ? bseAllowed(sc, "sipAllowed") : s(sc, "sipAllowed"),
                "purchaseAllowed", bse ? bseAllowed(sc, "purchaseAllowed") : s(sc, "purchaseAllowed"),
                "redemptionAllowed", s(sc, "redemptionAllowed"), "switchAllowed", s(sc, "switchAllowed"),
                "stpAllowed", "0", "swpAllowed", "0",
                "sipDate", bse ? s(sc, "bseSipDates") : s(sc, "sipDate"),
                "sipFrequency", bse ? s(sc, "bseSipFrequency") : s(sc, "sipFrequency"),
                "sipMinimumInstallmentAmount", (long) d(sc, "minAmtFreshPurSIP"), "minimumPurchaseAmount", (long) d(sc, "minAmtFreshPurLump"),
                "redemptionAmountMinimum", (long) d(sc, "minAmtRedeem"), "redemptionAmountMaximum", (long) d(sc, "maxAmtRedeem"),
                "additionalPurchaseAmountMultiple", (long) d(sc, "multipleAddPurLump"));
        for (String r : new String[]{"oneWeekReturns", "oneMonthReturns", "threeMonthReturns", "sixMonthReturns", "oneYearReturns",
                "threeYearsReturns", "fiveYearsReturns"}) {
            o.addProperty(r, d(sc, r));
        }
        for (String k : LIMITS) o.addProperty(k, s(sc, k));
        return o;
    }

    private static String firstBseCode(JsonObject sc) {
        if (!sc.has("bseCodes")) return "";
        for (Map.Entry<String, JsonElement> e : sc.getAsJsonObject("bseCodes").entrySet()) return e.getValue().getAsString();
        return "";
    }

    private JsonObject schemeList(JsonObject b, boolean bse) {
        String amcCode = s(b, "amcCode"), amcId = s(b, "amcId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sc : store.table("schemes")) {
            JsonObject a = amc(s(sc, "amcId"));
            boolean match = !amcCode.isEmpty() ? amcCode.equalsIgnoreCase(s(a, "amcCode"))
                    : amcId.isEmpty() || amcId.equals("0") || amcId.equals(s(sc, "amcId"));
            if (!match) continue;
            if (bse && bseAllowed(sc, "purchaseAllowed").equals("0")) continue;
            rows.add(schemeRow(sc, bse));
        }
        return list(rows);
    }

    private JsonObject schemeSync(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sc : store.table("schemes")) {
            JsonObject o = schemeRow(sc, false);
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                String k = e.getKey().replace("SIP", "Sip").replace("SWITCH", "Switch");
                if (k.startsWith("min") || k.startsWith("max") || k.startsWith("multiple")) {
                    r.addProperty(k, d(o, e.getKey()));
                } else if (k.endsWith("Allowed")) {
                    r.addProperty(k, i(o, e.getKey()));
                } else {
                    r.add(k, e.getValue());
                }
            }
            r.addProperty("maxAmtAddPurSIP", d(sc, "maxAmtAddPurSIP"));
            r.addProperty("maxAmtFreshPurSIP", d(sc, "maxAmtFreshPurSIP"));
            r.addProperty("sipDates", s(sc, "sipDate"));
            r.addProperty("reinvest", s(sc, "reinvest"));
            rows.add(r);
        }
        String sync = now("yyyy-MM-dd HH:mm:ss.SSS");
        JsonObject entity = obj("entityName", "scheme", "lastSyncDateTime", sync, "deletedRecordId", "",
                "responseData", list(rows));
        return ok(null, obj("partyId", numOrNull(b, "partyId"), "contactId", numOrNull(b, "contactId"), "entityDataList", List.of(entity)));
    }

    private JsonObject schemeAttributes(JsonObject b) {
        JsonObject sc = scheme(s(b, "productId"));
        if (sc == null) return fail("Scheme not found.");
        JsonObject o = obj("productId", s(sc, "productId"), "sipDate", s(sc, "sipDate"), "sipFreq", s(sc, "sipFrequency"),
                "sipAllowed", s(sc, "sipAllowed"), "purchaseAllowed", s(sc, "purchaseAllowed"),
                "switchAllowed", s(sc, "switchAllowed"), "redemptionAllowed", s(sc, "redemptionAllowed"),
                "stpAllowed", "0", "swpAllowed", "0", "reinvest", s(sc, "reinvest"), "divOption", s(b, "divOption"),
                "amcCode", s(amc(s(sc, "amcId")), "amcCode"));
        String[][] names = {{"AddPur_Lump", "AddPurLump"}, {"FreshPur_Lump", "FreshPurLump"}, {"AddPur_SIP", "AddPurSIP"},
                {"FreshPur_SIP", "FreshPurSIP"}, {"Switch", "SWITCH"}, {"Redeem", "Redeem"}};
        for (String[] n : names) {
            o.addProperty("minAmt_" + n[0], s(sc, "minAmt" + n[1]));
            o.addProperty("maxAmt_" + n[0], s(sc, "maxAmt" + n[1]));
            o.addProperty("minUnit_" + n[0], s(sc, "minUnit" + n[1]).isEmpty() ? "0" : s(sc, "minUnit" + n[1]));
            o.addProperty("multiple_" + n[0], s(sc, "multiple" + n[1]));
        }
        return ok(null, o);
    }

    private static final Map<String, String> BSE_FREQUENCY_IDS = Map.of("MONTHLY", "23042001", "QUARTERLY", "23042002",
            "ANNUALLY", "23042003", "ONE TIME", "23042004", "SEMI-ANNUALLY", "23042005");

    private JsonObject bseSipFrequencies(JsonObject b) {
        JsonObject sc = scheme(s(b, "productId"));
        if (sc == null) return fail("Scheme not found.");
        List<JsonObject> rows = new ArrayList<>();
        for (String f : s(sc, "bseSipFrequency").split(",")) {
            String name = f.trim().toUpperCase(Locale.ROOT);
            if (name.isEmpty() || !BSE_FREQUENCY_IDS.containsKey(name)) continue;
            rows.add(obj("codeValueId", BSE_FREQUENCY_IDS.get(name), "codeValue", name, "sipDates", s(sc, "bseSipDates"),
                    "sipMinimumInstallmentAmount", d(sc, "minAmtFreshPurSIP"), "sipMaximumInstallmentAmount", d(sc, "maxAmtFreshPurSIP"),
                    "sipMultiplierAmount", d(sc, "multipleFreshPurSIP")));
        }
        if (rows.isEmpty()) return fail("SIP is not available on BSE for this scheme.");
        return list(rows);
    }

    private JsonObject masterData(JsonObject b, boolean withMapped) {
        Set<String> types = csv(s(b, "codeTypeIds"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("codes", r -> types.contains(s(r, "codeTypeId")))) {
            JsonObject o = obj("codeValueId", s(c, "codeValueId"), "codeValue", s(c, "codeValue"),
                    "codeValueDescription", s(c, "codeValueDescription"), "codeTypeId", s(c, "codeTypeId"));
            if (withMapped) {
                o.addProperty("mappedValue1", s(c, "mappedValue1"));
                o.addProperty("isChecked", 0);
            }
            rows.add(o);
        }
        return list(rows);
    }

    // ===================================================================== 8. investor accounts

    private JsonObject iinRow(JsonObject iin) {
        JsonObject c = contact(s(iin, "contactId"));
        if (c == null) c = new JsonObject();
        JsonObject o = obj("partyIINId", l(iin, "partyIINId"), "contactId", l(iin, "contactId"), "iin", s(iin, "iin"),
                "salutation", s(c, "salutation"), "investorName", name(c), "iinPan", s(c, "panNo"),
                "iinDob", reformat(s(c, "dob"), "dd/MM/yyyy", ANY_DATE), "holdingNature", s(iin, "holdingNature"),
                "holdingNatureId", s(iin, "holdingNatureId"), "taxStatus", s(iin, "taxStatus"), "taxStatusId", s(iin, "taxStatusId"),
                "iinKyc", 1, "iinMobileNo", s(c, "mobileNo"), "iinEmail", s(c, "email"),
                "address1", s(c, "address1"), "address2", s(c, "address2"), "address3", s(c, "address3"),
                "fatherName", "", "motherName", "", "guardianName", "", "guardianPan", "", "jh1Name", "", "jh1Pan", "",
                "jh2Name", "", "jh2Pan", "", "nriAddress1", "", "nriCity", "", "nriCountry", "",
                "noOfNominee", 0, "statusText", s(iin, "statusText").isEmpty() ? "Active" : s(iin, "statusText"), "isActive", 1);
        JsonArray banks = new JsonArray();
        if (iin.has("banks")) {
            for (JsonElement e : iin.getAsJsonArray("banks")) {
                JsonObject bk = e.getAsJsonObject();
                banks.add(obj("partyFinancialAccountId", l(bk, "partyFinancialAccountId"), "partyIINId", l(iin, "partyIINId"),
                        "bankName", s(bk, "bankName"), "accountNo", s(bk, "accountNo"), "branchAddress", s(bk, "branchAddress"),
                        "ifscCode", s(bk, "ifscCode"), "bankId1", s(bk, "bankId"), "bankName1", s(bk, "bankName"),
                        "accountNo1", s(bk, "accountNo"), "ifscCode1", s(bk, "ifscCode")));
            }
        }
        o.add("bankDatas", banks);
        JsonArray ach = new JsonArray();
        if (iin.has("umrns")) for (JsonElement e : iin.getAsJsonArray("umrns")) ach.add(e.getAsJsonObject().deepCopy());
        o.add("achMandateData", ach);
        return o;
    }

    private JsonObject iinList(List<String> contactIds) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject iin : store.where("iins", r -> contactIds.contains(s(r, "contactId")))) rows.add(iinRow(iin));
        return list(rows);
    }

    private JsonObject createIin(JsonObject b) {
        JsonObject c = contact(s(b, "contactId"));
        if (c == null) return fail("Client not found.");
        if (!store.where("iins", "contactId", s(c, "contactId")).isEmpty()) return fail("IIN already exists for " + name(c) + ".");
        if (s(c, "panNo").isEmpty()) return fail("PAN is required to create an IIN.");
        long id = store.nextId();
        JsonObject iin = obj("partyIINId", id, "contactId", l(c, "contactId"), "iin", String.valueOf(5000000000L + id),
                "holdingNature", "Single", "holdingNatureId", "SI", "taxStatus", "Individual", "taxStatusId", "01", "statusText", "Active");
        JsonArray banks = new JsonArray();
        if (c.has("bank")) {
            JsonObject bk = c.getAsJsonObject("bank").deepCopy();
            if (!bk.has("partyFinancialAccountId")) bk.addProperty("partyFinancialAccountId", store.nextId());
            banks.add(bk);
        }
        iin.add("banks", banks);
        iin.add("umrns", new JsonArray());
        store.table("iins").add(iin);
        notifyClient(s(c, "contactId"), "IIN created", "<p>Your IIN " + s(iin, "iin") + " has been created.</p>");
        JsonObject answer = list(List.of(obj("key", "iin", "value", s(iin, "iin"))));
        answer.addProperty("reasonCode", "IIN created successfully.");
        return answer;
    }

    private JsonObject uccList(JsonObject b) {
        List<String> ids = s(b, "contactId").isEmpty() ? idsOf("", s(b, "partyId")) : familyIds(s(b, "contactId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("uccs", r -> ids.contains(s(r, "contactId")))) {
            JsonObject c = contact(s(u, "contactId"));
            JsonObject o = obj("uccId", l(u, "uccId"), "uccNo", s(u, "uccNo"), "contactId", s(u, "contactId"),
                    "investorName", c == null ? "" : name(c), "panNo", s(c, "panNo"),
                    "dob", reformat(s(c, "dob"), "dd/MM/yyyy", ANY_DATE), "holdingNature", s(u, "holdingNature"),
                    "taxStatus", s(u, "taxStatus"), "taxStatusID", s(u, "taxStatusID"), "uccKyc", s(u, "uccKyc"));
            int k = 1;
            if (u.has("banks")) for (JsonElement e : u.getAsJsonArray("banks")) if (k <= 5) o.add("bankDetail" + k++, e.getAsJsonObject().deepCopy());
            rows.add(o);
        }
        return list(rows);
    }

    private JsonObject umrnList(JsonObject b) {
        String uccId = s(b, "partyUCCId"), contactId = s(b, "partyId");
        Map<String, JsonArray> byBank = new LinkedHashMap<>();
        for (JsonObject m : store.where("mandates", r -> (!uccId.isEmpty() && s(r, "uccId").equals(uccId))
                || (uccId.isEmpty() && s(r, "contactId").equals(contactId)))) {
            byBank.computeIfAbsent(s(m, "bankName"), k -> new JsonArray()).add(obj("bsePartyAchMandateId", l(m, "bsePartyAchMandateId"),
                    "mandateCode", s(m, "mandateCode"), "umrnNo", s(m, "umrnNo"), "bankName", s(m, "bankName"),
                    "bankAccountNo", s(m, "bankAccountNo"), "amount", s(m, "amount"), "mandateType", s(m, "mandateType"),
                    "mandateStatus", s(m, "mandateStatus"), "endDate", s(m, "endDate")));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byBank.entrySet()) rows.add(obj("bankName", e.getKey(), "umrnNo", e.getValue()));
        return list(rows);
    }

    private JsonObject saveMandate(JsonObject b) {
        JsonObject ucc = store.find("uccs", "uccId", s(b, "partyUCCId"));
        if (ucc == null) return fail("UCC not found.");
        if (s(b, "accountNo").isEmpty() || s(b, "ifscCode").isEmpty()) return fail("Please enter bank account number and IFSC code.");
        long id = store.nextId();
        JsonObject m = obj("bsePartyAchMandateId", id, "uccId", s(ucc, "uccId"), "contactId", s(ucc, "contactId"),
                "mandateCode", "M" + id, "umrnNo", "UMRN" + id, "bankName", s(b, "bankName"), "branchName", s(b, "branchName"),
                "ifscCode", s(b, "ifscCode"), "micrNo", s(b, "micrNo"), "bankAccountNo", s(b, "accountNo"),
                "accountType", s(b, "accountType"), "amount", s(b, "amount"), "mandateType", s(b, "mandateType"),
                "mandateStatus", "APPROVED", "startDate", s(b, "startDate"), "endDate", s(b, "endDate"));
        store.table("mandates").add(m);
        return ok("Mandate registered successfully. Mandate code " + s(m, "mandateCode") + ".", null);
    }

    private JsonObject bseCredentials(JsonObject b) {
        JsonObject p = partner(s(b, "partyId"));
        if (p == null) return fail("Advisor not found.");
        if (!yes(p, "bseCredentialsValid")) return fail("There is an issue with the BSE credentials of your advisor.");
        return ok("BSE credentials are valid.", null);
    }

    // ===================================================================== 9. transactions

    private JsonObject holdingFor(String contactId, String productId, String folioNo) {
        for (JsonObject h : holdingsOf(contactId)) {
            if (s(h, "productId").equals(productId) && (folioNo.isEmpty() || s(h, "folioNo").equals(folioNo))) return h;
        }
        return null;
    }

    private JsonObject openHolding(String contactId, String productId, String folioNo) {
        String folio = folioNo.isEmpty() ? newFolio(contactId, productId) : folioNo;
        JsonObject h = holdingFor(contactId, productId, folio);
        if (h != null) return h;
        h = obj("partyAssetId", store.nextId(), "contactId", Long.parseLong(contactId), "productId", Long.parseLong(productId),
                "folioNo", folio, "divCost", 0, "divEarned", 0);
        store.table("holdings").add(h);
        return h;
    }

    /** A folio number for a new folio with the AMC (an existing folio of the same AMC and investor is reused). */
    private String newFolio(String contactId, String productId) {
        String amcId = s(scheme(productId), "amcId");
        for (JsonObject h : holdingsOf(contactId)) if (s(scheme(s(h, "productId")), "amcId").equals(amcId)) return s(h, "folioNo");
        return (9000000 + store.nextId() % 1000000) + "/" + (10 + random.nextInt(89));
    }

    private void addTxn(JsonObject holding, String type, int typeId, double units, double nav, double amount) {
        store.table("holdingTxns").add(obj("txnId", store.nextId(), "partyAssetId", l(holding, "partyAssetId"), "txnType", type,
                "txnTypeId", typeId, "txnDate", now("dd/MM/yyyy"), "txnUnitsQty", round4(units), "txnPriceNAV", nav,
                "txnAmount", round2(amount), "isOnline", 1));
    }

    private JsonObject newOrder(String engine, String contactId, String advisorPartyId, String trxnType, int typeId, String main,
                                String sub, JsonObject sc, JsonObject target, String folio, double amount, double units, boolean all) {
        JsonObject c = contact(contactId);
        long id = store.nextId();
        JsonObject o = obj("onlineTrxnRegisterId", id, "onlineChildTrxnRegisterId", store.nextId(), "contactId", Long.parseLong(contactId),
                "advisorPartyId", advisorPartyId.isEmpty() ? s(c, "partyId") : advisorPartyId, "engine", engine,
                "partyName", c == null ? "" : name(c), "trxnType", trxnType, "transactionTypeId", typeId,
                "mainTransactionTypeId", Long.parseLong(main), "subTransactionType", sub,
                "productId", l(sc, "productId"), "productName", s(sc, "schemeName"),
                "targetProductId", target == null ? 0 : l(target, "productId"), "targetProductName", target == null ? "" : s(target, "schemeName"),
                "folioNo", folio, "amount", round2(amount), "noOfUnitsOrAmount", round4(units), "isAllUnits", all ? 1 : 0,
                "navValue", d(sc, "nav"), "navDate", s(sc, "navDate"), "statusId", STATUS_DONE, "statusText", "Success",
                "actionStatusId", 0, "actionStatusDescp", "", "paymentLink", "", "trxnInitiatedBy", "Self",
                "createdDate", now("dd/MM/yyyy HH:mm:ss"), "trxnNo", (engine.equals("BSE") ? "B" : "N") + id);
        store.table("orders").add(o);
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    private JsonObject investorCheck(String contactId) {
        JsonObject c = contact(contactId);
        if (c == null) return fail("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED");
        JsonObject u = user(s(contact(s(c, "headContactId").isEmpty() ? contactId : s(c, "headContactId")), "userId"));
        if (u != null && i(u, "clientStatus") == 1) return fail("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED");
        return null;
    }

    /** One product line of a purchase: the order, the units bought at today's NAV and, for a SIP, the registration. */
    private JsonObject purchaseLine(String engine, JsonObject b, JsonObject line, String contactId) {
        JsonObject sc = scheme(s(line, "productId"));
        if (sc == null) return fail("Scheme not found.");
        String freq = s(line, "sipFrequencyId");
        boolean sip = !freq.isEmpty() && !freq.equals(ONE_TIME) && !freq.equals("23042004");
        double amount = d(line, "amount");
        if (sip && d(line, "sipAmount") > 0) amount = d(line, "sipAmount");
        if (amount <= 0) return fail("Please enter amount");
        String folio = s(line, "folioNo").trim();
        double min = d(sc, folio.isEmpty() ? (sip ? "minAmtFreshPurSIP" : "minAmtFreshPurLump") : (sip ? "minAmtAddPurSIP" : "minAmtAddPurLump"));
        if (amount < min) return fail("Minimum amount for " + s(sc, "schemeName") + " is " + money(min) + ".");
        String main = folio.isEmpty() ? MAIN_FRESH : MAIN_ADDITIONAL;
        JsonObject h = openHolding(contactId, s(sc, "productId"), folio);
        double nav = d(sc, "nav");
        // A SIP buys its first instalment now unless the BSE order asks for no first order.
        boolean buyNow = !sip || !"N".equalsIgnoreCase(s(line, "generateFirstOrder"));
        if (buyNow) addTxn(h, sip ? "SIP Purchase" : "Purchase", sip ? 5 : 1, amount / nav, nav, amount);
        JsonObject o = newOrder(engine, contactId, s(b, "partyId"), "Purchase", TXN_PURCHASE, main, sip ? "SIP" : "Lumpsum",
                sc, null, s(h, "folioNo"), sip ? 0 : amount, amount / nav, false);
        o.addProperty("sipAmount", sip ? amount : 0);
        o.addProperty("childAmount", amount);
        o.addProperty("sipFrequencyId", freq);
        copy(b, o, "iin", "ucc", "arn", "euin", "umrn", "umrnNo", "paymentModeId", "executionOnly", "purchaseType");
        copy(line, o, "sipStartDate", "sipEndDate", "sipDebitDate", "dividend", "buySellType");
        if (sip) {
            String start = s(line, "sipStartDate").isEmpty() ? now("dd/MM/yyyy") : s(line, "sipStartDate");
            Date st = parse(start, ANY_DATE);
            String debitDay = s(line, "sipDebitDate").isEmpty()
                    ? (st == null ? "1" : new SimpleDateFormat("d", Locale.US).format(st)) : s(line, "sipDebitDate");
            store.table("sips").add(obj("sipRegId", String.valueOf(store.nextId()), "contactId", Long.parseLong(contactId),
                    "productId", l(sc, "productId"), "folioNo", s(h, "folioNo"), "amount", amount, "frequencyId", freq,
                    "frequency", FREQUENCY.getOrDefault(freq, s(line, "sipFrequencyText")), "debitDay", debitDay,
                    "startDate", reformat(start, "yyyy-MM-dd", ANY_DATE),
                    "endDate", s(line, "sipEndDate").isEmpty() ? "2099-12-31" : reformat(s(line, "sipEndDate"), "yyyy-MM-dd", ANY_DATE),
                    "registrationDate", now("yyyy-MM-dd"), "ceasedDate", "", "engine", engine, "instalments", buyNow ? "1" : "0",
                    "onlineTrxnRegisterId", l(o, "onlineTrxnRegisterId")));
        }
        notifyClient(contactId, "Purchase order placed", "<p>Your " + (sip ? "SIP" : "purchase") + " of Rs. " + money(amount) + " in "
                + s(sc, "schemeName") + " (folio " + s(h, "folioNo") + ") has been placed. Order no. " + s(o, "trxnNo") + ".</p>");
        return o;
    }

    private JsonObject nsePurchase(JsonObject b) {
        String contactId = s(b, "contactId");
        JsonObject bad = investorCheck(contactId);
        if (bad != null) return bad;
        if (!b.has("iINProductDataList") || b.getAsJsonArray("iINProductDataList").size() == 0) return fail("Please select a scheme.");
        if (s(b, "iin").isEmpty()) return fail("Please select an IIN.");
        JsonObject first = null;
        for (JsonElement e : b.getAsJsonArray("iINProductDataList")) {
            JsonObject o = purchaseLine("NSE", b, e.getAsJsonObject(), contactId);
            if (!o.has("onlineTrxnRegisterId")) return o;
            if (first == null) first = o;
        }
        return ok("Purchase order placed.", obj("insertedRecordId", l(first, "onlineTrxnRegisterId")));
    }

    private JsonObject mfPurchase(JsonObject b) {
        String contactId = s(b, "contactId");
        JsonObject bad = investorCheck(contactId);
        if (bad != null) return bad;
        JsonArray lines = b.has("iINProductDataList") ? b.getAsJsonArray("iINProductDataList") : new JsonArray();
        if (lines.size() == 0) return fail("Please select a scheme.");
        JsonObject first = null;
        for (JsonElement e : lines) {
            JsonObject o = purchaseLine("NSE", b, e.getAsJsonObject(), contactId);
            if (!o.has("onlineTrxnRegisterId")) return o;
            if (first == null) first = o;
        }
        return ok("Purchase order placed.", obj("insertedRecordId", l(first, "onlineTrxnRegisterId")));
    }

    private static String optionKey(String dividendOption) {
        String o = dividendOption.toLowerCase(Locale.ROOT);
        if (o.contains("reinv")) return "Reinvest";
        if (o.contains("payout") || o.contains("dividend")) return "Payout";
        return "Growth";
    }

    private String bseCodeOf(JsonObject sc, String dividendOption) {
        if (sc == null || !sc.has("bseCodes")) return "";
        JsonObject codes = sc.getAsJsonObject("bseCodes");
        String key = optionKey(dividendOption);
        for (Map.Entry<String, JsonElement> e : codes.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue().getAsString();
        return codes.size() == 1 ? codes.entrySet().iterator().next().getValue().getAsString() : "";
    }

    private JsonObject bseCode(String productId, String dividendOption) {
        JsonObject sc = scheme(productId);
        if (sc == null) return fail("Scheme not found.");
        String code = bseCodeOf(sc, dividendOption);
        if (code.isEmpty()) return fail("This scheme is not available on BSE for the " + optionKey(dividendOption) + " option.");
        return ok(code, null);
    }

    private JsonObject bseSwitchCodes(JsonObject b) {
        JsonObject sc = scheme(s(b, "productId")), target = scheme(s(b, "targetProductId"));
        if (sc == null || target == null) return fail("Scheme not found.");
        String from = bseCodeOf(sc, s(b, "dividendOption")), to = bseCodeOf(target, s(b, "targetDividendOption"));
        if (from.isEmpty() || to.isEmpty()) return fail("This switch is not available on BSE.");
        return ok(null, obj("productCode", from, "targetProductCode", to, "productId", l(sc, "productId"),
                "targetProductId", l(target, "productId"), "amount", d(b, "amount"), "isAllUnits", s(b, "isAllUnits"),
                "dividendOption", s(b, "dividendOption"), "targetDividendOption", s(b, "targetDividendOption"), "buId", 27827));
    }

    private JsonObject bsePurchase(JsonObject b) {
        String contactId = s(b, "contactId");
        JsonObject bad = investorCheck(contactId);
        if (bad != null) return bad;
        if (store.find("uccs", "uccId", s(b, "uccId")) == null && store.find("uccs", "uccNo", s(b, "ucc")) == null)
            return fail("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED");
        JsonArray lines = b.has("uUCProductDataList") ? b.getAsJsonArray("uUCProductDataList") : new JsonArray();
        if (lines.size() == 0) return fail("Please select a scheme.");
        JsonObject first = null;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sc = scheme(s(line, "productId"));
            if (sc != null && !s(line, "productCode").isEmpty() && !bseCodes(sc).contains(s(line, "productCode")))
                return fail("Invalid scheme code " + s(line, "productCode") + ".");
            JsonObject o = purchaseLine("BSE", b, line, contactId);
            if (!o.has("onlineTrxnRegisterId")) return o;
            o.addProperty("productCode", s(line, "productCode"));
            if (first == null) first = o;
        }
        return ok("Order placed successfully.", l(first, "onlineTrxnRegisterId"));
    }

    private static Set<String> bseCodes(JsonObject sc) {
        Set<String> out = new LinkedHashSet<>();
        if (sc.has("bseCodes")) for (Map.Entry<String, JsonElement> e : sc.getAsJsonObject("bseCodes").entrySet()) out.add(e.getValue().getAsString());
        return out;
    }

    /** Units taken out of a folio: all, the units asked, or the amount at today's NAV. */
    private double unitsOut(JsonObject h, boolean all, double units, double amount) {
        Position p = position(h);
        if (all) return p.units;
        if (units > 0) return units;
        return p.nav > 0 ? amount / p.nav : 0;
    }

    private static boolean allUnits(JsonObject o) {
        return yes(o, "isAllUnits") || s(o, "redeemType").equalsIgnoreCase("All Unit");
    }

    private JsonObject sell(String engine, JsonObject b, String contactId, String productId, String folio, boolean all,
                            double units, double amount) {
        JsonObject bad = investorCheck(contactId);
        if (bad != null) return bad;
        JsonObject sc = scheme(productId);
        if (sc == null) return fail("Scheme not found.");
        JsonObject h = holdingFor(contactId, productId, folio);
        if (h == null) return fail("Folio " + folio + " does not hold " + s(sc, "schemeName") + ".");
        Position p = position(h);
        double out = unitsOut(h, all, units, amount);
        if (out <= 0) return fail("Please enter amount or units.");
        if (out > p.units + 1e-4) return fail("Insufficient units: the folio holds " + round4(p.units) + " units.");
        if (!all && p.nav * out < d(sc, "minAmtRedeem") && units <= 0) return fail("Minimum redemption amount is " + money(d(sc, "minAmtRedeem")) + ".");
        addTxn(h, "Redemption", 2, -out, p.nav, out * p.nav);
        JsonObject o = newOrder(engine, contactId, s(b, "partyId"), "Redemption", TXN_REDEEM, MAIN_REDEEM, all ? "All Units" : (units > 0 ? "Units" : "Amount"),
                sc, null, s(h, "folioNo"), out * p.nav, out, all);
        o.addProperty("childAmount", round2(out * p.nav));
        copy(b, o, "iin", "ucc", "arn", "euin", "executionOnly");
        notifyClient(contactId, "Redemption order placed", "<p>Your redemption of " + round4(out) + " units of " + s(sc, "schemeName")
                + " (folio " + s(h, "folioNo") + ") has been placed. Order no. " + s(o, "trxnNo") + ".</p>");
        return o;
    }

    private JsonObject redeem(JsonObject b, String engine, String unitsKey, String idKey) {
        JsonObject o = sell(engine, b, s(b, "contactId"), s(b, "productId"), s(b, "folioNo"), allUnits(b), d(b, unitsKey), d(b, "amount"));
        if (!o.has("onlineTrxnRegisterId")) return o;
        return ok("Your redemption request has been placed successfully.", obj(idKey, l(o, "onlineTrxnRegisterId")));
    }

    private JsonObject bseRedeem(JsonObject b) {
        JsonArray lines = b.has("uUCProductDataList") ? b.getAsJsonArray("uUCProductDataList") : new JsonArray();
        if (lines.size() == 0) return fail("Please select a scheme.");
        if (store.find("uccs", "uccId", s(b, "uccId")) == null && store.find("uccs", "uccNo", s(b, "ucc")) == null)
            return fail("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED");
        JsonObject first = null;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject o = sell("BSE", b, s(b, "contactId"), s(line, "productId"), s(line, "folioNo"), allUnits(line),
                    s(line, "redeemType").equalsIgnoreCase("Unit") ? d(line, "units") : 0, d(line, "amount"));
            if (!o.has("onlineTrxnRegisterId")) return o;
            o.addProperty("productCode", s(line, "productCode"));
            if (first == null) first = o;
        }
        return ok("Your redemption request has been placed successfully.", l(first, "onlineTrxnRegisterId"));
    }

    private JsonObject switchUnits(JsonObject b, String engine, boolean insertedRecord) {
        String contactId = s(b, "contactId");
        JsonObject bad = investorCheck(contactId);
        if (bad != null) return bad;
        JsonObject sc = scheme(s(b, "productId")), target = scheme(s(b, "targetProductId"));
        if (sc == null || target == null) return fail("Please select both schemes.");
        if (s(sc, "productId").equals(s(target, "productId"))) return fail("Source and target scheme must differ.");
        if (!s(sc, "amcId").equals(s(target, "amcId"))) return fail("Switch is allowed only within the same AMC.");
        JsonObject h = holdingFor(contactId, s(sc, "productId"), s(b, "folioNo"));
        if (h == null) return fail("Folio " + s(b, "folioNo") + " does not hold " + s(sc, "schemeName") + ".");
        Position p = position(h);
        boolean all = allUnits(b);
        double out = unitsOut(h, all, d(b, "noOfUnits"), d(b, "amount"));
        if (out <= 0) return fail("Please enter amount or units.");
        if (out > p.units + 1e-4) return fail("Insufficient units: the folio holds " + round4(p.units) + " units.");
        double value = out * p.nav;
        if (value < d(target, "minAmtSWITCH")) return fail("Minimum switch amount is " + money(d(target, "minAmtSWITCH")) + ".");
        addTxn(h, "Switch Out", 4, -out, p.nav, value);
        JsonObject th = openHolding(contactId, s(target, "productId"), s(h, "folioNo"));
        addTxn(th, "Switch In", 3, value / d(target, "nav"), d(target, "nav"), value);
        JsonObject o = newOrder(engine, contactId, s(b, "partyId"), "Switch", TXN_SWITCH, MAIN_SWITCH, all ? "All Units" : "Partial",
                sc, target, s(h, "folioNo"), value, out, all);
        o.addProperty("childAmount", round2(value));
        copy(b, o, "iin", "ucc", "arn", "euin", "executionOnly", "productCode", "targetProductCode");
        notifyClient(contactId, "Switch order placed", "<p>Your switch of " + round4(out) + " units from " + s(sc, "schemeName")
                + " to " + s(target, "schemeName") + " (folio " + s(h, "folioNo") + ") has been placed. Order no. " + s(o, "trxnNo") + ".</p>");
        String text = "Your switch request has been placed successfully.";
        return insertedRecord ? ok(text, obj("insertedRecordId", l(o, "onlineTrxnRegisterId"))) : ok(text, l(o, "onlineTrxnRegisterId"));
    }

    private JsonObject registerRow(JsonObject o) {
        JsonObject sc = scheme(s(o, "productId"));
        JsonObject r = obj("onlineTrxnRegisterId", l(o, "onlineTrxnRegisterId"), "onlineChildTrxnRegisterId", l(o, "onlineChildTrxnRegisterId"),
                "partyId", l(o, "contactId"), "partyName", s(o, "partyName"), "productId", l(o, "productId"),
                "childProductName", s(o, "childProductName").isEmpty() ? s(o, "productName") : s(o, "childProductName"),
                "targetProductId", l(o, "targetProductId"), "transactionType", s(o, "trxnType"), "transactionTypeId", i(o, "transactionTypeId"),
                "subTransactionType", s(o, "subTransactionType"), "amount", d(o, "amount"), "childAmount", d(o, "childAmount"),
                "sipAmount", d(o, "sipAmount"), "noOfUnitsOrAmount", d(o, "noOfUnitsOrAmount"), "isAllUnits", i(o, "isAllUnits"),
                "folio", s(o, "folioNo"), "statusId", i(o, "statusId"), "statusText", s(o, "statusText"),
                "createdDate", s(o, "createdDate"), "lastModifiedDateTime", s(o, "createdDate"), "paymentLink", s(o, "paymentLink"),
                "iin", s(o, "iin"), "ucc", s(o, "ucc"), "euin", s(o, "euin"), "arn", s(o, "arn"),
                "sipFrequencyId", s(o, "sipFrequencyId"), "sipStartDate", s(o, "sipStartDate"), "sipEndDate", s(o, "sipEndDate"),
                "sipDebitDate", s(o, "sipDebitDate"), "trxnNo", s(o, "trxnNo"), "navValue", d(o, "navValue"), "navDate", s(o, "navDate"),
                "executionOnly", i(o, "executionOnly"), "paymentModeId", i(o, "paymentModeId"),
                "assetClassId", sc == null ? 0 : i(sc, "productAssetClassId"), "catagoryValue", sc == null ? "" : s(sc, "category"),
                "redemptionSwitchType", s(o, "subTransactionType"));
        JsonObject c = contact(s(o, "contactId"));
        r.addProperty("iinEmail", s(c, "email"));
        r.addProperty("iinMobileNo", s(c, "mobileNo"));
        return r;
    }

    private JsonObject transactionRegister(JsonObject b) {
        String partyId = s(b, "partyId"), contactId = s(b, "contactId");
        String engine = "1".equals(s(b, "bseFlag")) ? "BSE" : "NSE";
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = store.where("orders", o -> s(o, "engine").equals(engine)
                && (partyId.isEmpty() || s(o, "advisorPartyId").equals(partyId))
                && (contactId.isEmpty() || s(o, "contactId").equals(contactId)));
        orders.sort(Comparator.comparingLong((JsonObject o) -> l(o, "onlineTrxnRegisterId")).reversed());
        for (JsonObject o : orders) rows.add(registerRow(o));
        return list(rows);
    }

    /** The path's two lists: with noofDays 0 the orders awaiting the client's action, else the orders of the last noofDays days. */
    private JsonObject actNow(JsonObject b) {
        List<String> ids = familyIds(s(b, "contactId"));
        if (ids.isEmpty()) return fail("Client not found.");
        int days = i(b, "noofDays");
        long since = System.currentTimeMillis() - days * 86400000L;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", r -> {
            if (!ids.contains(s(r, "contactId"))) return false;
            if (days <= 0) return i(r, "actionStatusId") == ACTION_WAITING;
            Date created = parse(s(r, "createdDate"), ANY_DATE);
            return created != null && created.getTime() >= since;
        })) {
            JsonObject sc = scheme(s(o, "productId"));
            JsonObject r = obj("partyId", i(o, "contactId"), "contactId", i(o, "contactId"), "iin", s(o, "iin"),
                    "onlineTrxnRegisterId", l(o, "onlineTrxnRegisterId"), "onlineChildTrxnRegisterId", l(o, "onlineChildTrxnRegisterId"),
                    "mainTransactionTypeId", l(o, "mainTransactionTypeId"), "trxnTypeId", i(o, "transactionTypeId"),
                    "trxnType", s(o, "trxnType"), "productId", l(o, "productId"), "productName", s(o, "productName"),
                    "targetProductId", l(o, "targetProductId"), "targetProductName", s(o, "targetProductName"),
                    "amount", d(o, "amount"), "sipAmount", d(o, "sipAmount"), "noOfUnitsOrAmount", d(o, "noOfUnitsOrAmount"),
                    "isAllUnits", i(o, "isAllUnits"), "folioNo", s(o, "folioNo"), "statusId", i(o, "statusId"),
                    "statusText", s(o, "statusText"), "actionStatusId", i(o, "actionStatusId"), "actionStatusDescp", s(o, "actionStatusDescp"),
                    "paymentLink", s(o, "paymentLink"), "trxnInitiatedBy", s(o, "trxnInitiatedBy"), "createdDate", s(o, "createdDate"),
                    "nav", sc == null ? 0 : d(sc, "nav"), "navDate", sc == null ? "" : s(sc, "navDate"));
            if (sc != null) for (String k : new String[]{"oneYearReturns", "threeYearsReturns", "fiveYearsReturns", "inceptionReturns"}) r.addProperty(k, d(sc, k));
            rows.add(r);
        }
        return list(rows);
    }

    private JsonObject updateTrxnStatus(JsonObject b) {
        JsonObject o = store.find("orders", "onlineChildTrxnRegisterId", s(b, "onlineChildTrxnRegisterId"));
        if (o == null) return fail("Transaction not found.");
        int action = i(b, "actionStatusId");
        o.addProperty("actionStatusId", action);
        JsonObject code = store.find("codes", "codeValueId", String.valueOf(action));
        o.addProperty("actionStatusDescp", code == null ? "" : s(code, "codeValue"));
        if (action == ACTION_DECLINED) {
            o.addProperty("statusId", 231004);
            o.addProperty("statusText", "Declined");
        }
        return ok("Transaction status updated.", null);
    }

    private JsonObject resubmit(JsonObject b) {
        JsonObject o = store.find("orders", "onlineTrxnRegisterId", s(b, "onlineTrxnRegisterId"));
        if (o == null) return fail("Transaction not found.");
        o.addProperty("statusId", STATUS_PENDING);
        o.addProperty("statusText", "Resubmitted");
        return obj("status", "Success", "reasonCode", "Transaction resubmitted.", "responseListObject", new JsonArray());
    }

    // ===================================================================== 10. recommendations

    private JsonObject recommendations() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("recommendations")) {
            JsonObject sc = scheme(s(r, "productId"));
            JsonObject o = pick(r, "assetType", "videoURLList", "blogURLList", "pdfURLList");
            o.addProperty("productId", i(r, "productId"));
            o.addProperty("productName", sc == null ? s(r, "productName") : s(sc, "schemeName"));
            o.addProperty("isClickable", r.has("isClickable") ? i(r, "isClickable") : 1);
            for (String k : new String[]{"videoURLList", "blogURLList", "pdfURLList"}) if (!o.has(k)) o.add(k, new JsonArray());
            rows.add(o);
        }
        if (rows.isEmpty()) return fail("No recommendations.");
        return list(rows);
    }

    private JsonObject recommendationDetail(JsonObject b) {
        JsonObject sc = scheme(s(b, "productId"));
        if (sc == null) return fail("Scheme not found.");
        JsonObject rec = store.find("recommendations", "productId", s(b, "productId"));
        double units = 0, invested = 0, current = 0;
        for (JsonObject h : store.where("holdings", x -> s(x, "productId").equals(s(sc, "productId")) && s(x, "contactId").equals(s(b, "contactId")))) {
            Position p = position(h);
            units += p.units;
            invested += p.invested;
            current += p.current;
        }
        JsonObject o = obj("productName", s(sc, "schemeName"), "schemeCode", s(sc, "productCode"), "fundManager", s(sc, "fundManager"),
                "plan", s(sc, "plan"), "schemeOption", s(sc, "schemeOption"), "risk", s(sc, "riskType"), "nav", s(sc, "nav"),
                "navAsOnDate", reformat(s(sc, "navDate"), "dd/MM/yyyy", ANY_DATE), "fundSize", d(sc, "fundSize"),
                "exitLoad", s(sc, "exitLoad"), "investmentStrategy", s(sc, "investmentStrategy"),
                "ofaRationale", s(rec, "rationale"), "benchMarkName", s(sc, "benchMarkName"),
                "scheme1yrReturn", s(sc, "oneYearReturns"), "scheme3yrReturn", s(sc, "threeYearsReturns"), "scheme5yrReturn", s(sc, "fiveYearsReturns"),
                "benchMark1yrReturn", s(sc, "benchMark1yrReturn"), "benchMark3yrReturn", s(sc, "benchMark3yrReturn"),
                "benchMark5yrReturn", s(sc, "benchMark5yrReturn"), "asOnDate", reformat(s(sc, "navDate"), "dd/MM/yyyy", ANY_DATE),
                "currentValue", money(current), "investValue", money(invested), "gainLoss", money(current - invested),
                "gainLossPercentage", money(invested > 0 ? (current - invested) / invested * 100 : 0), "unit", String.format(Locale.US, "%.4f", units));
        return ok(null, o);
    }

    // ===================================================================== 11. knowledge box

    private JsonObject knowledgeBox(JsonObject b) {
        String contactId = s(b, "partyId").isEmpty() ? s(b, "contactId") : s(b, "partyId");
        Set<String> viewed = new LinkedHashSet<>();
        for (JsonObject h : store.where("kbHits", "partyId", contactId)) viewed.add(s(h, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table("knowledgeBox")) {
            JsonObject o = k.deepCopy();
            JsonObject urls = o.has("urlInfoList") ? o.getAsJsonObject("urlInfoList") : new JsonObject();
            for (String list : new String[]{"videoURLArray", "blogURLArray", "pdfURLArray"}) {
                if (!urls.has(list)) urls.add(list, new JsonArray());
                for (JsonElement e : urls.getAsJsonArray(list)) {
                    JsonObject u = e.getAsJsonObject();
                    u.addProperty("isViewed", viewed.contains(s(u, "urlId")) ? "1" : "0");
                }
            }
            o.add("urlInfoList", urls);
            rows.add(o);
        }
        return list(rows);
    }

    private JsonObject updateHits(JsonObject b) {
        if (s(b, "id").isEmpty()) return fail("Please provide id.");
        JsonObject row = pick(b, "id", "flag", "partyId", "userId");
        row.addProperty("at", now("dd/MM/yyyy HH:mm:ss"));
        store.table("kbHits").add(row);
        return ok(null, String.valueOf(store.where("kbHits", "id", s(b, "id")).size()));
    }

    // ===================================================================== 12. referrals

    private JsonObject saveReferral(JsonObject b) {
        String name = s(b, "lastName").trim();
        if (name.isEmpty()) return fail("Please enter the name of the person you refer.");
        String mobile = s(b, "contactMobile").trim();
        if (mobile.isEmpty()) return fail("Please enter the mobile number of the person you refer.");
        for (JsonObject r : store.table("referrals")) {
            if (s(r, "contactMobile").equals(mobile)) return fail("This person has already been referred.");
        }
        JsonObject row = b.deepCopy();
        row.addProperty("referralId", store.nextId());
        row.addProperty("createdAt", now("dd/MM/yyyy HH:mm:ss"));
        store.table("referrals").add(row);
        String text = "Thank you for referring " + name + ". Your advisor will get in touch with them soon.";
        if (contact(s(b, "partyId")) != null) notifyClient(s(b, "partyId"), "Referral received", "<p>" + text + "</p>");
        return ok(text, null);
    }

    // ===================================================================== 13. app status

    private JsonObject recon(JsonObject b) {
        JsonObject u = user(s(b, "userId"));
        if (u == null) return fail("User not found");
        JsonObject st = store.settings();
        return ok(null, obj("clientAppStatus", u.has("clientAppStatus") ? i(u, "clientAppStatus") : 1,
                "clientStatus", i(u, "clientStatus"), "clientAppSuspend", yes(u, "clientAppSuspend"),
                "partnerAppSuspend", false, "reconDays", i(st, "reconDays"),
                "clientAndroidVersion", s(st, "clientAndroidVersion"), "clientIosVersion", s(st, "clientAndroidVersion"),
                "partnerAndroidVersion", s(st, "clientAndroidVersion"), "partnerIosVersion", s(st, "clientAndroidVersion")));
    }

    // ===================================================================== log uploads

    private JsonObject logToken() {
        return obj("status", "Success", "responseObject", store.issueToken());
    }

    /** Stores every upload; the app's uploader cannot recover from a refusal, so none is refused for its token. */
    private Reply logUpload(JsonObject form, Headers headers) {
        JsonElement events;
        try {
            events = JsonParser.parseString(s(form, "data"));
        } catch (RuntimeException e) {
            return new Reply(400, "application/json; charset=utf-8", fail("data is not JSON").toString());
        }
        String token = headers.getFirst("tokenKey");
        store.table("logs").add(obj("sourceSystemId", headers.getFirst("sourceSystemId"), "tokenKey", token,
                "tokenKnown", token != null && store.tokens().contains(token), "dataTypeName", s(form, "dataTypeName"),
                "version", s(form, "version"), "data", events, "receivedAt", now("dd/MM/yyyy HH:mm:ss")));
        return json(ok("Logs received.", events.isJsonArray() ? events.getAsJsonArray().size() : 1));
    }

    /** A form body (a=1&b=2) as a JSON object of strings. */
    static JsonObject formToJson(String text) {
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                o.addProperty(k, v);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                o.addProperty(pair, "");
            }
        }
        return o;
    }
}
