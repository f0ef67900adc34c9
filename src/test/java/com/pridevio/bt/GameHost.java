/*
 * Starts GameActivity under Robolectric, as the host does, for the platform named by -Dplatform
 * (the manifest's when empty), and plays the game engine's part: it reads the engine's calls from
 * standard input, one per line, while the GameEngine stand-in prints each DoCallBack message.
 * Calls: DoInit, Login, Logout, Pay {json}, UploadUserData {json}, ExecCmd cmd param, back,
 * yes and no (buttons of the dialog on screen), pause, resume, stop, start, restart, destroy.
 */
package com.pridevio.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GameHost.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Sets the manifest's platformSDK to platform unless it is empty, then starts GameActivity. */
	public static ActivityController<GameActivity> Launch(String platform) {
		if (platform != null && !platform.isEmpty()) {
			Context app = RuntimeEnvironment.getApplication();
			shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
					.applicationInfo.metaData.putString("platformSDK", platform);
		}
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.err;
		ActivityController<GameActivity> controller = Launch(System.getProperty("platform"));
		GameActivity game = controller.get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !ShadowProcess.wasKilled(Process.myPid()) && (line = in.readLine()) != null; ) {
			String[] call = line.trim().split(" ", 2);
			String param = call.length > 1 ? call[1] : "";
			switch (call[0]) {
			case "DoInit": game.DoInit(); break;
			case "Login": game.Login(param); break;
			case "Logout": game.Logout(param); break;
			case "Pay": game.Pay(param); break;
			case "UploadUserData": game.UploadUserData(param); break;
			case "ExecCmd":
				String[] cmd = param.split(" ", 2);
				game.ExecCmd(cmd[0], cmd.length > 1 ? cmd[1] : "");
				break;
			case "back":
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;
			case "yes":
			case "no":
				AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				if (dialog != null) dialog.getButton(call[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); break;
			case "stop": controller.stop(); break;
			case "start": controller.start(); break;
			case "restart": controller.restart(); break;
			case "destroy": controller.destroy(); break;
			default: System.err.println("unknown call: " + line);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (ShadowProcess.wasKilled(Process.myPid())) {
			System.err.println("game process killed");
		}
	}
}
