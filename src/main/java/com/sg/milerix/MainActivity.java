/*
 * Connects a Unity game to the SGUnity SDK object held in `sg`. onCreate builds that object with
 * an init callback, and every later lifecycle event is forwarded to it. The game calls the public
 * methods here. Most of them hop to the UI thread, call `sg`, and reply through
 * UnityPlayer.UnitySendMessage to the object named by ConstTools.strUnityObj. Payment and exit
 * results arrive later through the callback fields, so `sg` must exist, which means onCreate must
 * have run, before any other method is used.
 */
package com.sg.milerix;

import android.content.Intent;
import android.os.Bundle;

import com.lylib.OBilling;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.unity.SGUnity;
import com.unity3d.player.UnityPlayer;
import com.miratia.parent.activity.Parent_Activity;
import com.miratia.tools.ConstTools;
import com.miratia.tools.ConstValue;

import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Pattern;

public class MainActivity extends Parent_Activity
{
    /**
     * 初始化SDK
     */
    private SGUnity sg = null;
    /**
     * The init callback only logs the outcome, so neither success nor failure is reported to the
     * Unity side from here.
     */
    private UnityInitCallback callback_init = new UnityInitCallback(){

        @Override
        public void success() {
            ConstTools.coutForce("SGUnity init success");
        }

        @Override
        public void fail(String msg) {
            ConstTools.coutForce("SGUnity init failed");
        }
    };

    /**
     * Each pay outcome logs the index and shows one of three ConstValue strings. None of these
     * outcomes is sent to Unity from this callback.
     */
    private UnityPayCallback callback_pay = new UnityPayCallback() {
        @Override
        public void paySuccess(int payIndex) {
            ConstTools.cout("paySuccess: " + payIndex);
            ConstTools.ShowMessage1(ConstValue.strPS);
        }

        @Override
        public void payFail(int payIndex, String errorCode) {
            ConstTools.cout("payFail: " + errorCode + " / index: " + payIndex);
            ConstTools.ShowMessage1(ConstValue.strPF);
        }

        @Override
        public void payCancel(int payIndex) {
            ConstTools.cout("payCancel: " + payIndex);
            ConstTools.ShowMessage1(ConstValue.strPC);
        }

    };

    /**
     * Turns the user's choice in the SDK exit flow into one of two Unity messages, CancelQuitGame
     * or DoQuitGame, each sent with an empty argument.
     */
    private UnityExitCallback callback_exit = new UnityExitCallback(){

        @Override
        public void cancel() {
            ConstTools.coutForce("callback_exit cancel quit");
            UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "CancelQuitGame", "");
        }

        @Override
        public void exit() {
            ConstTools.coutForce("callback_exit exit game");
            UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "DoQuitGame", "");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The order matters: the SDK object is built with the init callback, then gets onCreate,
        // then init. Every other method here dereferences `sg` without a null check, except
        // SG_InitData.
        OBilling.init(this);
        sg = new SGUnity(this, callback_init);
        sg.onCreate();
        sg.init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sg.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        sg.onResume();
    }

    @Override
    protected void onDestroy(){
        // sg.onDestroy runs before super.onDestroy, the reverse of the other hooks, which call
        // super first.
        sg.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sg.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sg.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sg.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sg.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sg.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * strIndex must parse as an int, or the Runnable throws NumberFormatException on the UI
     * thread. The pay mode is always 99, and the result arrives later through callback_pay.
     */
    @Override
    public void Pay(String strIndex, String strDes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstTools.cout("payIndex " + strIndex);
                int payIndex = Integer.parseInt(strIndex);
                int payMode = 99;
                sg.pay(payMode, payIndex, callback_pay);
            }
        });
    }

    /**
     * Sends two replies in order, each strPS when the SDK query is true and strPF when it is
     * false. For example, if exitGameShow is true and moreGameShow is false, Callback_ShowGameQuit
     * gets strPS and then Callback_HaveMoreGame gets strPF.
     */
    public void sdk_checkState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isShowGameQuit = sg.exitGameShow();
                ConstTools.coutForce("java isShowGameQuit: " + isShowGameQuit);
                String result;
                if (isShowGameQuit) {
                    result = ConstValue.strPS;
                } else {
                    result = ConstValue.strPF;
                }
                UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "Callback_ShowGameQuit", result);

                boolean isHaveMoreGame = sg.moreGameShow();
                ConstTools.coutForce("java isHaveMoreGame: " + isHaveMoreGame);
                if (isHaveMoreGame) {
                    result = ConstValue.strPS;
                } else {
                    result = ConstValue.strPF;
                }
                UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "Callback_HaveMoreGame", result);
            }
        });
    }

    /**
     * Only starts the exit flow; the outcome comes back asynchronously through callback_exit.
     */
    private void sdk_Quit()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstTools.coutForce("call sdk_Quit()");
                sg.exitGame(callback_exit);
            }
        });
    }

    @Override
    public void OnExitGame() {
        sdk_Quit();
    }

    public void sdk_Pause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstTools.coutForce("call sdk_Pause()");
                sg.pause();
            }
        });
    }

    @Override
    public void OnMoreGame() {
        sdk_MoreGame();
    }

    private void sdk_MoreGame()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstTools.coutForce("call sdk_MoreGame()");
                sg.moreGame();
            }
        });
    }

    /**
     * Reads a properties asset, splits its value on "_", and sends the third part, so "a_b_123"
     * sends "123". A missing asset, a missing key (which gives "" and so a one-element array), or
     * fewer than three parts all land in the catch, which sends "0".
     */
    public void getChannel_SG()
    {
        try {
            Properties pro = new Properties();
            InputStream is = getAssets().open("songgeChannel.txt");
            pro.load(is);
            is.close();

            // 将值转换成字符串
            String channelStrings = pro.getProperty("songgeChannel", "");
            // 利用"_"分隔字符串里面的元素
            String[] arrStrings = channelStrings.split("_");

            String channelId = arrStrings[2];
            UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "Callback_GetChannel", channelId);

        } catch (Exception e) {
            e.printStackTrace();
            String channelId = "0";
            UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "Callback_GetChannel", channelId);
        }

    }

    /**
     * The log line runs on the calling thread. If `sg` is still null inside the Runnable, it
     * returns silently and Unity gets no ReceiveData_SongGe reply.
     */
    @Override
    public void SG_InitData() {
        ConstTools.coutForce("SG_InitData() new");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sg == null) {
                    return;
                }
                // Joins the config values with "*", with separators only between items, so
                // {"1","0","1","0","2"} becomes "1*0*1*0*2". A null entry would be appended as the
                // text null.
                String[] arrData = initSGManager();
                String strKey    = "*";
                int dataLen      = arrData.length;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < dataLen; i++) {
                    sb.append(arrData[i]);
                    if (i + 1 < dataLen) {
                        sb.append(strKey);
                    }
                }

                UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "ReceiveData_SongGe", sb.toString());
            }
        });
    }

    public void getSimType()
    {
        // The cast keeps only the low 8 bits of getSimID. 1 maps to SIM_CTCC, 2 maps to SIM_CUCC,
        // and any other value, such as 3, is stored unchanged before being sent as text. This runs
        // on the calling thread, not through runOnUiThread.
        byte simType = (byte)sg.getSimID();
        switch (simType) {
            case 1:
                manager_sdk.bSimType = ConstValue.SIM_CTCC;
                break;
            case 2:
                manager_sdk.bSimType = ConstValue.SIM_CUCC;
                break;
            default:
                manager_sdk.bSimType = simType;
        }

        UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "SetOperator", Byte.toString(manager_sdk.bSimType));
    }

    @Override
    public void SG_BeginPay(String strIndex, String strExceptIDs) {
        ConstTools.coutForce("SG_BeginPay() new");
        // Runs on the calling thread. A non-numeric strIndex or ID part throws
        // NumberFormatException before prePay is reached.
        int id = Integer.parseInt(strIndex);
        int[] arrExceptIDs = null;

        if (strExceptIDs == null || strExceptIDs.isEmpty()) {
            arrExceptIDs = new int[0];
        } else {
            String strKey     = "*";
            // Pattern.quote is needed because split takes a regex, and a bare "*" is not a valid
            // pattern. For example, "3*7" gives {3, 7}, while null or "" gives an empty array.
            String[] arrSplit = strExceptIDs.split(Pattern.quote(strKey));
            int len           = arrSplit.length;

            arrExceptIDs = new int[len];
            for (int i = 0; i < len; i++) {
                ConstTools.cout(i + ": " + arrSplit[i]);
                arrExceptIDs[i] = Integer.parseInt(arrSplit[i]);
            }
        }
        sg.prePay(id, arrExceptIDs);
    }

    @Override
    public void SG_ResetPay() {
        ConstTools.coutForce("SG_ResetPay() new");
        sg.resetPay();
    }

    /**
     * 初始化SG管理器
     */
    public String[] initSGManager() {
        // The order of this array is the field order Unity receives from SG_InitData, so adding or
        // reordering keys changes what each position means on the Unity side.
        String isABCDEF     = sg.getConfig("ab");               // ab
        String isMMorJD     = sg.getConfig("value");    // JDORMM
        String isQianMing   = sg.getConfig("sign");     // sign
        String isFail       = sg.getConfig("pause");      // fail
        String strPushType  = sg.getConfig("gift");

        String[] infoSGManager = {isABCDEF, isMMorJD, isQianMing, isFail,strPushType};
        return infoSGManager;

    }

    public void call_KeFu(String strTel) {
        // Passes this activity along with the number unchanged; nothing is sent back to Unity.
        ConstTools.Call(this, strTel);
    }

}
