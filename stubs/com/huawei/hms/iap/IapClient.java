// Stand-in (stubs/) for HUAWEI IAP, a billing service: nothing is paid here. The pay screen's
// answer is "cancelled" (60000), or the failure code that the answer carries as "returnCode",
// unless a test's own call to setNextPurchasePaid has paid the next purchase; a paid purchase is
// owned until it is consumed.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapClient {

    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_HWID_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;
    public static final String ACTION_PAY = "com.huawei.hms.iap.PAY";

    /** Owned purchases: purchase token to InAppPurchaseData JSON, in the order they were paid. */
    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static boolean nextPurchasePaid;

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    /** Only a test's own call pays: the next pay screen's answer is then a paid purchase. */
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (HuaweiIdAuthManager.signedIn != null) {
            return Task.succeeded(new IsEnvReadyResult());
        }
        Intent signIn = HuaweiIdAuthManager.getService(activity, HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).getSignInIntent();
        return Task.failed(new IapApiException(new Status(ORDER_HWID_NOT_LOGIN, signIn)));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent pay = new Intent(ACTION_PAY)
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.succeeded(new PurchaseIntentResult(new Status(ORDER_STATE_SUCCESS, pay)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (!nextPurchasePaid) {
            int code = data.getIntExtra("returnCode", ORDER_STATE_CANCEL);
            return new PurchaseResultInfo(code == ORDER_STATE_SUCCESS ? ORDER_STATE_CANCEL : code, null);
        }
        nextPurchasePaid = false;
        String token = UUID.randomUUID().toString();
        try {
            String json = new JSONObject()
                    .put("productId", data.getStringExtra("productId"))
                    .put("developerPayload", data.getStringExtra("developerPayload"))
                    .put("purchaseToken", token).toString();
            owned.put(token, json);
            return new PurchaseResultInfo(ORDER_STATE_SUCCESS, json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.succeeded(new OwnedPurchasesResult(new ArrayList<>(owned.values())));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.failed(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, null)));
        }
        return Task.succeeded(new ConsumeOwnedPurchaseResult());
    }
}
