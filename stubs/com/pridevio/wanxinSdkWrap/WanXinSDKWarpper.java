/*
 * Stand-in for the WanXin platform SDK wrapper (sign-in, billing and role reports), not the real
 * service. init answers 909; action 355 signs in a user it makes and answers 951; action 273
 * (exit) answers with its own code; pay never completes a purchase; reports are only logged.
 */
package com.pridevio.wanxinSdkWrap;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

public class WanXinSDKWarpper {
	static final String TAG = "WanXinSDKWarpper";
	public static final int INIT_SUCCESS = 909;
	public static final int INIT_FAILED = 910;
	public static final int ACTION_LOGIN = 355;
	public static final int LOGIN_SUCCESS = 951;
	public static final int ACTION_EXIT = 273;
	public static final int FAILED = -1;
	public static IJcallBackWrap switchingAccountCallback;
	public static LogoutCallbackWrap logoutCallback;
	private static boolean inited;
	private static int logins;

	public static void init(Activity activity, boolean landscape, IJcallBackWrap callback) {
		inited = activity != null;
		callback.onFinished(inited ? INIT_SUCCESS : INIT_FAILED, new JSONObject());
	}

	public static void setStartSwitchingAccountCallback(IJcallBackWrap callback) {
		switchingAccountCallback = callback;
	}

	public static void setLogoutCallback(LogoutCallbackWrap callback) {
		logoutCallback = callback;
	}

	public static void invokeAction(Activity activity, int action, HashMap<String, Object> params, IJcallBackWrap callback) {
		try {
			if (action == ACTION_LOGIN && inited) {
				logins++;
				JSONObject json = new JSONObject();
				json.put("userID", "wx" + logins);
				json.put("token", UUID.randomUUID().toString());
				callback.onFinished(LOGIN_SUCCESS, json);
			} else if (action == ACTION_EXIT) {
				callback.onFinished(ACTION_EXIT, new JSONObject());
			} else {
				callback.onFinished(FAILED, new JSONObject());
			}
		} catch (JSONException e) {
			callback.onFinished(FAILED, new JSONObject());
		}
	}

	public static void onPay(Activity activity, HashMap<String, Object> order, IJcallBackWrap callback) {
		Log.i(TAG, "onPay " + order);
		callback.onFinished(FAILED, new JSONObject(order));
	}

	public static void logReport(Activity activity, int type, HashMap<String, Object> data) {
		Log.i(TAG, "logReport " + type + " " + data);
	}

	public static void updateRoleInfo(Activity activity, HashMap<String, Object> data, IJcallBackWrap callback) {
		Log.i(TAG, "updateRoleInfo " + data);
		callback.onFinished(0, new JSONObject(data));
	}

	public static void initUserInfo(String token, String userID, String userName) {
		Log.i(TAG, "initUserInfo " + userID + " " + userName + " " + token);
	}

	public static void onShowFloatWidget(Activity activity) {
		Log.i(TAG, "onShowFloatWidget");
	}

	public static void onBackGameEntranceBefore() {
		Log.i(TAG, "onBackGameEntranceBefore");
	}

	public static void onBackPressed(Activity activity) {
	}

	public static void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public static void onSaveInstanceState(Activity activity, Bundle outState) {
	}
}
