/*
 * Stand-in for the FeiHuo platform SDK (sign-in and billing), not the real service: init keeps the
 * app id, login signs in a user it makes from that id, logout fires the registered listener, and
 * pay never completes a purchase.
 */
package com.feihuo.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.feihuo.gamesdk.api.callback.LoginResult;
import com.feihuo.gamesdk.api.callback.OnLoginFinishedListener;
import com.feihuo.gamesdk.api.callback.OnPayFinishedListener;
import com.feihuo.gamesdk.api.callback.OnSDKLoginOutListener;
import com.feihuo.gamesdk.api.callback.PayResult;

import java.util.UUID;

public class FeiHuoGameApi {
	static final String TAG = "FeiHuoGameApi";
	private static final FeiHuoGameApi instance = new FeiHuoGameApi();
	private String appid;
	private int logins;
	public OnSDKLoginOutListener loginOutListener;

	public static FeiHuoGameApi getInstance() {
		return instance;
	}

	public void init(Context context, String appid, String secretkey) {
		this.appid = appid;
		Log.i(TAG, "init appid=" + appid);
	}

	public void setSdkLoginOutListener(OnSDKLoginOutListener listener) {
		loginOutListener = listener;
	}

	/** Code 0 with a new user of this app id; code 1 when init has not run. */
	public void doLogin(Context context, OnLoginFinishedListener listener) {
		if (appid == null) {
			listener.OnLoginFinishedListener(new LoginResult(1, null, null));
			return;
		}
		logins++;
		listener.OnLoginFinishedListener(new LoginResult(0, appid + "_" + logins, UUID.randomUUID().toString()));
	}

	public void doLoginOut() {
		if (loginOutListener != null) {
			loginOutListener.onSDKLoginOutListener();
		}
	}

	public void pay(Activity activity, String name, String desc, int price, String orderId, String custom, OnPayFinishedListener listener) {
		Log.i(TAG, "pay " + orderId + " " + name + " " + price + " " + custom);
		listener.onPayResult(new PayResult(PayResult.NOT_PAID, orderId));
	}
}
