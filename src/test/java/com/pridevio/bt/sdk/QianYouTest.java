/*
 * Drives GameActivity on the QianYou platform. It checks engine messages, the QYManager lines for
 * pay and role reports, and how back and forceExit end the game.
 */
package com.pridevio.bt.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.GameHost;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class QianYouTest extends PlatformTest {
	static final String PLATFORM = "platformSDK_QianYou";

	@Test
	public void initIsReportedOnceAndReplayedOnRequest() {
		// GameHost.Launch keeps the startup message, so init at create and init on request give
		// two.
		GameActivity game = GameHost.Launch(PLATFORM).get();
		game.DoInit();
		assertEquals(asList("DoInit true ", "DoInit true "), Messages());
	}

	@Test
	public void loginSendsTheSdkUser() throws Exception {
		Launch(PLATFORM).Login("");
		List<String> messages = Messages();
		assertTrue(messages.get(0).startsWith("Login true "));
		JSONObject user = new JSONObject(messages.get(0).substring("Login true ".length()));
		// The login message carries the SDK user: a uid starting with qy, platformId 1 and a
		// non-empty sign.
		assertTrue(user.getString("uid").startsWith("qy"));
		assertEquals(1, user.getInt("platformId"));
		assertFalse(user.getString("sign").isEmpty());
	}

	@Test
	public void logoutReachesTheGameThroughTheSdkListener() {
		Launch(PLATFORM).Logout("");
		assertEquals(asList("Logout true {}"), Messages());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndReportsNothing() {
		Launch(PLATFORM).Pay(PAY);
		// Item id, ItemName, Amount as money and Ratio as rate appear in the pay line; no engine
		// message follows.
		assertTrue(Logs("QYManager").stream().anyMatch(log -> log.startsWith("pay ") && log.contains(" g1 Gem money=6 rate=10 ")));
		assertEquals(asList(), Messages());
	}

	@Test
	public void roleReportCarriesTheEventType() {
		GameActivity game = Launch(PLATFORM);
		game.UploadUserData(ROLE);
		game.UploadUserData(ROLE.replace("levelUp", "createRole"));
		// This report lacks job and is not passed on. So three reports leave two lines: levelUp as
		// type 2 and createRole as type 0.
		game.UploadUserData(ROLE.replace("\"job\":1,", ""));
		List<String> logs = Logs("QYManager");
		assertEquals(2, logs.size());
		assertTrue(logs.get(0).startsWith("sdkRoleInfo type=2 role=r9/Ann level=12 server=3/S3"));
		assertTrue(logs.get(1).startsWith("sdkRoleInfo type=0 "));
	}

	@Test
	public void backKeyEndsTheGameThroughTheSdkExit() {
		GameActivity game = Launch(PLATFORM);
		Back(game);
		// Back ends the game by killing the process without finishing the Activity.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(game.isFinishing());
	}

	@Test
	public void forceExitKills() {
		Launch(PLATFORM).ExecCmd("forceExit", "");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
