/*
 * Runs one scripted session as the Unity game would and prints a readable transcript to standard
 * output, with no assertions. It starts the verify server on a free port, boots the activity, and
 * prints the channel, Adjust, app and device-id values. It then signs in by answering the sign-in
 * screen, enters the game, abandons a purchase, restores, schedules a local notification and stops
 * the server.
 */
package com.lt.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import gameserver.VerifyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * Plays the Unity game's part: Android (Robolectric) starts LTHuaweiUnityPlayerActivity, then the
 * game calls LTUnityCallNative as it would from C#. Lines "LTNativeCallUnity.Method(content)" are
 * what the game hears. Run: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() throws Exception {
        HttpServer server = VerifyServer.start(0);
        String serverHost = "http://127.0.0.1:" + server.getAddress().getPort();
        // Unlike GameTestBase, this does not sign out, mark purchases unpaid or clear tickets
        // before playing.
        Activity activity = Robolectric.buildActivity(LTHuaweiUnityPlayerActivity.class).setup().get();
        ShadowActivity android = shadowOf(activity);

        System.out.println("channel: " + LTUnityCallNative.getChannelID() + " " + LTUnityCallNative.getChannelName()
                + ", rate " + LTUnityCallNative.isRateEnabled()
                + ", anti-addiction " + LTUnityCallNative.useChannelAntiAddictionAndRealName()
                + ", auto login " + LTUnityCallNative.canAutoLogin("huawei")
                + ", native quit dialog " + LTUnityCallNative.showNativeQuitDialog()
                + ", login type " + LTUnityCallNative.getChannelLoginType());
        System.out.println("adjust: " + LTUnityCallNative.getAdjustAppToken()
                + " " + Arrays.toString(LTUnityCallNative.getAdjustAppSecret())
                + " " + Arrays.toString(LTUnityCallNative.getAdjustEventNames())
                + " " + LTUnityCallNative.getAdjustDefaultTracker());
        System.out.println("app " + LTUnityCallNative.getAppVersionNumber() + ", country " + LTUnityCallNative.getCountryShortName()
                + ", language " + LTUnityCallNative.getDeviceLanguage());
        System.out.println("IMEI/OAID " + LTUnityCallNative.getIMEIId() + ", OAID " + LTUnityCallNative.getOAID()
                + ", AAID '" + Executors.newSingleThreadExecutor().submit(LTUnityCallNative::getAAID).get() + "'");

        // The player signs in on the HUAWEI ID screen.
        LTUnityCallNative.thirdpartAuthorize("huawei", serverHost);
        IntentForResult signIn = android.getNextStartedActivityForResult();
        // Answering with the request intent counts as a successful sign-in.
        android.receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);

        // enterGame comes after sign-in, with debug off and the same server host.
        LTUnityCallNative.enterGame(10001, 5, "Player", serverHost, "S1", false);

        // The player leaves the pay screen without paying.
        LTUnityCallNative.purchase("gem_60", "60 Gems", "T1001");
        IntentForResult pay = android.getNextStartedActivityForResult();
        System.out.println("pay screen for " + pay.intent.getStringExtra("productId") + ", ticket " + pay.intent.getStringExtra("developerPayload"));
        android.receiveResult(pay.intent, Activity.RESULT_OK, pay.intent);

        LTUnityCallNative.restorePurchase();
        LTUnityCallNative.addLocalNotication("体力已满", 3600);
        // Idling the main looper runs any work the calls above posted before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("local notification set for one hour from now");
        // A delay of 0 closes the server at once.
        server.stop(0);
    }
}
