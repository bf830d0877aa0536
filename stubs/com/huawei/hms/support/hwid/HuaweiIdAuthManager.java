// Stand-in (stubs/) for HUAWEI ID's manager: it reads the sign-in screen's answer and keeps the
// account that signed in on this device.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {

    /** The status of a sign-in that returned no account. */
    public static final int SIGN_IN_CANCELLED = 2012;

    public static AuthHuaweiId signedIn;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("openId") == null) {
            return Task.failed(new ApiException(new Status(SIGN_IN_CANCELLED, null)));
        }
        signedIn = new AuthHuaweiId(data.getStringExtra("openId"), data.getStringExtra("displayName"));
        return Task.succeeded(signedIn);
    }
}
