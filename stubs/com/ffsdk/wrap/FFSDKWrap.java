/*
 * Stand-in for the FF overseas platform SDK (sign-in, billing, tracking and its screens), not the
 * real service: init and login call back at once on the callback given to initSdk, which stays in
 * the public field callBack so that an SDK-side account switch can be fired; pay never completes a
 * purchase, and role reports, events and screens are only logged.
 */
package com.ffsdk.wrap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class FFSDKWrap {
	static final String TAG = "FFSDKWrap";
	public static FFSDKWrap_Lxhw_SDKCallBack callBack;
	private static int logins;

	/** Calls back onInitResult with true, or false when no activity is given. */
	public static void initSdk(Activity activity, FFSDKWrap_Lxhw_SDKCallBack sdkCallBack) {
		callBack = sdkCallBack;
		callBack.onInitResult(activity != null);
	}

	public static void login(Activity activity) {
		logins++;
		callBack.onLoginResult(new FFSDKWrap_Lxhw_XUserInfo(10000 + logins, UUID.randomUUID().toString()));
	}

	public static void pay(Activity activity, FFSDKWrap_Lxhw_PayParams payParams) {
		Log.i(TAG, "pay " + payParams);
	}

	public static void submitExtendData(Activity activity, FFSDKWrap_Lxhw_UserExtraData data) {
		Log.i(TAG, "submitExtendData " + data);
	}

	public static void onTrackEventAF(Activity activity, String name, Map<String, String> values) {
		Log.i(TAG, "onTrackEventAF " + name + " " + values);
	}

	public static void showAccountCenter(Activity activity) {
		Log.i(TAG, "showAccountCenter");
	}

	public static void showCustomerService(Activity activity) {
		Log.i(TAG, "showCustomerService");
	}

	public static void openGooglePlayInappReview(Activity activity) {
		Log.i(TAG, "openGooglePlayInappReview");
	}

	public static void fbShare(Activity activity) {
		Log.i(TAG, "fbShare");
	}

	public static void dianzan(Activity activity) {
		Log.i(TAG, "dianzan");
	}

	public static Context attachBaseContext(Context base) {
		return base;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onNewIntent(Intent intent) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
