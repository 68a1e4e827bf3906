package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Context;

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
			payPoint = text.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		Activity act = activity;
		OBilling.init(act);
		GameInterface.initializeApp(act);
	}

	@Override
	public void pay(final int index,final PayCallback callback) {
		String ppause = unity.getConfig("pause");
		if ("1".equals(ppause)) {
			callback.payFail(index, "pause==1");
			return;
		}
		String ab = unity.getConfig("ab");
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
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				OBilling.rc(resultCode, billingIndex);
				switch (resultCode) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, arg2.toString());
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					break;
				}
			}

		};
		Activity act = activity;
		String s = payPoint[index];
		String cparam = cpparam;
		OBilling.startBilling((Context) act);
		GameInterface.doBilling(act, true, true, s, cparam, cmccCallback);

	}

	@Override
	public void exitGame(final ExitCallback callback) {
		Activity act = activity;
		GameInterface.exit(act, new GameInterface.GameExitCallback() {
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
		Activity act = activity;
		GameInterface.exit(act, new GameInterface.GameExitCallback() {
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
