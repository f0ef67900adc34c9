/*
 * Adapts the FFSDKWrap library to the game's SDKInterface, forwarding login, payment, role data,
 * tracking events and Activity lifecycle calls to it and reporting results back through
 * GameActivity.DoCallBack. onCreate starts the library and registers one callback object whose
 * init, login and account-switch results update the shared fields. m_initFlag and
 * m_isSDKInitSuccess let DoInit and the init callback agree, so the game gets its DoInit answer
 * whichever of the two happens first. SetCallbacks must run before a successful init result
 * arrives, because that result calls scb.InitSuccess without a null check.
 */
package com.pridevio.bt.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ffsdk.wrap.FFSDKWrap;
import com.ffsdk.wrap.FFSDKWrap_Lxhw_PayParams;
import com.ffsdk.wrap.FFSDKWrap_Lxhw_SDKCallBack;
import com.ffsdk.wrap.FFSDKWrap_Lxhw_UserExtraData;
import com.ffsdk.wrap.FFSDKWrap_Lxhw_XUserInfo;
import com.pridevio.bt.GameActivity;
import com.pridevio.bt.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SDK_FFOverSea implements SDKInterface {
		/**
		 * Host callbacks set by SetCallbacks; used only when init succeeds.
		 */
		SDKInterface.Callbacks scb;

	     private boolean m_isSDKInitSuccess = false;
	     /**
	      * 0 while no init result has arrived, 1 after success, 2 after failure; it decides
	      * whether DoInit or onInitResult sends the DoInit callback.
	      */
	     private int m_initFlag = 0;
		 /**
		  * Set true once a login result has been passed to the game, and false again on account
		  * switch.
		  */
		 boolean hasLogin = false;
		 /**
		  * Time in milliseconds of the last Login call that was let through, used to drop repeats.
		  */
		 long m_LastLoginInvokeTime = 0;
	@Override
	public void Login(String param) {
		long nowTime = System.currentTimeMillis();
		// Calls less than 1000 ms after the last accepted one are ignored without updating the
		// timestamp: accepted at 5000, a call at 5600 is dropped, and one at 6100 passes because
		// 6100 - 5000 = 1100.
		if (nowTime - m_LastLoginInvokeTime < 1000) {
			Tools.Logger("过滤Login重复调用");
			return;
		}
		m_LastLoginInvokeTime = nowTime;
		FFSDKWrap.login(GameActivity.InstanceceActivity);
	}
	
	
	@Override
	public void DoInit() {
		// If the init result is already known, answer now with the stored outcome; otherwise the
		// answer is sent from onInitResult when it arrives.
		if (this.m_initFlag != 0 ){ 
			GameActivity.InstanceceActivity.DoCallBack("DoInit",this.m_isSDKInitSuccess,"");
		}
	}

	@Override
	public void Pay(String param) {
		try {
			// Every key read below must be present, or getString/getInt throws, the exception is
			// logged, and no payment is started.
			JSONObject jo = new JSONObject(param);
			String ItemName = jo.getString("ItemName");										//道具名称
			String ItemID = jo.getString("ItemID");											//道具ID
			String zoneId = jo.getString("zoneId");											//服务器ID
			String zoneName = jo.getString("zoneName");										//服务器名称
			String CustomParam = jo.getString("CustomParam"); 								//发给服务端的定制信息
			String roleId = jo.getString("roleId"); 										//角色ID
			String roleName = jo.getString("roleName");                             		//角色名
			String zoneId2 = jo.getString("zoneId"); 										//当前角色所在区
			int roleLevel = jo.getInt("roleLevel"); 										//角色等级
			int Amount = jo.getInt("Amount"); 												//支付总额
			int Ratio = jo.getInt("Ratio"); 												//人民币和游戏币比率
			int Count = jo.getInt("Count"); 												//道具数量
			String vipLv = jo.getString("vip");                                           	//vip等级
			String productid = jo.getString("productid"); 									//渠道对应的商品id
			FFSDKWrap_Lxhw_PayParams payParams = new FFSDKWrap_Lxhw_PayParams();
			payParams.setProductId(productid);
			payParams.setProduct_type(FFSDKWrap_Lxhw_PayParams.ProductType.COIN);
			// The order id is the current time in milliseconds as a decimal string.
			payParams.setCpOrderID(System.currentTimeMillis() + "");
			// The item count Count, not the Amount total, is what goes into setAmount.
			payParams.setAmount(Count);// 支付的商品数量
			payParams.setProductName(ItemName);
			payParams.setProductDesc(ItemName); // 商品描述
			payParams.setRoleId(roleId);
			payParams.setRoleName(roleName);
			payParams.setRoleLevel(roleLevel);
			payParams.setServerId(zoneId);
			payParams.setServerName(zoneName);
			payParams.setVip(vipLv);// VIP等级
			payParams.setExtension(CustomParam);// CP透传字段
			FFSDKWrap.pay(GameActivity.InstanceceActivity, payParams);
		} catch (Exception e) {
			Tools.Logger(e.toString());
		}
	}


	@Override
	public String UploadUserData(String param) {
		try {
			// Any missing key makes the whole call log the exception and submit nothing; the
			// method returns null in every case.
			JSONObject jo = new JSONObject(param);
			String zoneId = jo.getString("zoneId");            //当前区服ID
			String zoneName = jo.getString("zoneName");   //当前区服名称
			String roleId = jo.getString("roleId");         //角色ID
			String roleName = jo.getString("roleName");             //角色名称
			String roleLevel = jo.getString("roleLevel");       //角色等级
			String roleBalance = jo.getString("balance");         //角色当前金额

			String partyName = jo.getString("partyName");         //当前公会名称
			int vipLevel = jo.getInt("vip");         //vip等级
			String roleCreateTime = jo.getString("createTime");   //角色创建时间
			String roleLevelTime = jo.getString("levelTime");
			String partyId = jo.getString("partyId");            //当前公会ID
			String partyName2 = jo.getString("partyName");   //当前公会名称
			String partyLevel = jo.getString("partyLevel");         //公会等级
			long fightValue = jo.getLong("fightValue");         //战力值
			int job = jo.getInt("job");             //角色职业
			int sex = jo.getInt("sex");       //角色性别
			int bangZhu = jo.getInt("bangZhu");         //是否是帮主
			String type = jo.getString("_id");         //事件类型
			FFSDKWrap_Lxhw_UserExtraData data = new FFSDKWrap_Lxhw_UserExtraData();


			// The event name in _id is mapped to a numeric data type; a name not listed leaves the
			// data type unset on the object that is then submitted.
			switch (type){   //具体常量根据SDK的类进行添加
			case "joinGuild":
				data.setDataType(7);
				break;
			case "exit":
				data.setDataType(5);
				break;
			case "enterServer":
				data.setDataType(3);
				break;
			case "levelUp":
				data.setDataType(4);
				break;
			case "vipup":
				data.setDataType(6);
				break;
			case "selectSever":
				data.setDataType(1);
				break;
			case "createRole":
				data.setDataType(2);
				break;
			default:
				break;
			}

			data.setServerId(zoneId);
			data.setServerName(zoneName);
			data.setRoleID(roleId);
			data.setRoleName(roleName);
			data.setRoleLevel(roleLevel);
			data.setRemain_coin(roleBalance);

			FFSDKWrap.submitExtendData(GameActivity.InstanceceActivity,data);

		} catch (Exception e) {
			Tools.Logger(e.toString());

		}
		return null;
	}

	@Override
	public String ExecCmd(String cmdType, String param) {
		// Each recognised command is handled and returns null, and unknown commands also return
		// null, so the return value never carries a result.
		switch (cmdType){

		case "showCustomerService":
			showCustomerService();
			return null;
		case "showAccountCenter":
			showAccountCenter();
			return null;
		case "fbShare":
			fbShare();
			return null;
		case "openGooglePlayInappReview":
			openGooglePlayInappReview();
			return null;
		// Both splash commands send a fixed event whose name and single key are the same, with
		// value 1, through EventCount.
		case "hide_start_splash":
			String params = "{" +
					"  \"values\":[1]," +
					"  \"name\":\"custom_flash_screen_close\"," +
					"  \"keys\":[\"custom_flash_screen_close\"]" +
					"} ";
			EventCount(params);
			return null;
		case "event_start_splash":
			String params2 = "{" +
					"  \"values\":[1]," +
					"  \"name\":\"custom_flash_screen_show\"," +
					"  \"keys\":[\"custom_flash_screen_show\"]" +
					"} ";
			EventCount(params2);
			return null;
		case "eventCount":
			EventCount(param);
			return null;
		case "forceExit":
			Tools.ExitGame();
			return null;
		case "dianzan":
			dianzan();
			return null;
			default:
				break;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Two tracking events, game launch and init start, are sent before the library is
		// initialised.
		String params0 = "{" +
				"  \"values\":[1]," +
				"  \"name\":\"custom_launch_game\"," +
				"  \"keys\":[\"custom_launch_game\"]" +
				"} ";
		EventCount(params0);

		String params1 = "{" +
				"  \"values\":[1]," +
				"  \"name\":\"custom_sdk_init_start\"," +
				"  \"keys\":[\"custom_sdk_init_start\"]" +
				"} ";
		EventCount(params1);

		// The callback object passed here receives all later init, login and account-switch
		// results for this instance.
		FFSDKWrap.initSdk(GameActivity.InstanceceActivity, new FFSDKWrap_Lxhw_SDKCallBack() {
			@Override
			public void onInitResult(boolean isSuccess) {
				if (isSuccess) {
					String paramsInitSuccess = "{" +
							"  \"values\":[1]," +
							"  \"name\":\"custom_sdk_init_success\"," +
							"  \"keys\":[\"custom_sdk_init_success\"]" +
							"} ";
					EventCount(paramsInitSuccess);
					m_isSDKInitSuccess = true;
					// Only the first init result sends DoInit; if DoInit was called earlier it
					// stayed silent, so the game still gets one answer from this path.
					if (m_initFlag == 0 ){ 
						GameActivity.InstanceceActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");
					}
					m_initFlag = 1;
					scb.InitSuccess();
				} else {
					String paramsInitError = "{" +
							"  \"values\":[1]," +
							"  \"name\":\"custom_sdk_init_error\"," +
							"  \"keys\":[\"custom_sdk_init_error\"]" +
							"} ";
					EventCount(paramsInitError);
					m_isSDKInitSuccess = false;
					if (m_initFlag == 0 ){ 
						GameActivity.InstanceceActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");
					}
					m_initFlag = 2;
				}
			}

			@Override
			public void onLoginResult(FFSDKWrap_Lxhw_XUserInfo myUserInfo) {
				LoginSucc(myUserInfo.getUid(),myUserInfo.getToken());
			}

			@Override
			public void onSwitchAccount() {
				// The game is told of a logout with an empty JSON object before hasLogin is
				// cleared.
				GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
				hasLogin = false ;
			}

			@Override
			public void onBindResult(boolean isSuccess) {}

			//点赞
			@Override
			public void onDianzanResult(boolean b) {}

			//评分
			@Override
			public void onPingFenResult(boolean b) {}

			//分享
			@Override
			public void onShareResult(boolean b) {}
		});
	}

	/**
	 * Sends the game a Login success with a payload such as {"uid":42,"token":"t"}; if building
	 * the JSON fails the error is logged and hasLogin stays unchanged.
	 */
	void LoginSucc(int uid, String token){
		try {
			JSONObject jo = new JSONObject();
			jo.put("uid", uid);
			jo.put("token", token);
			GameActivity.InstanceceActivity.DoCallBack("Login",true,jo.toString());
			hasLogin = true ;
		} catch (Exception e) {
			Tools.Logger(e.toString());
		}
	}

	@Override
	public void dispatchTouchEvent(MotionEvent arg0) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Activity results, permission results, new intents and pause, resume and destroy are
		// forwarded to FFSDKWrap; the other lifecycle hooks do nothing.
		FFSDKWrap.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onDestroy() {
		FFSDKWrap.onDestroy(GameActivity.InstanceceActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		FFSDKWrap.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		FFSDKWrap.onPause(GameActivity.InstanceceActivity);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
		FFSDKWrap.onRequestPermissionsResult(requestCode, permissions, grantResult);
	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onResume() {
		FFSDKWrap.onResume(GameActivity.InstanceceActivity);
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
		// The back key asks the game to exit through an Exit callback; false is returned for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			GameActivity.InstanceceActivity.DoCallBack("Exit",true,"");
		}
		return false;
	}

	@Override
	public void Logout(String param) {

	}

	@Override
	public Context attachBaseContext(Context base) {
		// Returns FFSDKWrap's context built from base in place of base itself.
		return FFSDKWrap.attachBaseContext(base);
	}
	/**
	 * Expects JSON with a name and parallel keys and values arrays, builds a map from them and
	 * reports it as a named tracking event through FFSDKWrap.onTrackEventAF.
	 */
	public void EventCount(String param){
		try {
			JSONObject jo = new JSONObject(param);
			String name= jo.getString("name");
			JSONArray keys = jo.getJSONArray("keys");
			JSONArray values = jo.getJSONArray("values");
			int keyLen = keys.length();
			int valuesLen = values.length();

			// Only the shorter length is paired: keys ["a","b"] with values [1] give a one-entry
			// map for "a", and the mismatch is logged.
			int sumCount = Math.min(keyLen,valuesLen);
			if(keyLen != valuesLen){
				Tools.Logger("Keys数量：" + keyLen + "  values数量：" + valuesLen + "   对不上号了");
			}
			Map<String , String> map = new HashMap<String , String>();

			for(int i = 0 ; i < sumCount ; i ++){
				map.put(keys.getString(i), values.getString(i));
			}

			FFSDKWrap.onTrackEventAF(GameActivity.InstanceceActivity,name,map);
		} catch (Exception e) {
			Tools.Logger(e.toString());
		}
	}


	/**
	 * Each helper below opens one FFSDKWrap screen or action on the current Activity and returns
	 * nothing to the game.
	 */
	public void showAccountCenter(){
		FFSDKWrap.showAccountCenter(GameActivity.InstanceceActivity);
	}

	public void showCustomerService(){
		FFSDKWrap.showCustomerService(GameActivity.InstanceceActivity);
	}
	public void openGooglePlayInappReview(){
		FFSDKWrap.openGooglePlayInappReview(GameActivity.InstanceceActivity);
	}
	public void fbShare(){
		FFSDKWrap.fbShare(GameActivity.InstanceceActivity);
	}
	public void dianzan(){
		FFSDKWrap.dianzan(GameActivity.InstanceceActivity);
	}

	@Override
	public void SetCallbacks(Callbacks callbacks) {
		this.scb = callbacks;
	}


}
