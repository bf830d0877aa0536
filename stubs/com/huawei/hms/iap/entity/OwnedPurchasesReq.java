// Stand-in (stubs/) for HUAWEI IAP's owned purchases query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {

    /** The stand-in sells one kind of product, so the price type changes nothing. */
    public void setPriceType(int priceType) { }
}
