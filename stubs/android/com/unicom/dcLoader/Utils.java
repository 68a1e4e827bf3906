/*
 * Stand-in for China Unicom's billing SDK (it can't be had here). pay and payOnline answer unpaid
 * (flag 2) unless a test's own call to answerPayForTest sets another flag.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Utils {
    public static final int UNPAID = 2;
    private static final Utils instance = new Utils();
    private int payFlag = UNPAID;

    public interface UnipayPayResultListener {
        void PayResult(String payCode, int flag, int flag2, String error);
    }

    public static Utils getInstances() {
        return instance;
    }

    /** For tests only: 1 paid, 2 unpaid, 3 cancelled. */
    public static void answerPayForTest(int flag) {
        instance.payFlag = flag;
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
        Log.i("Unipay", "initPayContext");
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        Log.i("Unipay", "pay " + payCode);
        answer(payCode, listener);
    }

    public void payOnline(Context context, String payCode, String payType, String orderId,
            UnipayPayResultListener listener) {
        Log.i("Unipay", "payOnline " + payCode + " order " + orderId);
        answer(payCode, listener);
    }

    private void answer(String payCode, UnipayPayResultListener listener) {
        listener.PayResult(payCode, payFlag, 0, payFlag == UNPAID ? "unpaid" : "");
    }
}
