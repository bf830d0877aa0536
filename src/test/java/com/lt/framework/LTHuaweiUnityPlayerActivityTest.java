/*
 * Drives the Huawei activity through LTUnityCallNative, as the game would, covering service
 * registration and the floating buoy, sign-in, launch-jump routing, the pay screen, server
 * verification, restore and consumption. Each test reads the game's side from heard() and plays
 * the host by answering the screens the activity opens. Those screens are told apart by request
 * code: 8888 for sign-in, 8889 for sign-in before paying, 8890 for pay.
 */
package com.lt.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

public class LTHuaweiUnityPlayerActivityTest extends GameTestBase {

    @Test
    public void startRegistersServicesAndShowsBuoyWhileResumed() {
        assertSame(activity, UnityPlayer.currentActivity);
        // 29 comes from the registered channel service; without the service the id is -1, as
        // LTUnityCallNativeTest shows.
        assertEquals(29, LTUnityCallNative.getChannelID());
        assertEquals(new LTChannelAdjustService().getAdjustAppToken(), LTUnityCallNative.getAdjustAppToken());
        assertFalse(LTUnityCallNative.getOAID().isEmpty());
        assertTrue(activity.buoyClient.isFloatWindowShown());
        controller.pause();
        assertFalse(activity.buoyClient.isFloatWindowShown());
        controller.resume();
        assertTrue(activity.buoyClient.isFloatWindowShown());
    }

    @Test
    public void signInReportsPlayerOrFailure() throws Exception {
        LTUnityCallNative.thirdpartAuthorize("huawei", serverHost);
        assertEquals(serverHost, LTGlobal.ServerHost);
        IntentForResult screen = nextScreen();
        assertEquals(8888, screen.requestCode);
        // A null answer makes sign-in fail, and the same screen can then be answered again, this
        // time with success.
        answer(screen, null);
        assertTrue(heard().contains("LTNativeCallUnity.ThirdpartyAuthorizeFailed(华为授权失败:2012)\n"));

        answer(screen, screen.intent);
        assertTrue(heard().contains("LTNativeCallUnity.ThirdpartyAuthorizeSucceed({\"id\":\"local-player\",\"name\":\"Local Player\"})\n"));
    }

    @Test
    public void enterGameFillsGlobalsAndRoutesLaunchJump() throws Exception {
        // A fresh launch makes onCreate read these extras into LTGlobal before enterGame routes
        // them.
        launch(new Intent().putExtra("gotoUI", true).putExtra("param", "shop"));
        LTUnityCallNative.enterGame(7, 12, "Ann", serverHost, "S1", true);
        assertEquals(7, LTGlobal.uid);
        assertEquals(12, LTGlobal.playerLevel);
        assertEquals("Ann", LTGlobal.playerName);
        assertTrue(LTGlobal.isDebug);
        assertEquals("TP2Sdk.onUserLogin(0,0,7,Ann)\n"
                + "LTNativeCallUnity.GotoUI(shop)\n"
                + "LTNativeCallUnity.HasZeroUnFinishedPurchase()\n", heard());

        // With both flags set, gotoActivity wins and the game hears GotoActivity rather than
        // GotoUI.
        launch(new Intent().putExtra("gotoActivity", true).putExtra("gotoUI", true).putExtra("param", "event"));
        LTUnityCallNative.enterGame(7, 12, "Ann", serverHost, "S1", false);
        assertTrue(heard().endsWith("LTNativeCallUnity.GotoActivity(event)\nLTNativeCallUnity.HasZeroUnFinishedPurchase()\n"));
    }

    @Test
    public void purchaseOpensPayScreenWithTicketAsPayloadAndReportsItsFailures() throws Exception {
        signIn();
        LTUnityCallNative.purchase("gem_60", "60 Gems", "T1001");
        // isPurchasing is set when the pay screen opens and is cleared once any answer arrives.
        assertTrue(LTGlobal.isPurchasing);
        IntentForResult pay = nextScreen();
        assertEquals(8890, pay.requestCode);
        assertEquals("gem_60", pay.intent.getStringExtra("productId"));
        assertEquals("T1001", pay.intent.getStringExtra("developerPayload"));

        // Answered unpaid, the purchase reports "user cancelled"; returnCode 60051 reports
        // "already owned, needs restore" and -1 an abnormal order state, each as PurchaseFailed
        // with 3.
        answer(pay, pay.intent);
        assertFalse(LTGlobal.isPurchasing);
        answer(pay, new Intent().putExtra("returnCode", 60051));
        answer(pay, new Intent().putExtra("returnCode", -1));
        assertTrue(heard().endsWith("LTNativeCallUnity.PurchaseFailed(3,用户取消)\n"
                + "LTNativeCallUnity.PurchaseFailed(3,已经拥有商品，需恢复)\n"
                + "LTNativeCallUnity.PurchaseFailed(3,订单状态异常)\n"));
    }

    @Test
    public void paidPurchaseIsVerifiedByServer() throws Exception {
        signIn();
        // The paid answer starts verification on a background thread, hence the wait.
        paidPurchase("gem_60", "T1001");
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerSucceed(3)", 1);
        // The receipt sent is the token stored under the ticket id, and the log holds the exact
        // JSON body posted to ServerHost plus ServicePurcahse.
        String token = LTHuaweiUnityPlayerActivity.ticketTokenDict.get("T1001");
        assertTrue(ShadowLog.getLogsForTag("LTFramework").stream().anyMatch(log -> log.msg.equals(
                "向服务器：" + serverHost + LTGlobal.ServicePurcahse + "发送：{\"ticket_id\":\"T1001\",\"receipt\":\"" + token + "\"}")));
    }

    @Test
    public void verifyFailsOnServerVerdictOrError() throws Exception {
        signIn();
        // An empty ticket id gets a failing verdict from the server, which the game hears with 0.
        paidPurchase("gem_60", "");
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerFailed(0)", 1);

        // A path the server does not serve makes the request itself fail, and the message carries
        // the full URL tried.
        LTGlobal.ServerHost = serverHost + "/missing";
        paidPurchase("gem_60", "T1002");
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerFailed(发送凭据过程中发生异常:" + serverHost + "/missing" + LTGlobal.ServicePurcahse + ")", 1);
    }

    @Test
    public void purchaseWithoutSignInSignsInThenOpensPayScreen() throws Exception {
        // With nobody signed in, purchase opens sign-in under 8889 and tells the game at once
        // through PurchaseFailed.
        LTUnityCallNative.purchase("gem_60", "60 Gems", "T1001");
        assertEquals("LTNativeCallUnity.PurchaseFailed(3,支付前拉起华为登陆成功)\n", heard());
        IntentForResult signInScreen = nextScreen();
        assertEquals(8889, signInScreen.requestCode);
        // A successful sign-in resumes the pending purchase with the same ticket and opens the pay
        // screen.
        answer(signInScreen, signInScreen.intent);
        IntentForResult pay = nextScreen();
        assertEquals(8890, pay.requestCode);
        assertEquals("T1001", pay.intent.getStringExtra("developerPayload"));

        answer(signInScreen, null);
        assertTrue(heard().endsWith("LTNativeCallUnity.PurchaseFailed(3,华为支付前拉起登录，登录结果未成功)\n"));
    }

    @Test
    public void restoreListsAndVerifiesOwnedPurchases() throws Exception {
        LTUnityCallNative.restorePurchase();
        assertEquals("LTNativeCallUnity.HasZeroUnFinishedPurchase()\n", heard());

        signIn();
        paidPurchase("gem_60", "a");
        paidPurchase("gem_300", "b");
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerSucceed(3)", 2);
        // Owned purchases are listed by ticket id, here a then b, and each is verified again, so
        // successes go from 2 to 4.
        LTUnityCallNative.restorePurchase();
        assertTrue(heard().contains("LTNativeCallUnity.CheckUnFinishedTickets(a,b)\n"));
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerSucceed(3)", 4);
    }

    @Test
    public void deleteAndClearConsumeOwnedPurchases() throws Exception {
        signIn();
        paidPurchase("gem_60", "a");
        paidPurchase("gem_300", "b");
        paidPurchase("gem_900", "c");
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerSucceed(3)", 3);

        // Deleting a ticket consumes its purchase; an unknown ticket makes consumption fail, and
        // the error is logged.
        LTUnityCallNative.deleteTicket("a");
        LTUnityCallNative.deleteTicket("unknown");
        assertTrue(ShadowLog.getLogsForTag("LTFramework").stream().anyMatch(log -> log.msg.startsWith("华为支付商品消耗出错:")));
        LTUnityCallNative.restorePurchase();
        assertTrue(heard().contains("LTNativeCallUnity.CheckUnFinishedTickets(b,c)\n"));
        awaitHeard("LTNativeCallUnity.SendVerifyDataToServerSucceed(3)", 5);

        // clearTickets consumes everything still owned, so restore then reports nothing
        // unfinished.
        LTUnityCallNative.clearTickets();
        LTUnityCallNative.restorePurchase();
        assertTrue(heard().endsWith("LTNativeCallUnity.HasZeroUnFinishedPurchase()\n"));
    }
}
