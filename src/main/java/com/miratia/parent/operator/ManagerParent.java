/*
 * Contract for an SDK wrapper: lifecycle hooks that take a Context, SDK start-up, app code and
 * key, and a pay call.
 */
package com.miratia.parent.operator;

import android.content.Context;

public interface ManagerParent {

	void OnExit(Context context);
	void OnResume(Context context);
	void OnMoreGame(Context  context);
	void OnPause(Context context);
	void OnInitSDK();
	// 设置应用信息
	void SetAppInfo(String strAPPCODE, String strAPPKEY);
	void Pay(String payCode, String payDes);
	
}
