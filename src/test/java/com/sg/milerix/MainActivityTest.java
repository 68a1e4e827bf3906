/*
 * Each test picks the SIM by setting the subscriber id on the shadow TelephonyManager, then builds
 * and sets up MainActivity. UnityPlayer logs every UnitySendMessage under its TAG, so sent and
 * lastSent read the game's messages back from ShadowLog after idling the main looper.
 * GameInterface and Utils answer unpaid until a test sets their answer. resetStatics restores
 * those answers, the log tag and sgcb.url after each test. Because start clears ShadowLog, a test
 * that starts several activities only sees the latest one's messages.
 */
package com.sg.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import com.miratia.tools.ConstTools;
import com.miratia.tools.ConstValue;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import host.OrderServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each bridge method as the game's scripts call it, on MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fifteen-digit IMSIs that differ only in the two digits after 460; the constant names give
     * the operator each should select.
     */
    static final String CMCC = "460001234567890";
    static final String CUCC = "460011234567890";
    static final String CTCC = "460031234567890";
    /**
     * Result codes passed to answerBillingForTest and answerPayForTest; both use 2 as unpaid.
     */
    static final int PAID = 1;
    static final int CANCELLED = 3;

    private ActivityController<? extends MainActivity> controller;

    private MainActivity start(String imsi) {
        return start(imsi, MainActivity.class);
    }

    /**
     * The subscriber id and the log reset must come before setup, because the activity reports its
     * operator while it starts. A null IMSI means no SIM, and the controller is kept for the
     * lifecycle test.
     */
    private <T extends MainActivity> T start(String imsi, Class<T> activityClass) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId(imsi);
        ShadowLog.reset();
        ActivityController<T> built = Robolectric.buildActivity(activityClass).setup();
        controller = built;
        return built.get();
    }

    /** What reached UnitySendMessage (and the player's lifecycle) so far, as "Object.Method(arg)". */
    private static List<String> sent() {
        return logs(UnityPlayer.TAG);
    }

    /**
     * Idles the main looper first, so messages posted to the UI thread are logged before they are
     * read; lines keep log order.
     */
    private static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Throws when nothing was sent, since get(-1) is out of range.
     */
    private static String lastSent() {
        List<String> lines = sent();
        return lines.get(lines.size() - 1);
    }

    /**
     * Pay takes the index as a string. The billing SDKs here call back inside the call, and sent
     * idles the looper, so the last message is this pay's result.
     */
    private static String payResult(MainActivity activity, int index) {
        activity.Pay(Integer.toString(index), "item");
        return lastSent();
    }

    private static String message(String result) {
        return "AndroidObject.ShowMessage1(" + result + ")";
    }

    /**
     * The billing answers live in static fields and sgcb.url is a system property, so each would
     * carry into the next test without this reset.
     */
    @After
    public void resetStatics() {
        ConstTools.strLogTag = "Unity";
        GameInterface.answerBillingForTest(GameInterface.UNPAID);
        Utils.answerPayForTest(Utils.UNPAID);
        System.clearProperty("sgcb.url");
    }

    /**
     * Relies on order: SetQuality is the first message and SetOperator the second. The quality
     * level depends on the host, so any of the three names passes.
     */
    @Test
    public void startShowsUnityPlayerSendsQualityAndOperatorAndInitsSdk() {
        MainActivity activity = start(CMCC);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        String quality = sent().get(0);
        assertTrue(quality, quality.matches("AndroidObject\\.SetQuality\\((Low|Medium|High)\\)"));
        assertEquals("AndroidObject.SetOperator(0)", sent().get(1));
        assertTrue(logs("Unity").contains("SGUnity init success"));
    }

    @Test
    public void operatorFollowsTheImsiPrefix() {
        // CUCC reports 1 and CTCC 2, the reverse of SGUnity.getSimID's 2 and 1. Since each start
        // clears the log, the last check sees only the final unknown IMSI, whose init fails.
        String[][] cases = {{null, "-1"}, {CMCC, "0"}, {CUCC, "1"}, {CTCC, "2"}, {"310260000000000", "-1"}};
        for (String[] c : cases) {
            start(c[0]);
            assertTrue(c[0], sent().contains("AndroidObject.SetOperator(" + c[1] + ")"));
        }
        assertTrue(logs("Unity").contains("SGUnity init failed"));
    }

    @Test
    public void lifecycleReachesUnityPlayer() {
        start(CMCC);
        // The expected list is: resume from setup, pause, resume after restart, then pause and
        // quit from the last pause and destroy. stop, restart and the new intent add no line.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        controller.pause().stop().destroy();
        List<String> lines = sent();
        assertEquals(List.of("resume", "pause", "resume", "pause", "quit"),
                lines.subList(lines.indexOf("resume"), lines.size()));
    }

    @Test
    public void payGoesThroughChinaMobileBilling() {
        MainActivity activity = start(CMCC);
        // Index 2 goes to China Mobile as code 003, the third entry of the cmcc list, and the
        // default unpaid answer comes back as strPF.
        assertEquals(message(ConstValue.strPF), payResult(activity, 2));
        assertTrue(logs("GameInterface").contains("doBilling 003"));
    }

    @Test
    public void payReportsTheOperatorsAnswer() {
        MainActivity activity = start(CMCC);
        GameInterface.answerBillingForTest(PAID);
        assertEquals(message(ConstValue.strPS), payResult(activity, 0));
        GameInterface.answerBillingForTest(CANCELLED);
        assertEquals(message(ConstValue.strPC), payResult(activity, 0));

        // On a CUCC SIM, index 1 goes out as pay code 002; the first pay uses the default unpaid
        // answer.
        activity = start(CUCC);
        assertEquals(message(ConstValue.strPF), payResult(activity, 1));
        Utils.answerPayForTest(PAID);
        assertEquals(message(ConstValue.strPS), payResult(activity, 1));
        assertTrue(logs("Unipay").contains("pay 002"));
    }

    @Test
    public void payFailsWithoutASupportedSim() {
        // Both SDKs would answer paid, so strPF here can only come from the missing pay class.
        GameInterface.answerBillingForTest(PAID);
        Utils.answerPayForTest(PAID);
        assertEquals(message(ConstValue.strPF), payResult(start(null), 0));
        assertEquals(message(ConstValue.strPF), payResult(start(CTCC), 0));
    }

    @Test
    public void monthlyChinaUnicomPayTakesItsOrderIdFromTheOrderServer() throws Exception {
        // Port 0 takes a free port, and url() points sgcb.url at it.
        OrderServer server = new OrderServer(0);
        System.setProperty("sgcb.url", server.url());
        // Runs AsyncTask work on the calling thread, so a background order fetch finishes before
        // payResult reads the log.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            MainActivity activity = start(CUCC);
            Utils.answerPayForTest(PAID);
            // Index 7 is code 008, which cuccmonth pairs with 908, so it goes through payOnline
            // carrying the order id logged after 订单号.
            assertEquals(message(ConstValue.strPS), payResult(activity, 7));
            String orderLine = logs("SGManager").stream().filter(l -> l.startsWith("订单号")).findFirst().get();
            String orderId = orderLine.substring("订单号".length());
            assertTrue(orderId, orderId.matches("\\d+"));
            assertTrue(logs("Unipay").contains("payOnline 008 order " + orderId));

            // With the server down the order fetch fails, and the pay is refused with strPF before
            // Unipay is called.
            server.stop();
            assertEquals(message(ConstValue.strPF), payResult(activity, 7));
            assertTrue(logs("Unity").contains("payFail: 订单号获取失败 / index: 7"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void pauseRefusesChinaMobilePaysAndShowsInTheData() {
        MainActivity activity = start(CMCC);
        GameInterface.answerBillingForTest(PAID);
        // After sdk_Pause, the CMCC pay is refused with "pause==1" although billing would answer
        // paid; SG_InitData's fourth field then reads 1.
        activity.sdk_Pause();
        assertEquals(message(ConstValue.strPF), payResult(activity, 0));
        assertTrue(logs("Unity").contains("payFail: pause==1 / index: 0"));
        activity.SG_InitData();
        assertEquals("AndroidObject.ReceiveData_SongGe(0*0*0*1*0)", lastSent());
    }

    @Test
    public void initDataSendsTheSdkConfig() {
        // Five fields joined by stars, all 0 when nothing has been paused; compare the 0*0*0*1*0
        // after sdk_Pause.
        start(CMCC).SG_InitData();
        assertEquals("AndroidObject.ReceiveData_SongGe(0*0*0*0*0)", lastSent());
    }

    @Test
    public void checkStateTellsWhetherTheOperatorShowsExitAndMoreGames() {
        // CMCC gets strPS for both the quit dialog and more games, and CUCC gets strPF, matching
        // SGUnity's exitGameShow and moreGameShow.
        start(CMCC).sdk_checkState();
        List<String> lines = sent();
        assertTrue(lines.contains("AndroidObject.Callback_ShowGameQuit(" + ConstValue.strPS + ")"));
        assertTrue(lines.contains("AndroidObject.Callback_HaveMoreGame(" + ConstValue.strPS + ")"));

        start(CUCC).sdk_checkState();
        lines = sent();
        assertTrue(lines.contains("AndroidObject.Callback_ShowGameQuit(" + ConstValue.strPF + ")"));
        assertTrue(lines.contains("AndroidObject.Callback_HaveMoreGame(" + ConstValue.strPF + ")"));
    }

    @Test
    public void exitAsksOnChinaMobileAndQuitsAtOnceElsewhere() {
        // On CMCC the exit dialog decides: its negative button sends CancelQuitGame and its
        // positive button DoQuitGame. On CUCC no dialog appears and DoQuitGame is sent at once.
        MainActivity activity = start(CMCC);
        activity.OnExitGame();
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("AndroidObject.CancelQuitGame()", lastSent());
        activity.OnExitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("AndroidObject.DoQuitGame()", lastSent());

        start(CUCC).OnExitGame();
        assertEquals("AndroidObject.DoQuitGame()", lastSent());
    }

    @Test
    public void moreGameOpensTheOperatorsPage() {
        // The toast text is the one GameInterface.viewMoreGames shows, so this checks that
        // OnMoreGame reached China Mobile's page.
        start(CMCC).OnMoreGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelIsTheThirdFieldOfSonggeChannel() {
        // The expected 102 is the third field of the songgeChannel.txt packaged with the tests.
        start(CMCC).getChannel_SG();
        assertEquals("AndroidObject.Callback_GetChannel(102)", lastSent());
    }

    /** The same activity, packaged without songgeChannel.txt. */
    public static class NoChannelFileActivity extends MainActivity {
        /**
         * A new, empty AssetManager holds no files, so opening songgeChannel.txt fails as if the
         * file were not packaged.
         */
        @Override
        public AssetManager getAssets() {
            try {
                return AssetManager.class.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void channelIsZeroWithoutTheChannelFile() {
        // Without the channel file, the channel falls back to 0.
        start(CMCC, NoChannelFileActivity.class).getChannel_SG();
        assertEquals("AndroidObject.Callback_GetChannel(0)", lastSent());
    }

    @Test
    public void simTypeSwapsTheSdksNumbering() {
        MainActivity activity = start(CUCC);
        activity.getSimType();
        assertEquals("AndroidObject.SetOperator(1)", lastSent());
        activity = start(CTCC);
        activity.getSimType();
        assertEquals("AndroidObject.SetOperator(2)", lastSent());
    }

    @Test
    public void exceptIdsAreRefusedUntilThePayRoundIsReset() {
        MainActivity activity = start(CMCC);
        GameInterface.answerBillingForTest(PAID);
        // The second argument is star-separated: "3*7" refuses 3 and 7 while 5 still pays, and
        // after SG_ResetPay 3 pays again.
        activity.SG_BeginPay("1", "3*7");
        assertEquals(message(ConstValue.strPF), payResult(activity, 3));
        assertEquals(message(ConstValue.strPF), payResult(activity, 7));
        assertEquals(message(ConstValue.strPS), payResult(activity, 5));
        activity.SG_ResetPay();
        assertEquals(message(ConstValue.strPS), payResult(activity, 3));

        // An empty except list refuses nothing.
        activity.SG_BeginPay("1", "");
        assertEquals(message(ConstValue.strPS), payResult(activity, 3));
    }

    @Test
    public void callKeFuOpensTheDialer() {
        MainActivity activity = start(CMCC);
        // The number becomes a tel: URI on an ACTION_DIAL intent, so the dialer opens without
        // placing the call.
        activity.call_KeFu("10086");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void initChannelWarnsWhenNoSimOnAnUnlistedChannel() {
        // With a SIM no warning appears; without one, channel 101 shows the 未找到sim卡! toast once
        // the looper idles.
        start(CMCC).InitChannel("101");
        assertFalse(ShadowToast.showedToast("未找到sim卡!"));
        start(null).InitChannel("101");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到sim卡!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logStateSetsTheTagAndShowToastShowsText() {
        MainActivity activity = start(CMCC);
        // SetLogState changes ConstTools.strLogTag, so later log lines appear under the new tag
        // until resetStatics restores Unity.
        activity.SetLogState("Milerix", "1");
        activity.SG_ResetPay();
        assertTrue(logs("Milerix").contains("SG_ResetPay() new"));
        activity.ShowToast("hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }
}
