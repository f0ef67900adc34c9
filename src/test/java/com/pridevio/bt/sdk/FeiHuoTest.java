/*
 * Drives GameActivity on the FeiHuo platform, checking engine messages, the pay line FeiHuoGameApi
 * logs and the exit dialog.
 */
package com.pridevio.bt.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.GameHost;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class FeiHuoTest extends PlatformTest {
	static final String PLATFORM = "platformSDK_FeiHuo";

	@Test
	public void initSucceedsOnCreateAndIsRepeatedOnRequest() {
		// Unlike PlatformTest.Launch, this keeps the startup message, so init at create and init
		// on request give two.
		GameActivity game = GameHost.Launch(PLATFORM).get();
		game.DoInit();
		assertEquals(asList("DoInit true ", "DoInit true "), Messages());
	}

	@Test
	public void loginSendsTheUserOfTheManifestAppid() throws Exception {
		Launch(PLATFORM).Login("");
		List<String> messages = Messages();
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).startsWith("Login true "));
		JSONObject user = new JSONObject(messages.get(0).substring("Login true ".length()));
		// FeiHuoGameApi builds uids as appid_n, so the prefix shows the adapter initialised it
		// with app id 10001.
		assertTrue(user.getString("uid").startsWith("10001_"));
		assertTrue(!user.getString("token").isEmpty());
	}

	@Test
	public void logoutReachesTheGameThroughTheSdkListener() {
		// FeiHuoGameApi.doLoginOut only fires the registered listener, so this message shows the
		// adapter registered one.
		Launch(PLATFORM).Logout("");
		assertEquals(asList("Logout true {}"), Messages());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndReportsNothing() {
		Launch(PLATFORM).Pay(PAY);
		// The pay line holds name, price and custom; Gem, 6 and c come from ItemName, Amount and
		// CustomParam. The answer is NOT_PAID, and no engine message follows.
		assertTrue(Logs("FeiHuoGameApi").stream().anyMatch(log -> log.startsWith("pay ") && log.contains(" Gem 6 c")));
		assertEquals(asList(), Messages());
	}

	@Test
	public void backKeyExitsOnlyWhenConfirmed() {
		GameActivity game = Launch(PLATFORM);
		Back(game);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancelling the dialog sends nothing; a second back followed by the positive button sends
		// Exit.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(asList(), Messages());
		Back(game);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(asList("Exit true "), Messages());
	}

	@Test
	public void forceExitFinishesAndKills() {
		GameActivity game = Launch(PLATFORM);
		game.ExecCmd("forceExit", "");
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
