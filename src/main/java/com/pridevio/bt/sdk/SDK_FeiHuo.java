/*
 * Adapts FeiHuoGameApi to the game's SDKInterface: onCreate initialises it with the appid and
 * secretkey from application metadata, registers a logout listener and at once reports DoInit and
 * InitSuccess, while Login, Pay and Logout forward to the same singleton. Login outcomes and SDK
 * logouts reach the game through GameActivity.DoCallBack, and the back key shows a confirm dialog
 * before asking the game to exit. Most lifecycle hooks are empty.
 */
package com.pridevio.bt.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.feihuo.gamesdk.api.FeiHuoGameApi;
import com.feihuo.gamesdk.api.callback.LoginResult;
import com.feihuo.gamesdk.api.callback.OnLoginFinishedListener;
import com.feihuo.gamesdk.api.callback.OnPayFinishedListener;
import com.feihuo.gamesdk.api.callback.OnSDKLoginOutListener;
import com.feihuo.gamesdk.api.callback.PayResult;
import com.pridevio.bt.GameActivity;
import com.pridevio.bt.Tools;

import org.json.JSONObject;

public class SDK_FeiHuo implements SDKInterface {
		SDKInterface.Callbacks scb;

	     private boolean m_isSDKInitSuccess = false;
	     /**
	      * 0 until onCreate has run, then 1; DoInit answers only once it is non-zero.
	      */
	     private int m_initFlag = 0;
	@Override
	public void Login(String param) {
		FeiHuoGameApi fhapi = FeiHuoGameApi.getInstance();
		fhapi.doLogin(GameActivity.InstanceceContext, new OnLoginFinishedListener(){
			@Override
            public void OnLoginFinishedListener(LoginResult loginresult)
            {
                // Code 0 is success and sends uid and token as JSON; any other code sends a Login
                // failure with an empty payload.
                if (loginresult.getCode() == 0){

                	String token = loginresult.getToken();
                    String user_id = loginresult.getUserId();
                    
        			try {
        				JSONObject jo = new JSONObject();
        				jo.put("uid", user_id);
        				jo.put("token", token);
        				GameActivity.InstanceceActivity.DoCallBack("Login",true,jo.toString());
        			} catch (Exception e) {
        				Tools.Logger(e.toString());
        			}
                }else {
                	GameActivity.InstanceceActivity.DoCallBack("Login",false,"");
                }
            }
		});
	}
	
	
	@Override
	public void DoInit() {
		if (this.m_initFlag != 0 ){ 
			GameActivity.InstanceceActivity.DoCallBack("DoInit",this.m_isSDKInitSuccess,"");
		}
	}

	@Override
	public void Pay(String param) {
		try {
			// Every key read here, balance included, must be present, or the exception is logged
			// and no payment starts.
			JSONObject jo = new JSONObject(param);
			String ItemName = jo.getString("ItemName");
			String ItemID = jo.getString("ItemID");
			String zoneId = jo.getString("zoneId");
			String zoneName = jo.getString("zoneName");
			String CustomParam = jo.getString("CustomParam");
			String roleId = jo.getString("roleId");
			String roleName = jo.getString("roleName");
			String zoneId2 = jo.getString("zoneId");
			int roleLevel = jo.getInt("roleLevel");
			int Amount = jo.getInt("Amount");
			int Ratio = jo.getInt("Ratio");
			int Count = jo.getInt("Count");
			String vip = jo.getString("vip");
			int balance = jo.getInt("balance");
			
	        FeiHuoGameApi fhapi = FeiHuoGameApi.getInstance();
	        // Amount is passed as the price and ItemName as both name and description; the order
	        // id joins the millisecond time and roleId as text, so time 123456 with roleId "r9"
	        // gives "123456r9". The payment result is ignored.
	        fhapi.pay(GameActivity.InstanceceActivity, ItemName, ItemName, Amount, System.currentTimeMillis() + roleId, CustomParam, new OnPayFinishedListener() {
	            @Override
	            public void onPayResult(PayResult payresult) {
	            }
	        });
		} catch (Exception e) {
			Tools.Logger(e.toString());
		}
	}


	@Override
	public String UploadUserData(String param) {
		// Role data is not sent for this platform; null is always returned.
		return null;
	}

	@Override
	public String ExecCmd(String cmdType, String param) {
		// Only forceExit is handled; every command returns null.
		switch (cmdType){
		case "forceExit":
			Tools.ExitGame();
			return null;

			default:
				break;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		FeiHuoGameApi fhapi = FeiHuoGameApi.getInstance();
		String appid = Tools.GetApplicationMetaData("appid");
		String secretkey = Tools.GetApplicationMetaData("secretkey");
		
		fhapi.init(GameActivity.InstanceceContext, appid, secretkey);
		m_isSDKInitSuccess = true;
		// 注册登出监听
		fhapi.setSdkLoginOutListener(new OnSDKLoginOutListener() {
			@Override
			public void onSDKLoginOutListener() {
				// An SDK-side logout is passed to the game with an empty JSON object.
				GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
			}
		});

		// Init counts as done as soon as init() returns, so DoInit is reported here on the first
		// onCreate and later DoInit calls answer directly; scb must be set beforehand since
		// InitSuccess is called without a null check.
		if (this.m_initFlag == 0 ){ 
			GameActivity.InstanceceActivity.DoCallBack("DoInit",this.m_isSDKInitSuccess,"");
		}
		m_initFlag = 1;
		scb.InitSuccess();
	}

	@Override
	public void dispatchTouchEvent(MotionEvent arg0) {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
		
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			// The dialog uses InstanceceContext; only the positive button sends Exit to the game,
			// the negative one just closes the dialog, and false is returned whether or not the
			// back key was pressed.
			new AlertDialog.Builder(GameActivity.InstanceceContext)
		    .setTitle("退出游戏")
		    .setMessage("您真的要退出游戏吗?")
		    .setPositiveButton("是的", new DialogInterface.OnClickListener()
		    {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		            GameActivity.InstanceceActivity.DoCallBack("Exit",true,"");
		        }
		     }).setNegativeButton("再玩玩", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int which) {
		         dialog.dismiss();     
		         }
		     }).show();
		}
		
		return false;
	}

	@Override
	public void Logout(String param) {
		FeiHuoGameApi fhapi = FeiHuoGameApi.getInstance();
		// Asks the SDK to log out; this method sends no callback to the game itself.
		fhapi.doLoginOut();
	}

	@Override
	public Context attachBaseContext(Context base) {
		return null;
	}

	@Override
	public void SetCallbacks(Callbacks callbacks) {
		this.scb = callbacks;		
	}
}
