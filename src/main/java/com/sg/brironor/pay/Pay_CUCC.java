/*
 * Implements PayInterface on the Unicom Unipay Utils API. Plain pay codes take an offline path;
 * codes listed in the month map take an online path that first fetches an order ID from a server.
 * The constructor reads the pay codes, the channel ID and pay-code/month-code pairs by reflection
 * from a BuildConfig class. For an online pay, GetOrderIdAsyncTask gets the order ID and calls
 * online with it. callback and orderId are shared fields, so a newer online pay replaces the
 * stored callback of an earlier one.
 */
package com.sg.brironor.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.lylib.OBilling;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

public class Pay_CUCC implements PayInterface {
	
	//联通插件wo+
	private String[] payPoint;
	private Activity activity;
	private String channelid;
	/**
	 * Maps a pay code to its month code; an entry here sends that pay code down the online path.
	 */
	private HashMap<String, String> month = new HashMap<>(2);
	private String orderId;
	private PayCallback callback;
	
	public Pay_CUCC(Unity unity) {
		super();
		this.activity = unity.activity;
		try {
			Class<?> BuildConfig = Class.forName("com.sg.brironor.pay.cucc.BuildConfig");
			String text = (String) BuildConfig.getField("cucc").get(null);
			payPoint = text.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Class<?> BuildConfig = Class.forName("com.sg.brironor.pay.cucc.BuildConfig");
			channelid = (String) BuildConfig.getField("channelid").get(null);
		} catch (Exception e) {}
		try {
			Class<?> BuildConfig = Class.forName("com.sg.brironor.pay.cucc.BuildConfig");
			String text = (String) BuildConfig.getField("cuccmonth").get(null);
			if (text != null) {
				String[] split = text.split(",");
				// An odd count logs an error and leaves the map empty, so every pay goes offline.
				if (split.length % 2 != 0) {
					Log.e("SGManager", "Pay_CUCC cuccmonth 必须成对出现");
				} else {
					for (int i = 0; i < split.length; i++) {
						// The pre-increment consumes the value, so "a,b,c,d" gives a->b and c->d.
						month.put(split[i], split[++i]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SGManager", "Pay_CUCC catch:" + e.getMessage());
		}
	}

	@Override
	public void init() {
		// This listener ignores results; each pay registers its own listener that reports the
		// outcome.
		Utils.getInstances().initPayContext(activity, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int flag, int rest, String error) {
			}
		});
	}

	@Override
	public void pay(int index, PayCallback callback) {
		String consumeCode = payPoint[index];
		// An index past the pay-code list throws ArrayIndexOutOfBoundsException.
		String monthCode = month.get(consumeCode);
		if (monthCode != null) {
			payOnline(index, monthCode, callback);
		}else{
			payOffline(index, callback);
		}
	}
	
	private void payOffline(final int index, final PayCallback callback) {
		OBilling.startBilling(activity);
		Utils.getInstances().pay(activity, payPoint[index], new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int flag, int rest, String error) {
				// Flag 1 is success, 2 fail and 3 cancel; any other flag is reported as a fail
				// with "unknow".
				switch (flag) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, error);
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					callback.payFail(index, "unknow");
					break;
				}
			}
		});
	}
	
	private void payOnline(final int index, String monthCode, PayCallback callback) {
		// Stored in a field because the async task and online's listener report through it later.
		this.callback = callback;
		new GetOrderIdAsyncTask(activity, index, channelid, monthCode).execute();
	}
	
	private void online(final int index, String orderId) {
		Utils.getInstances().payOnline(activity, payPoint[index], "1", orderId,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String paycode, int flag, int rest, String error) {
						Log.e("SGManager","online PayResult:"+flag+":"+rest+":"+error);
						switch (flag) {
						case 1:
							callback.paySuccess(index);
							break;
						case 2:
							callback.payFail(index, error);
							break;
						case 3:
							callback.payCancel(index);
							break;
						default:
							callback.payFail(index, "unknow");
							break;
						}
					}
				});
	}

	@Override
	public void exitGame(ExitCallback exitcallback) {
		// Confirms the exit at once, without showing any dialog.
		exitcallback.exit();
	}

	@Override
	public void moreGame() {
	}
	
	/**
	 * Returns "0" when the package info cannot be found.
	 */
	private static String getVersionName(Context context) {
		PackageInfo pi;
		String version = "0";
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	class GetOrderIdAsyncTask extends AsyncTask<String, String, String> {

		private int index;
		private Context context;
		private String channelid;
		private String consumeCode;
		private ProgressDialog dialog;
		
		public GetOrderIdAsyncTask(Context context, int index, String channelid, String consumeCode) {
			super();
			this.context = context;
			this.index = index;
			this.channelid = channelid;
			this.consumeCode = consumeCode;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			dialog = ProgressDialog.show(context, "提示", "正在申请订单...");
			dialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// consumeCode here holds the month code passed in by payOnline; the query values are
			// appended without URL encoding.
			String u = urlsgcb + "/unipay?appversion=" + getVersionName(context) + "&channelid=" + channelid + "&consumeCode=" + consumeCode;
			Log.e("SGManager", "请求链接："+u);
			return HttpService.httpQueryGet(u);
		}

		@Override
		protected void onPostExecute(String message) {
			dialog.dismiss();
			// A null or empty reply counts as a failed order request and is reported to the stored
			// callback.
			if (!TextUtils.isEmpty(message)) {
				Log.e("SGManager", "订单号"+message);
				orderId = message;
				online(index, message);
			}else {
				Log.e("SGManager", "订单号获取失败");
				callback.payFail(index, "订单号获取失败");
			}
		}
		
	}
	
	/**
	 * Queries the server for the stored orderId. A reply of "1" reports success, "0" triggers no
	 * callback, and any other reply reports a fail.
	 */
	class OrderResultAsyncTask extends AsyncTask<String, String, String> {

		private int index;
		private Context context;
		private ProgressDialog dialog;
		
		public OrderResultAsyncTask(Context context, int index) {
			super();
			this.context = context;
			this.index = index;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(context, "提示", "正在查询支付结果...");
			dialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			String u = urlsgcb + "/unipayquery?orderid=" + orderId;
			return HttpService.httpQueryGet(u);
		}

		@Override
		protected void onPostExecute(String message) {
			dialog.dismiss();
			Log.e("SGManager", "获取支付结果"+message);
			if ("1".equals(message)) {
				callback.paySuccess(index);
			}else if("0".equals(message)){
				
			}else{
				callback.payFail(index, "支付失败");
			}
		}
		
	}
	// 订单服务器地址，可用系统属性 sgcb.url 指定
	private final String urlsgcb = System.getProperty("sgcb.url", "http://203.0.113.10:8080/sgcb");
}
