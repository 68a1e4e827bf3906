/*
 * Android activity built on UnityPlayerActivity that creates a Manager_SDK in onCreate and offers
 * public methods that pass channel, statistics, app info, pay, more-game, exit and pause/resume
 * calls on to it. Each of these passes is guarded by a null check on manager_sdk, so a call
 * arriving before onCreate skips the SDK. SetLogState and SetAppName instead write static
 * ConstTools fields, which then affect every later reader in the process.
 */
package com.miratia.parent.activity;

import android.os.Bundle;

import com.sdk.manager.Manager_SDK;
import com.sg.milerix.UnityPlayerActivity;
import com.miratia.tools.ConstTools;

public class Parent_Activity extends UnityPlayerActivity{

	/**
	 * Stays null until onCreate runs; the guards below rely on that to skip the SDK before the
	 * wrapper exists.
	 */
	protected Manager_SDK manager_sdk = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager_sdk  = new Manager_SDK(this);
	}
	
	public void SetLogState(String state_key,String state_value){
		// Later ConstTools.cout and coutForce calls log under state_key as their tag.
		ConstTools.strLogTag = state_key;
	}
	
	public void InitChannel(String channel_key) {
		if (manager_sdk != null) {
			manager_sdk.Init_Channel(channel_key);
		}
	}
	// 初始化统计SDK
	public void InitCountSDK(String UMENG_APPKEY,String UMENG_CHANNEL)
	{
		if (manager_sdk != null) {
			manager_sdk. Init_CountTool(UMENG_APPKEY, UMENG_CHANNEL);
		}
	}
	// 设置APP CODE和KEY
	public void SetAppInfo(String strAPPCODE,String strAPPKEY)
	{
		if (manager_sdk != null) {
			manager_sdk.SetAppInfo(strAPPCODE,strAPPKEY);
		}
	}
	
	public void SetAppName(String appName_key) {
		ConstTools.strAppName = appName_key;
	}

	// 计费点
	// strBillID：计费点id

	public void Pay(String strBillID,String strBillName) {
		
		ConstTools.cout("Parent_Activity:Pay() manager_sdk is null " +(null == manager_sdk));
		if (manager_sdk != null) {
			manager_sdk.Pay(strBillID,strBillName);
		}else{
			SG_ResetPay();
		}
	}
	
	// 更多游戏
	public void OnMoreGame() {
		if (manager_sdk != null) {
			manager_sdk.OnMoreGame();
		}
	}
	
	// 退出
	public void OnExitGame() {
		if (manager_sdk != null) {
			manager_sdk.OnExitGame();
		}
	}
	
	public void OnDestroyGame() {
		
	}
	
	// 显示信息
	public void ShowToast(String value) {
		ConstTools.ForceShowMessage(value);
	}
	
	// 初始化计费点数据
	public void SG_InitData() {
		ConstTools.coutForce("SG_InitData()");
		if (manager_sdk != null) {
			manager_sdk.SG_InitData();
		}
	}
	
	// value: 以"*"分隔的排除id列表
	public void SG_BeginPay(String key, String value) {
		// key and each '*'-separated piece of value must be integer strings, or Integer.parseInt
		// throws NumberFormatException; parsing runs before the manager_sdk check, so bad input
		// throws even with no SDK. Example: "3*7" gives {3, 7}; "3*" gives {3} because split drops
		// trailing empty pieces; "3**7" leaves an empty middle piece and throws.
		int tempPayIndex = Integer.parseInt(key);
		int[] exceptIds;
		if (null != value && !value.isEmpty()) {
			String split_Type = "\\*";
			String[] strExceptIds = value.split(split_Type);
			exceptIds = new int[strExceptIds.length];
			for (int i = 0; i < strExceptIds.length; i++) {
				 ConstTools.cout(i+ ": "+ strExceptIds[i]);
				exceptIds[i] = Integer.parseInt(strExceptIds[i]);
			}
		}else{
			// A null or empty value means no exclusions and is passed on as an empty array, not as
			// null.
			exceptIds = new int[0];
			ConstTools.cout("exceptIds is null");
		}
		if (manager_sdk != null) {
			manager_sdk.SG_BeginPay(tempPayIndex,exceptIds);
		}
    }
	
	public void SG_ResetPay() {
		if (manager_sdk != null) {
			manager_sdk.SG_ResetPay();
		}
    }
	
	@Override
	protected void onPause() {
		// super runs first, then the SDK is told; onResume below keeps the same order.
		super.onPause();
		if (manager_sdk != null) {
			manager_sdk.OnPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (manager_sdk != null) {
			manager_sdk.OnResume();
		}
	}
	
	@Override
	protected void onDestroy(){
	    super.onDestroy();
	}
	
}
