// Stand-in (stubs/) for HUAWEI IAP's owned purchases query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {

    private int priceType;

    public void setPriceType(int priceType) { this.priceType = priceType; }
}
