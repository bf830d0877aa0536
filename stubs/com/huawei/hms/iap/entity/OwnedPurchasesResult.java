// Stand-in (stubs/) for HUAWEI IAP's owned purchases, each an InAppPurchaseData JSON.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {

    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList) { this.inAppPurchaseDataList = inAppPurchaseDataList; }

    public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
}
