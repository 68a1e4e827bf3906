/*
 * Static helpers shared across the app: logging under a changeable tag, messages to a Unity object
 * through UnityPlayer.UnitySendMessage, toasts posted on the main activity's UI thread, and device
 * checks for network, SIM operator prefix and a quality tier from CPU and memory figures. All
 * state is in static fields: strLogTag and isShowLog steer logging, strUnityObj names the Unity
 * receiver, and SetMainActivity must run before a toast can show.
 */
package com.miratia.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

/**
 * untiy和java交互开关，注意：在U3D中设置
 */
public class ConstTools {
	// u3d对象名称定义
	public static String strUnityObj = "AndroidObject";
	public static boolean isShowLog = true;
	/**
	 * Replaced at runtime by Parent_Activity.SetLogState; every log call reads it afresh.
	 */
	public static String strLogTag = "Unity";

	/* 主线程对象 */
	private static Activity actMain = null;
	public static String strAppName = "\u5965\u7279\u66fc\u5411\u524d\u51b2-\u7ad6\u7248\u8dd1\u9177";
	
	/**
	 * Stores the activity that ShowMessage and ForceShowMessage use for runOnUiThread and as the
	 * toast Context.
	 */
	public static void SetMainActivity(Activity act){
		actMain = act;
	}
	

	/**
	 * Logs only while isShowLog is true; coutForce below ignores the flag.
	 */
	public static void cout(String info){
		if (isShowLog) {
			Log.i(strLogTag, info);
		}
	}
	
	public static void coutForce(String info){
		Log.i(strLogTag, info);
	}

	/*-- 调用u3d函数 --*/
	public static void CallUnityFunction(String key,String result){
		// key is the method name invoked on the Unity object named strUnityObj, with result as its
		// single string argument.
		UnityPlayer.UnitySendMessage(strUnityObj,key, result);
	}

	/*-- 测试 --*/
	public static void ShowMessage1(String result){
		UnityPlayer.UnitySendMessage(strUnityObj,"ShowMessage1", result);
	}
	
	public static void ShowMessage(final String message){
		if (isShowLog){
			actMain.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(actMain, message, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Toasts must be created on the UI thread, hence runOnUiThread; if SetMainActivity was never
	 * called, the message is dropped without notice.
	 */
	public static void ForceShowMessage(final String msg) {
		if (actMain != null) {
			actMain.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(actMain,msg, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	public static boolean isNetworkAvailable(Context context) {
		boolean r = false;
		// Returns true on the first network that is connected or connecting; a null service, a
		// null list or any Throwable leaves the result false.
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			if (cm != null) {
				NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
				if (networkInfos != null) {
					for (NetworkInfo nwInfo : networkInfos) {
						if (nwInfo.isConnectedOrConnecting()) {
							r = true;
							break;
						}
					}
				}
			}
		} catch (Throwable e) {
		}
		return r;
	}

	
	// 判断SIM卡类型，=-1，没卡；=0，中国移动；=1，中国联通；=2，中国电信。
	public static  int GetSIMType(Activity act) {
		TelephonyManager telephonyManager = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId();
		int iFlag = ConstValue.SIM_NONE;
		// The operator code is chosen by the IMSI's leading five digits; a null IMSI or an
		// unlisted prefix leaves SIM_NONE (-1). Example: an IMSI starting 46001 gives SIM_CUCC
		// (1).
		if (IMSI != null) {
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46004") || IMSI.startsWith("46007")) {
				iFlag = ConstValue.SIM_CMCC;
			} else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
				iFlag = ConstValue.SIM_CUCC;
			} else if (IMSI.startsWith("46003") ||IMSI.startsWith("46005") ||IMSI.startsWith("46011")) {
				iFlag = ConstValue.SIM_CTCC;
			}
		}
		return iFlag;
	}
	

	//获取应该显示的画质
	public static String GetShowQuality() {
		String strQuality = "Low";
				
		int iCpuCores = CPUTool.getNumCores(); 
		int cpuMaxFreq = CPUTool.getMaxCpuFreq();
		long ram = CPUTool.getTotalMemory();
		
		// High needs more than 4 cores at 1300000 or exactly 4 at 1400000, with memory of at least
		// 1300; Medium needs more than 2 cores at 1000000 or exactly 2 at 1400000, with at least
		// 768; anything else stays Low. Example: 2 cores, 1200000, 1024 fails both Medium arms and
		// returns Low.
		if ((iCpuCores > 4 && cpuMaxFreq >= 1300000 && ram >= 1300)//High
				|| (iCpuCores == 4 && cpuMaxFreq >= 1400000 && ram >= 1300)) {
			strQuality = "High";
		} else if ((iCpuCores > 2 && cpuMaxFreq >= 1000000 && ram >= 768)//Medium
				|| (iCpuCores == 2 && cpuMaxFreq >= 1400000 && ram >= 768)) {
			strQuality = "Medium";
		}
		
		ConstTools.cout("cpuCoresNum" + iCpuCores);
		ConstTools.cout("cpuMaxFreq" + cpuMaxFreq);
		ConstTools.cout("ram" + ram);
		
		return strQuality;
	}
	

	//拨打电话
	public static void Call(Activity act,String strPhone) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
    	Uri data = Uri.parse("tel:" + strPhone);
    	intent.setData(data);
    	act.startActivity(intent);
	}
}
