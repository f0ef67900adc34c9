/*
 * Helpers shared by GameActivity and the adapters: application meta-data from the manifest,
 * logging, and ending the game.
 */
package com.pridevio.bt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

public class Tools {
	public static final String TAG = "pridevio";

	/** The manifest's platformSDK meta-data, which SDKCreateor switches on. */
	public static String GetCurrentPlatformName() {
		return GetApplicationMetaData("platformSDK");
	}

	public static void Logger(String msg) {
		Log.d(TAG, msg);
	}

	/** The application meta-data value under key as text, or null when it is absent. */
	public static String GetApplicationMetaData(String key) {
		try {
			Context context = GameActivity.InstanceceContext;
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			Logger(e.toString());
			return null;
		}
	}

	public static void KillGame() {
		Process.killProcess(Process.myPid());
	}

	public static void ExitGame() {
		GameActivity.InstanceceActivity.finish();
		KillGame();
	}
}
