/*
 * onCreate loads songgeChannel.txt into a Properties object, so it must run before getConfig can
 * return the file's values. init then picks Pay_CMCC or Pay_CUCC from getSimID and reports to the
 * init callback. pay, exitGame and moreGame each have their own fallback when init found no
 * supported SIM. The exceptIds array holds a pay round from prePay until resetPay.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.miratia.tools.ConstTools;
import com.miratia.tools.ConstValue;
import com.sg.brironor.pay.PayInterface;
import com.sg.brironor.pay.Pay_CMCC;
import com.sg.brironor.pay.Pay_CUCC;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK the game talks to: its config from songgeChannel.txt, and the operator's pay class that
 * the SIM picks.
 */
public class SGUnity extends Unity {
	private UnityInitCallback initCallback;
	private Properties config = new Properties();
	private PayInterface payInterface;
	// 本轮支付排除的计费点；null：没有进行中的支付
	private int[] exceptIds;

	public SGUnity(Activity activity, UnityInitCallback initCallback) {
		super(activity);
		this.initCallback = initCallback;
	}

	public void onCreate() {
		try {
			InputStream is = activity.getAssets().open("songgeChannel.txt");
			config.load(is);
			is.close();
		} catch (Exception e) {
			Log.e("SGManager", "songgeChannel.txt: " + e);
		}
	}

	public void init() {
		// Only ids 0 and 2 get a pay class. Id 1, id -1 and any other value leave payInterface
		// null and fail init, so later pays fail with "no supported sim".
		switch (getSimID()) {
		case 0:
			payInterface = new Pay_CMCC(this);
			break;
		case 2:
			payInterface = new Pay_CUCC(this);
			break;
		default:
			initCallback.fail("no supported sim");
			return;
		}
		payInterface.init();
		initCallback.success();
	}

	@Override
	public String getConfig(String key) {
		return config.getProperty(key);
	}

	// =-1，没卡；=0，中国移动；=1，中国电信；=2，中国联通
	public int getSimID() {
		// Values other than the CUCC and CTCC constants pass through unchanged, so for them the id
		// is ConstTools' own number.
		int simType = ConstTools.GetSIMType(activity);
		switch (simType) {
		case ConstValue.SIM_CUCC:
			return 2;
		case ConstValue.SIM_CTCC:
			return 1;
		default:
			return simType;
		}
	}

	// payMode 99：运营商计费，游戏只发这一种
	public void pay(int payMode, int index, UnityPayCallback callback) {
		// This check runs before the payInterface check, so an excluded index fails with "except
		// id N" even without a SIM; an empty array excludes nothing.
		if (exceptIds != null) {
			for (int id : exceptIds) {
				if (id == index) {
					callback.payFail(index, "except id " + index);
					return;
				}
			}
		}
		if (payInterface == null) {
			callback.payFail(index, "no supported sim");
			return;
		}
		payInterface.pay(index, callback);
	}

	/**
	 * The array is stored as given, not copied, and stays in force until resetPay or the next
	 * prePay replaces it; index is only logged.
	 */
	public void prePay(int index, int[] exceptIds) {
		Log.i("SGManager", "prePay " + index);
		this.exceptIds = exceptIds;
	}

	public void resetPay() {
		exceptIds = null;
	}

	public void exitGame(UnityExitCallback callback) {
		// Without a pay class there is no operator dialog, so the game is told to exit at once.
		if (payInterface == null) {
			callback.exit();
		} else {
			payInterface.exitGame(callback);
		}
	}

	public void moreGame() {
		if (payInterface != null) {
			payInterface.moreGame();
		}
	}

	// 移动SDK有自己的退出框和更多游戏页
	public boolean exitGameShow() {
		return payInterface instanceof Pay_CMCC;
	}

	public boolean moreGameShow() {
		return payInterface instanceof Pay_CMCC;
	}

	public void pause() {
		// Writes into the same Properties as the loaded file, so getConfig("pause") returns "1"
		// afterwards, whatever the file held.
		config.setProperty("pause", "1");
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
