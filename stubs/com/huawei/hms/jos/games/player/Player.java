// Stand-in (stubs/) for a HUAWEI game player; the local player has no icon.
package com.huawei.hms.jos.games.player;

import android.net.Uri;

public class Player {

    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() { return playerId; }

    public String getDisplayName() { return displayName; }

    public String getOpenId() { return playerId; }

    public String getUnionId() { return playerId; }

    public boolean hasIconImage() { return false; }

    public Uri getIconImageUri() { return null; }

    public Uri getHiResImageUri() { return null; }
}
