/*
 * Stand-in for the QianYou platform SDK (sign-in, billing and role reports), not the real service:
 * every result reaches the SDKListener given to init. Login signs in a user it makes, logout and
 * exit call back at once, pay never completes a purchase, and the rest is only logged.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import java.util.UUID;

public class QYManager {
	static final String TAG = "QYManager";
	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	private static final QYManager instace = new QYManager();
	public SDKListener listener;
	private int logins;

	public static QYManager getInstace() {
		return instace;
	}

	/** Calls back onInit with 0, or 1 when no context is given. */
	public void init(SdkInitInfo info, SDKListener listener) {
		this.listener = listener;
		listener.onInit(info.getmCtx() == null ? FAILED : SUCCESS);
	}

	public void login() {
		logins++;
		CallbackInfo info = new CallbackInfo();
		info.userId = "qy" + logins;
		info.platformId = 1;
		info.timestamp = System.currentTimeMillis();
		info.sign = Integer.toHexString((info.userId + info.timestamp).hashCode());
		listener.onLogin(info, SUCCESS);
	}

	public void logout() {
		listener.onLogout(SUCCESS);
	}

	public void pay(QYPayInfo payInfo) {
		Log.i(TAG, "pay " + payInfo);
		listener.onPay(FAILED);
	}

	public void sdkRoleInfo(RoleInfos roleInfos) {
		Log.i(TAG, "sdkRoleInfo " + roleInfos);
	}

	public void sdkExit() {
		listener.onExit(SUCCESS);
	}

	public void sdkDestroy() {
		Log.i(TAG, "sdkDestroy");
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onReStart(Activity activity) {
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
