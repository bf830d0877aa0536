// Stand-in (stubs/) for HUAWEI ID's sign-in parameters; the stand-in has one kind, a game's.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {

    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams();
}
