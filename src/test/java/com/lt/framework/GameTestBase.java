/*
 * Base for Robolectric tests that boots the Huawei activity against a local verify server and
 * captures what the game is told by redirecting System.out. Before each test, startGame starts the
 * server on a free port, launches the activity, signs out, marks the next purchase unpaid and
 * clears tickets. Only then does it begin capturing, so setup output is not heard. stopGame
 * restores System.out and stops the server. The helpers play the host: nextScreen and answer
 * deliver screen results, signIn and paidPurchase chain them, and awaitHeard polls for output
 * printed by background threads.
 */
package com.lt.framework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.sun.net.httpserver.HttpServer;

import gameserver.VerifyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Starts LTHuaweiUnityPlayerActivity as Android does and the stand-in verify server, and reads
 * what the game hears: the stand-in UnityPlayer prints each message as one line.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private PrintStream stdout;
    private HttpServer server;
    protected String serverHost;
    protected ActivityController<LTHuaweiUnityPlayerActivity> controller;
    protected LTHuaweiUnityPlayerActivity activity;

    @Before
    public void startGame() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = VerifyServer.start(0);
        serverHost = "http://127.0.0.1:" + server.getAddress().getPort();
        launch(new Intent());
        // A clean device: nobody signed in, nothing owned, nothing paid.
        HuaweiIdAuthManager.getService(activity, HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).signOut();
        IapClient.setNextPurchasePaid(false);
        LTUnityCallNative.clearTickets();
        stdout = System.out;
        System.setOut(new PrintStream(heard, true, "UTF-8"));
    }

    @After
    public void stopGame() {
        System.setOut(stdout);
        server.stop(0);
    }

    protected void launch(Intent intent) {
        controller = Robolectric.buildActivity(LTHuaweiUnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    protected String heard() throws Exception {
        return heard.toString("UTF-8");
    }

    /** Waits for the background verification threads until the game has heard line n times. */
    protected void awaitHeard(String line, int n) throws Exception {
        // Polls every 20 ms for up to 10 s; if the count is still short, the assert fails with
        // everything heard as its message.
        long end = System.currentTimeMillis() + 10000;
        while (count(heard(), line + "\n") < n && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(heard(), count(heard(), line + "\n") >= n);
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one character after the last hit, so overlapping matches count too;
        // text without the part gives 0.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

    /** The screen the code opened last, as the host sees it. */
    protected IntentForResult nextScreen() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The host answers a screen; the answer reaches the activity's onActivityResult. */
    protected void answer(IntentForResult screen, Intent data) {
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game signs in through the HUAWEI ID screen, which the host answers with its own intent. */
    protected void signIn() {
        LTUnityCallNative.thirdpartAuthorize("huawei", serverHost);
        IntentForResult screen = nextScreen();
        // The tests treat the screen's own intent as a successful answer and null as a failed one.
        answer(screen, screen.intent);
    }

    /** A purchase that the test pays; the pay screen's answer is sent for verification. */
    protected void paidPurchase(String productId, String ticketId) {
        IapClient.setNextPurchasePaid(true);
        LTUnityCallNative.purchase(productId, productId, ticketId);
        IntentForResult pay = nextScreen();
        answer(pay, pay.intent);
    }
}
