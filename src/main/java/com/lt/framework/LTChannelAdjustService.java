/*
 * Answers LTAdjustService with compile-time constants, so every call gives the same values and
 * none needs an activity or context.
 */
package com.lt.framework;

/**
 * This channel's Adjust settings. They are set from the game's Adjust dashboard: the app token,
 * the app secret as {secret id, info1, info2, info3, info4}, the event tokens and the default
 * tracker of the Huawei channel.
 */
public class LTChannelAdjustService implements LTAdjustService {

    private static final String APP_TOKEN = "hw29ltgame01";
    private static final long[] APP_SECRET = {1, 1289374618L, 839275103L, 1747382910L, 402918374L};
    private static final String[] EVENT_NAMES = {"register", "login", "purchase", "level_up", "tutorial"};
    private static final String DEFAULT_TRACKER = "hw29tr";

    public String getAdjustAppToken() {
        return APP_TOKEN;
    }

    /**
     * Returns the stored array itself, not a copy, so a change made through the result shows in
     * every later call.
     */
    public long[] getAdjustAppSecret() {
        return APP_SECRET;
    }

    public String[] getAdjustEventNames() {
        return EVENT_NAMES;
    }

    public String getAdjustDefaultTracker() {
        return DEFAULT_TRACKER;
    }
}
