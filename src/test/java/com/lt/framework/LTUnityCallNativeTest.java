/*
 * Tests LTUnityCallNative's static entry points against the running activity: channel settings
 * with and without registered services, Adjust settings, app and device facts, device ids, the
 * store-listing rate fallback, local notifications and the notification permission check. It also
 * checks that analytics, role and logout calls send the game nothing in this channel.
 */
package com.lt.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;
import java.util.concurrent.Executors;

public class LTUnityCallNativeTest extends GameTestBase {

    @Test
    public void channelSettingsComeFromHuaweiServiceElseFallbacks() {
        assertEquals(29, LTUnityCallNative.getChannelID());
        assertEquals("huawei", LTUnityCallNative.getChannelName());
        assertTrue(LTUnityCallNative.isRateEnabled());
        assertTrue(LTUnityCallNative.useChannelAntiAddictionAndRealName());
        assertFalse(LTUnityCallNative.canAutoLogin("huawei"));
        assertFalse(LTUnityCallNative.showNativeQuitDialog());
        assertEquals(0, LTUnityCallNative.getChannelLoginType());

        // Removing both services switches the getters to their fallbacks: id -1, empty name, auto
        // login and the native quit dialog on, Adjust token empty, and secret null.
        LTUnityCallNative.setThirdpartyService(null);
        LTUnityCallNative.setAdjustService(null);
        assertEquals(-1, LTUnityCallNative.getChannelID());
        assertEquals("", LTUnityCallNative.getChannelName());
        assertTrue(LTUnityCallNative.isRateEnabled());
        assertFalse(LTUnityCallNative.useChannelAntiAddictionAndRealName());
        assertTrue(LTUnityCallNative.canAutoLogin("huawei"));
        assertTrue(LTUnityCallNative.showNativeQuitDialog());
        assertEquals("", LTUnityCallNative.getAdjustAppToken());
        assertNull(LTUnityCallNative.getAdjustAppSecret());
        // Without the channel service, purchase does not set isPurchasing, so the flag reset here
        // stays false.
        LTGlobal.isPurchasing = false;
        LTUnityCallNative.purchase("gem_60", "60 Gems", "T1001");
        assertFalse(LTGlobal.isPurchasing);
    }

    @Test
    public void adjustSettingsComeFromChannelAdjustService() {
        LTChannelAdjustService channel = new LTChannelAdjustService();
        // Each Adjust getter on LTUnityCallNative returns what the registered
        // LTChannelAdjustService gives.
        assertEquals(channel.getAdjustAppToken(), LTUnityCallNative.getAdjustAppToken());
        assertArrayEquals(channel.getAdjustAppSecret(), LTUnityCallNative.getAdjustAppSecret());
        assertArrayEquals(channel.getAdjustEventNames(), LTUnityCallNative.getAdjustEventNames());
        assertEquals(channel.getAdjustDefaultTracker(), LTUnityCallNative.getAdjustDefaultTracker());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void appAndDeviceFacts() {
        assertEquals("1.0.0", LTUnityCallNative.getAppVersionNumber());
        assertEquals("CN", LTUnityCallNative.getCountryShortName());
        assertEquals("zh", LTUnityCallNative.getDeviceLanguage());
        assertEquals("", LTUnityCallNative.getPushToken());
    }

    @Test
    public void deviceIdsAreOaidAndNoAaidWithoutPlayServices() throws Exception {
        // The OAID lookup starts in the activity's onCreate, so an id is ready before the game's
        // first call.
        String oaid = LTUnityCallNative.getOAID();
        assertFalse(oaid.isEmpty());
        // getIMEIId returns the same value as getOAID here.
        assertEquals(oaid, LTUnityCallNative.getIMEIId());
        // The game's thread is not Android's main thread.
        assertEquals("", Executors.newSingleThreadExecutor().submit(LTUnityCallNative::getAAID).get());
    }

    @Test
    public void goToRateOpensStoreListing() {
        LTUnityCallNative.goToRate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.lta.hsahc", intent.getDataString());
    }

    @Test
    public void localNotificationFiresWithContentAndReplacesEarlierAlarm() throws Exception {
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        long before = System.currentTimeMillis();
        // The second call replaces the first alarm rather than adding one, so only the 3600 s
        // alarm remains.
        LTUnityCallNative.addLocalNotication("first", 60);
        LTUnityCallNative.addLocalNotication("体力已满", 3600);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The delay is in seconds: 3600 gives a trigger at least 3,600,000 ms after the time taken
        // before scheduling.
        assertTrue(scheduled.get(0).getTriggerAtMs() >= before + 3600 * 1000L);

        // Firing the alarm's PendingIntent and idling the main looper delivers the broadcast to
        // LTNotificationReceiver, which posts the notification.
        scheduled.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("LT Game", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("体力已满", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void deviceAuthorityChecksNotificationsOnly() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Type 0 follows whether notifications are enabled; type 1 gives false here.
        assertTrue(LTUnityCallNative.checkDeviceAuthority(0));
        assertFalse(LTUnityCallNative.checkDeviceAuthority(1));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(LTUnityCallNative.checkDeviceAuthority(0));
    }

    @Test
    public void eventsRoleAndLogoutReachNothingInThisChannel() throws Exception {
        LTUnityCallNative.eventRegister("7", true);
        LTUnityCallNative.eventLogin("7", false);
        LTUnityCallNative.eventSetUserId("7");
        LTUnityCallNative.eventPurchase("o1", "gem_60", "CNY", 6f, true);
        LTUnityCallNative.eventUserLevelUpgrade(3);
        LTUnityCallNative.eventCompleteTutorial("intro");
        LTUnityCallNative.eventToutiaoCustomizeEvent("e", "k", "v");
        LTUnityCallNative.createRole("r1", "Ann");
        LTUnityCallNative.logout();
        // None of these calls sends the game any message in this channel.
        assertEquals("", heard());
    }
}
