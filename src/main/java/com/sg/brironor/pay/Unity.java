/*
 * SGUnity implements getConfig from its loaded properties; activity is a public field that can be
 * reassigned.
 */
package com.sg.brironor.pay;

import android.app.Activity;

/**
 * What the pay classes receive: the game's activity and the SDK's config.
 */
public abstract class Unity {
	public Activity activity;

	public Unity(Activity activity) {
		this.activity = activity;
	}

	public abstract String getConfig(String key);
}
