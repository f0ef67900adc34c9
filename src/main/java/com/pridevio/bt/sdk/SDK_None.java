/*
 * The adapter for a build with no platform SDK: init, login and logout succeed at once through
 * GameActivity.DoCallBack, the back key asks the game to exit and forceExit exits.
 */
package com.pridevio.bt.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.Tools;

/**
 * Every answer goes synchronously through GameActivity.InstanceceActivity, so a GameActivity must
 * have run attachBaseContext before any request arrives.
 */
public class SDK_None implements SDKInterface {
	/**
	 * SetCallbacks fills this, and GameActivity calls it before onCreate; onCreate uses the field
	 * without a null check.
	 */
	SDKInterface.Callbacks scb;

	@Override
	public void Login(String param) {
		// The param is ignored and an empty JSON object is sent as the user; DoInit below sends an
		// empty param.
		GameActivity.InstanceceActivity.DoCallBack("Login",true,"{}");
	}

	@Override
	public void DoInit() {
		GameActivity.InstanceceActivity.DoCallBack("DoInit",true,"");
	}

	@Override
	public void Pay(String param) {

	}

	@Override
	public void Logout(String param) {
		GameActivity.InstanceceActivity.DoCallBack("Logout",true,"{}");
	}

	@Override
	public String UploadUserData(String param) {
		return null;
	}

	@Override
	public String ExecCmd(String cmdType, String param) {
		// Only forceExit has an effect: it finishes the Activity and kills the process. Any other
		// command leaves the switch and yields null. A null cmdType throws, as any switch on a
		// null String does.
		switch (cmdType){
		case "forceExit":
			Tools.ExitGame();
			break;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Init is reported as soon as the Activity is created, before the game calls DoInit.
		scb.InitSuccess();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back only asks the game to exit. Returning false leaves GameActivity.onKeyDown to
			// consume the key through its own back check, so the Activity keeps running.
			GameActivity.InstanceceActivity.DoCallBack("Exit",true,"");
		}
		return false;
	}

	@Override
	public void SetCallbacks(Callbacks callbacks) {
		this.scb = callbacks;
	}

	@Override
	public Context attachBaseContext(Context base) {
		// Null tells GameActivity to attach base unchanged.
		return null;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void dispatchTouchEvent(MotionEvent event) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}
}
