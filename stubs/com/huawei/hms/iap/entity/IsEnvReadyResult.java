// Stand-in (stubs/) for HUAWEI IAP's environment check result.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
