/*
 * Declares an empty subclass of UnityPlayerNativeActivity, inheriting all of its behavior
 * unchanged.
 */
package com.sg.milerix;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
