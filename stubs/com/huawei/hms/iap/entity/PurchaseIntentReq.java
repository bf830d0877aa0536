// Stand-in (stubs/) for HUAWEI IAP's purchase request.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {

    private String productId;
    private String developerPayload;

    public void setProductId(String productId) { this.productId = productId; }

    public String getProductId() { return productId; }

    /** The stand-in sells one kind of product, so the price type changes nothing. */
    public void setPriceType(int priceType) { }

    public void setDeveloperPayload(String developerPayload) { this.developerPayload = developerPayload; }

    public String getDeveloperPayload() { return developerPayload; }
}
