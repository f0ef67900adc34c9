/*
 * The Activity the host starts. It creates the platform adapter through SDKCreateor, forwards the
 * Activity's events to it, passes the game's requests (DoInit, Login, Logout, Pay,
 * UploadUserData, ExecCmd) on to it, and hands every result to the game engine in DoCallBack.
 */
package com.pridevio.bt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pridevio.bt.sdk.SDKCreateor;
import com.pridevio.bt.sdk.SDKInterface;
import com.pridevio.engine.GameEngine;

/**
 * Every forwarding method below assumes m_SDK was set in attachBaseContext, which the framework
 * runs before onCreate and before any other event handled here.
 */
public class GameActivity extends Activity implements SDKInterface.Callbacks {
	/**
	 * These static handles are how Tools and SDK_None reach the running game; each new
	 * GameActivity overwrites them when its attachBaseContext runs.
	 */
	public static GameActivity InstanceceActivity;
	public static Context InstanceceContext;
	SDKInterface m_SDK;

	@Override
	protected void attachBaseContext(Context base) {
		// Both handles are set before the adapter is created. Only base can serve package-manager
		// calls at this point, because the Activity's own context works only after
		// super.attachBaseContext. So Tools.GetApplicationMetaData reads base until the last line
		// swaps in the Activity.
		InstanceceActivity = this;
		InstanceceContext = base;
		m_SDK = SDKCreateor.CreateSDKInstnace();
		// The adapter may wrap base; a null answer, which SDK_None gives, keeps base as it is.
		Context context = m_SDK.attachBaseContext(base);
		super.attachBaseContext(context == null ? base : context);
		InstanceceContext = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Callbacks must be in place before the adapter's onCreate, since SDK_None.onCreate calls
		// InitSuccess on them at once and would throw on a null field.
		m_SDK.SetCallbacks(this);
		m_SDK.onCreate(savedInstanceState);
	}

	@Override
	public void InitSuccess() {
		// This only logs; the engine learns of init only through a DoInit message sent via
		// DoCallBack.
		Tools.Logger("InitSuccess");
	}

	/** Hands one result to the game engine. */
	public void DoCallBack(String funcName, boolean isSuccess, String param) {
		GameEngine.OnSDKCallBack(funcName, isSuccess, param);
	}

	public void DoInit() {
		m_SDK.DoInit();
	}

	public void Login(String param) {
		m_SDK.Login(param);
	}

	public void Logout(String param) {
		m_SDK.Logout(param);
	}

	public void Pay(String param) {
		m_SDK.Pay(param);
	}

	public String UploadUserData(String param) {
		return m_SDK.UploadUserData(param);
	}

	/**
	 * UploadUserData and ExecCmd return whatever the adapter returns, and SDK_None returns null
	 * for both.
	 */
	public String ExecCmd(String cmdType, String param) {
		return m_SDK.ExecCmd(cmdType, param);
	}

	@Override
	protected void onStart() {
		// Each lifecycle call runs the framework's own handling first and the adapter's after it.
		super.onStart();
		m_SDK.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		m_SDK.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_SDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_SDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		m_SDK.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_SDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		m_SDK.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		m_SDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		m_SDK.onConfigurationChanged(newConfig);
	}

	/** The back key belongs to the adapter's exit flow, so it never finishes the Activity here. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The operands are evaluated left to right. A key the adapter consumes never reaches
		// super. Back is then reported as handled without super, so the default finish never runs.
		// Any other key falls through to super. SDK_None returns false after sending Exit, so back
		// yields true through the second operand.
		return m_SDK.onKeyDown(keyCode, event) || keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The adapter only observes the touch; its answer is ignored and normal dispatch decides
		// the result.
		m_SDK.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		m_SDK.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the Activity finishes here only if the adapter
		// makes it; SDK_None does nothing.
		m_SDK.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		m_SDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		m_SDK.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		m_SDK.onSaveInstanceState(outState);
	}
}
