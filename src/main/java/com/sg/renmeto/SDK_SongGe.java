/*
 * The constructor ignores its Activity and both pay hooks have empty bodies. Only initSGManager
 * returns data, a fixed array of four strings.
 */
package com.sg.renmeto;

import android.app.Activity;

//
//======================
//	文件名：			SDK_SongGe.java
//	功	能：			联运SDK接口
//======================
//

public class SDK_SongGe {
	/**
	 * 构造函数
	 */
	public SDK_SongGe(Activity act) {
		
	}

	public void beforePay(int nPayIndex, int[] arrExceptIds) {
	}
	
	/**
	 * 支付完成后的操作
	 */
	public void endPay() {
	}

	/**
	 * 初始化SG管理器
	 */
	public String[] initSGManager() {
		// Four entries, each "0", unlike MainActivity.initSGManager, which reads five values from
		// the SDK config.
		String[] infoSGManager = new String[4];

		String isABCDEF = "0";		// ab
		String isMMorJD = "0";		// JDORMM
		String isQianMing = "0";	// sign
		String isFailDialog = "0";	// fail

		infoSGManager[0] = isABCDEF;
		infoSGManager[1] = isMMorJD;
		infoSGManager[2] = isQianMing;
		infoSGManager[3] = isFailDialog;

		return infoSGManager;
	}
}
