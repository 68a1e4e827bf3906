/*
 * Stand-in for China Mobile's game billing SDK (it can't be had here). A billing answers unpaid
 * (result 2) unless a test's own call to answerBillingForTest sets another result; exit shows a
 * confirm/cancel dialog; more games shows a toast.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

public class GameInterface {
    public static final int UNPAID = 2;
    private static int billingResult = UNPAID;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object arg);
    }

    public interface GameExitCallback {
        void onConfirmExit();
        void onCancelExit();
    }

    /** For tests only: 1 paid, 2 unpaid, 3 cancelled. */
    public static void answerBillingForTest(int resultCode) {
        billingResult = resultCode;
    }

    public static void initializeApp(Activity activity) {
        Log.i("GameInterface", "initializeApp");
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        Log.i("GameInterface", "doBilling " + billingIndex);
        callback.onResult(billingResult, billingIndex, billingResult == UNPAID ? "unpaid" : "");
    }

    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }

    public static void viewMoreGames(Activity activity) {
        Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
    }
}
