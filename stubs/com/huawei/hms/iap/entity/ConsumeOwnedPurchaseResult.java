// Stand-in (stubs/) for HUAWEI IAP's consume result.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
