// Stand-in (stubs/) for HUAWEI IAP's purchase data, read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {

    private final JSONObject json;

    public InAppPurchaseData(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public String getDeveloperPayload() { return json.optString("developerPayload"); }
}
