/*
 * Supplies Adjust configuration: the app token, the app secret as a long array, the event names
 * and the default tracker.
 */
package com.lt.framework;

/**
 * The channel's Adjust settings. LTUnityCallNative forwards to it only when one is registered.
 */
public interface LTAdjustService {

    String getAdjustAppToken();

    long[] getAdjustAppSecret();

    String[] getAdjustEventNames();

    String getAdjustDefaultTracker();
}
