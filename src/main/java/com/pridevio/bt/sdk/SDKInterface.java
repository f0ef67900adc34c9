/*
 * The contract between GameActivity and a platform adapter: the game's requests, the Activity
 * events GameActivity forwards, and Callbacks through which an adapter tells the host that init
 * has succeeded.
 */
package com.pridevio.bt.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface SDKInterface {
	interface Callbacks {
		void InitSuccess();
	}

	void SetCallbacks(Callbacks callbacks);

	void Login(String param);

	void DoInit();

	void Pay(String param);

	void Logout(String param);

	String UploadUserData(String param);

	String ExecCmd(String cmdType, String param);

	void onCreate(Bundle savedInstanceState);

	void onResume();

	void onPause();

	void onStart();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);

	boolean onKeyDown(int keyCode, KeyEvent event);

	/** Returns the context to attach in place of base, or null to keep base. */
	Context attachBaseContext(Context base);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void dispatchTouchEvent(MotionEvent event);

	void onWindowFocusChanged(boolean hasFocus);

	void onBackPressed();

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onSaveInstanceState(Bundle outState);
}
