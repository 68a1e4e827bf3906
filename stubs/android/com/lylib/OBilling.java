/*
 * Stand-in for the billing records library (it can't be had here): it logs what it is told.
 */
package com.lylib;

import android.content.Context;
import android.util.Log;

public class OBilling {
    public static void init(Context context) {
        Log.i("OBilling", "init");
    }

    public static void startBilling(Context context) {
        Log.i("OBilling", "startBilling");
    }

    public static void rc(int resultCode, String billingIndex) {
        Log.i("OBilling", "rc " + resultCode + " " + billingIndex);
    }
}
