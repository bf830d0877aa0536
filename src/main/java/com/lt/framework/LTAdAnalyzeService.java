/*
 * Declares the ad-analysis hooks the game fires: register and login with a first-day-paid flag,
 * user id, purchase, level-up, tutorial completion, and a free-form key/value event whose
 * implementations may throw JSONException.
 */
package com.lt.framework;

import org.json.JSONException;

/**
 * Ad-analysis events. LTUnityCallNative forwards to it only when one is registered.
 */
public interface LTAdAnalyzeService {

    void eventRegister(String userId, boolean firstDaySucceedPaying);

    void eventLogin(String userId, boolean firstDaySucceedPaying);

    void eventSetUserId(String userId);

    void eventPurchase(String orderID, String productID, String currency, float cost, boolean firstDaySucceedPaying);

    void eventUserLevelUpgrade(int level);

    void eventCompleteTutorial(String name) throws JSONException;

    void eventToutiaoCustomizeEvent(String eventName, String key, String value);
}
