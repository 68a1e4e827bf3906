/*
 * Bridges Unity game calls to a carrier payment handler and to the SongGe SDK. The constructor
 * stores the activity, sends the image quality and SIM operator to the Unity object, and creates
 * the SongGe helper. Init_Channel must run before the payment calls, because it alone chooses
 * managerPay from the channel ID and the SIM type. Pay, exit, pause, resume, more-games and
 * app-info calls are posted to the UI thread and passed to managerPay. When no handler was chosen,
 * fallbacks are sent back to Unity instead.
 */
package com.sdk.manager;

import android.app.Activity;

import com.cmcc.mm.ManagerCMCC_MM;
import com.valrovan.lovegame.Manager_LoveGame;
import com.talrevio.wostore.MangerCUCC_WoStore;
import com.sg.renmeto.SDK_SongGe;
import com.unity3d.player.UnityPlayer;
import com.miratia.parent.operator.ManagerParent;
import com.miratia.tools.ConstTools;
import com.miratia.tools.ConstValue;

public class Manager_SDK {
	private Activity 		act = null;
	/**
	 * Set once by Init_SimType from the constructor; Init_Channel reads it to decide whether a
	 * handler may be created.
	 */
	public byte				bSimType=ConstValue.SIM_NONE;
	/**
	 * Stays null until Init_Channel picks a handler, and also stays null for the YouXiJiDi channel
	 * or when no SIM matches. Every forwarding method checks it for null.
	 */
	private ManagerParent 	managerPay = null;
	private Short  			bChannel=ConstValue.Channel_CMCC_MM;//默认为移动包
	private SDK_SongGe		sdk_sg = null;
	
	public Manager_SDK(Activity act){
		this.act = act;
		ConstTools.SetMainActivity(act);
		Init_ImageQuality();
		Init_SimType();	
		sdk_sg = new SDK_SongGe(act);
	}
	
	public void Init_SimType() {
		this.bSimType = (byte) ConstTools.GetSIMType(act);
		UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "SetOperator",
				Byte.toString(bSimType));
	}

	public void Init_ImageQuality() {
		String imageQuality = ConstTools.GetShowQuality();
		UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "SetQuality",
				imageQuality);
	}

	public void Init_CountTool(String strTDCC,String strSDKCC) {
		
	}
	
	public void Init_Channel(String _channelID) {
		// A non-numeric ID throws NumberFormatException here, before any handler is chosen.
		bChannel = Short.parseShort(_channelID);
		ConstTools.cout("Channel " + _channelID+ " / bSimType " + bSimType);

		switch (bChannel) {
		case ConstValue.Channel_CUCC_WoStore:
			// The WoStore and LoveGame channels accept any detected SIM, but the MM channel needs
			// a CMCC SIM. For example, the MM channel with a CUCC SIM leaves managerPay null.
			if (bSimType != ConstValue.SIM_NONE) {
				managerPay = new MangerCUCC_WoStore(act);
			}
			break;
		case ConstValue.Channel_CTCC_LoveGame:
			if (bSimType != ConstValue.SIM_NONE) {
				managerPay = new Manager_LoveGame(act);
			}
			break;
		case ConstValue.Channel_CMCC_MM:
			if (bSimType == ConstValue.SIM_CMCC) {
				managerPay = new ManagerCMCC_MM(act);
			}
			break;
		case ConstValue.Channel_CMCC_YouXiJiDi:
			break;
		// Unknown channel IDs choose the handler from the SIM operator instead. With no SIM, a
		// message is shown and managerPay stays null.
		default:
			switch (bSimType) {
			case ConstValue.SIM_NONE:
				ConstTools.ForceShowMessage("未找到sim卡!");
				break;
			case ConstValue.SIM_CMCC:
				managerPay = new ManagerCMCC_MM(act); 
				break;
			case ConstValue.SIM_CUCC:
				managerPay = new MangerCUCC_WoStore(act);
				break;
			case ConstValue.SIM_CTCC:
				managerPay = new Manager_LoveGame(act);
				break;
			default:
				break;
			}
		}
	}
	
	public void SetAppInfo(final String appID,final String appKey) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (managerPay != null) {
					managerPay.SetAppInfo(appID, appKey);
				} 
			}
		});
	}
	
	final public void Pay(final String payCode, final String payDes) {
		// Without a handler, Unity gets PayError with the cannot-pay code, and the SongGe pay
		// state started by SG_BeginPay is ended.
		if (managerPay == null) {
			UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "PayError",Integer.toString(ConstValue.ErrorCode_Sim_CannotPay));
			SG_ResetPay();
		} else {
			// The null check runs on the calling thread, but the runnable reads managerPay later
			// on the UI thread.
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ConstTools.cout("Manager_SDK:Pay() managerPay is null? " + (managerPay == null));
					managerPay.Pay(payCode, payDes);
				}
			});
		}
	}

	public void OnMoreGame() {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (managerPay != null) {
					managerPay.OnMoreGame(act);
				} 
			}
		});
	}
	
	public void OnExitGame() {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (managerPay != null) {
					managerPay.OnExit(act);
				} else {
					// Without a handler, Unity is told to quit at once; with one, its OnExit is
					// called and Unity gets no DoQuitGame from here.
					UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "DoQuitGame", "");
				}
			}
		});
	}
	
	/*-------------------------SONGGE 相关函数----------------------------*/
	public void SG_InitData(){
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (Manager_SDK.this.sdk_sg != null) {
					// Joins the returned strings with "*", so {"a","b","c"} becomes "a*b*c" and an
					// empty array sends an empty string.
					String[] arrData = Manager_SDK.this.sdk_sg.initSGManager();
					String strKey = "*";
					int len =arrData.length;
					StringBuilder sb = new StringBuilder();
					for(int i=0;i<len;++i) {
						sb.append(arrData[i]);
						if (i+1<len) {
							sb.append(strKey);
						}
					}
					
					UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "ReceiveData_SongGe", sb.toString());
				} else {
					ConstTools.cout("Manager_SDK:GetData_SongGe() sdk_sg is null!~");
					UnityPlayer.UnitySendMessage(ConstTools.strUnityObj, "ReceiveData_SongGe", "null*null*null*0");					
				}
			}
		});
	}
	
	/**
	 * Runs on the calling thread rather than being posted to the UI thread.
	 */
	public void SG_BeginPay(int nPayID,int[] arrExceptIds){
		if (sdk_sg != null) {
			sdk_sg.beforePay(nPayID,arrExceptIds);
		}
	}

	public void SG_ResetPay(){
		if (sdk_sg != null) {
			sdk_sg.endPay();		
		}
	}
	
	/*-------------------------安卓生命周期方法 相关函数----------------------------*/
	public void OnPause(){
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (managerPay != null) {
					managerPay.OnPause(act);
				} 
			}
		});
	}
	
	public void OnResume(){
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (managerPay != null) {
					managerPay.OnResume(act);
				} 
			}
		});
	}

}
