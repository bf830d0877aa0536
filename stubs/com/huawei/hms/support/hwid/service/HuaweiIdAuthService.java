// Stand-in (stubs/) for the HUAWEI ID sign-in service. The device has one local player: the
// sign-in screen's intent already carries that account, so a host that returns the screen's
// intent as its result has signed in. "returnCode" 0 is what the screen reports on success.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

public class HuaweiIdAuthService {

    public static final String ACTION_SIGN_IN = "com.huawei.hms.hwid.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("openId", "local-player")
                .putExtra("displayName", "Local Player")
                .putExtra("returnCode", 0);
    }

    public void signOut() {
        HuaweiIdAuthManager.signedIn = null;
    }
}
