/*
 * Implements ManagerParent with an empty constructor and empty hooks, so pay, exit, pause, resume
 * and the other calls Manager_SDK forwards here have no effect.
 */
package com.talrevio.wostore;

import android.content.Context;

import com.miratia.parent.operator.ManagerParent;

public class MangerCUCC_WoStore implements ManagerParent {

	public MangerCUCC_WoStore(Context con) {
		
	}
	@Override
	public void OnInitSDK() {

	}
	@Override
	public void SetAppInfo(String appID, String appKey) {
		
	}
	@Override
	public void Pay(String mPaycode, String payDes) {
		
	}
	@Override
	public void OnPause(Context con) {
		
	}
	@Override
	public void OnResume(Context con) {
		
	}
	@Override
	public void OnExit(Context con) {
		
	}
	@Override
	public void OnMoreGame(Context con) {
		
	}
}
