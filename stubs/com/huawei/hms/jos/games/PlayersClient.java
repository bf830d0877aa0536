// Stand-in (stubs/) for HUAWEI Games' players client: the current player is the signed-in account.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayersClient {

    /** The status when nobody has signed in. */
    public static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getCurrentPlayer() {
        AuthHuaweiId account = HuaweiIdAuthManager.signedIn;
        if (account == null) {
            return Task.failed(new ApiException(new Status(NOT_SIGNED_IN, null)));
        }
        return Task.succeeded(new Player(account.getOpenId(), account.getDisplayName()));
    }
}
