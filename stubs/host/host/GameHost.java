/*
 * The start, standing in for the Unity game's scripts (the engine can't be had here). It launches
 * MainActivity under Robolectric as Android does, with the SIM's IMSI from -Dimsi (none: no SIM)
 * and the order server stand-in on a free port, then reads standard input, one call a line:
 *   Method|arg|arg   calls that public method of the activity with those strings
 *   :press|text      presses the button with that text on the dialog that is showing
 *   :pause, :resume  pauses or resumes the activity
 * and prints what came back. At the end of input it destroys the activity. The name keeps
 * surefire from running it; the README gives the command.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.Toast;

import com.sg.milerix.MainActivity;
import com.unity3d.player.UnityPlayer;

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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
    private static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
            AlertDialog.BUTTON_NEUTRAL};
    private MainActivity activity;
    private int messagesSeen;
    private Toast toastSeen;
    private AlertDialog dialogSeen;

    @Test
    public void play() throws Exception {
        OrderServer orderServer = new OrderServer(0);
        System.setProperty("sgcb.url", orderServer.url());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId(System.getProperty("imsi"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.trim().split("\\|", -1);
            String[] args = Arrays.copyOfRange(parts, 1, parts.length);
            try {
                if (parts[0].equals(":pause")) {
                    controller.pause();
                } else if (parts[0].equals(":resume")) {
                    controller.resume();
                } else if (parts[0].equals(":press")) {
                    press(args.length > 0 ? args[0] : "");
                } else {
                    call(parts[0], args);
                }
                report();
            } catch (InvocationTargetException e) {
                System.out.println("error: " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        controller.pause().stop().destroy();
        report();
        orderServer.stop();
    }

    private void call(String name, String[] args) throws Exception {
        for (Method method : activity.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length
                    && Arrays.stream(method.getParameterTypes()).allMatch(String.class::equals)) {
                method.invoke(activity, (Object[]) args);
                return;
            }
        }
        System.out.println("no method " + name + " taking " + args.length + " strings");
    }

    private void press(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            for (int which : BUTTONS) {
                Button button = dialog.getButton(which);
                if (button != null && text.equals(button.getText().toString())) {
                    button.performClick();
                    return;
                }
            }
        }
        System.out.println("no button " + text + " showing");
    }

    /** Lets the UI thread finish, then prints what came back since the last report. */
    private void report() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        for (ShadowLog.LogItem item : messages.subList(messagesSeen, messages.size())) {
            System.out.println("unity: " + item.msg);
        }
        messagesSeen = messages.size();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastSeen) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toastSeen = toast;
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing() && dialog != dialogSeen) {
            StringBuilder shown = new StringBuilder("dialog: " + shadowOf(dialog).getTitle());
            for (int which : BUTTONS) {
                Button button = dialog.getButton(which);
                if (button != null && button.getText().length() > 0) {
                    shown.append(" [").append(button.getText()).append("]");
                }
            }
            System.out.println(shown);
            dialogSeen = dialog;
        }
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started: " + started.getAction() + " " + started.getDataString());
        }
    }
}
