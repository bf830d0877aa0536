/*
 * Implemented by a channel that shows its own rating screen.
 */
package com.lt.framework;

/**
 * The channel's own rate page. Without one LTUnityCallNative opens the store listing.
 */
public interface LTRateService {

    void gotoRate();
}
