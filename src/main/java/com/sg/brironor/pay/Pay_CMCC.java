/*
 * Implements PayInterface on top of the China Mobile GameInterface billing API. The constructor
 * reads comma-separated pay codes by reflection from the cmcc field of a BuildConfig class, and
 * pay's index selects one of them. init must run before pay. pay may refuse a request based on the
 * unity config values; otherwise it starts billing and maps the result code onto the PayCallback.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.lylib.OBilling;

import java.util.Random;

public class Pay_CMCC implements PayInterface {
	private Activity activity;
	private Unity unity;
	private String[] payPoint;
	private long lastPayTime;
	private Random random = new Random();
	private String cpparam;
	
	public Pay_CMCC(Unity unity) {
		super();
		this.unity = unity;
		this.activity = unity.activity;
		try {
			Class<?> BuildConfig = Class.forName("com.sg.brironor.pay.cmcc.BuildConfig");
			String text = (String) BuildConfig.getField("cmcc").get(null);
			// If the lookup fails, payPoint stays null and pay throws at payPoint[index].
			payPoint = text.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		OBilling.init(activity);
		GameInterface.initializeApp(activity);
	}

	@Override
	public void pay(final int index,final PayCallback callback) {
		String ppause = unity.getConfig("pause");
		if ("1".equals(ppause)) {
			callback.payFail(index, "pause==1");
			return;
		}
		String ab = unity.getConfig("ab");
		// When ab is set to anything but "0", a pay is refused unless timeSpan plus a random extra
		// has passed since the last accepted pay. For example, with the 30000 defaults and a
		// random 12000, the gap must be 42000 ms; lastPayTime starts at 0, so the first pay
		// passes.
		if(ab!=null && !"0".equals(ab)){
			int timeSpan = 30000;
			try {
				timeSpan = Integer.parseInt(unity.getConfig("timeSpan"));
			} catch (Exception e) {}
			int rndTime = 30000;
			try {
				rndTime = Integer.parseInt(unity.getConfig("rndTime"));
			} catch (Exception e) {}
			timeSpan += random.nextInt(rndTime);
			long current = System.currentTimeMillis();
			if(current - lastPayTime<timeSpan){
				callback.payFail(index, "time is too short");
				return;
			}
			lastPayTime = current;
		}
		GameInterface.IPayCallback cmccCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object error) {
				OBilling.rc(resultCode, billingIndex);
				// Codes 1, 2 and 3 map to success, fail and cancel; any other code triggers no
				// callback.
				switch (resultCode) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, error.toString());
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					break;
				}
			}

		};
		OBilling.startBilling(activity);
		// cpparam is null unless setCpparam was called first.
		GameInterface.doBilling(activity, true, true, payPoint[index], cpparam, cmccCallback);

	}

	@Override
	public void exitGame(final ExitCallback callback) {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callback.exit();
			}

			@Override
			public void onCancelExit() {
				callback.cancel();
			}
		});
	}
	
	public void exitGameWithUI(final ExitCallback callback){
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callback.exit();
			}

			@Override
			public void onCancelExit() {
				callback.cancel();
			}
		});
	}

	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(activity);
	}
	
	public void setCpparam(String cpparam) {
		this.cpparam = cpparam;
	}

}
