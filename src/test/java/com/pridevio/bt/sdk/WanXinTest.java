/*
 * Drives GameActivity on the WanXin platform. WanXinSDKWarpper's public callbacks let tests fire
 * an account switch or a logout from the SDK side. It also checks that a second Activity finishes
 * itself while another lives.
 */
package com.pridevio.bt.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.GameHost;
import com.pridevio.wanxinSdkWrap.WanXinSDKWarpper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class WanXinTest extends PlatformTest {
	static final String PLATFORM = "platformSDK_WanXin";

	@Test
	public void initIsReportedOnceAndReplayedOnRequest() {
		// Adding it to Launched lets @After destroy it. It skips PlatformTest.Launch's clearing,
		// so the startup init message stays and two are expected.
		Launched.add(GameHost.Launch(PLATFORM));
		GameActivity game = Launched.get(0).get();
		game.DoInit();
		assertEquals(asList("DoInit true ", "DoInit true "), Messages());
	}

	@Test
	public void loginAndAccountSwitchSendTheSdkUser() throws Exception {
		Launch(PLATFORM).Login("");
		JSONObject user = new JSONObject(Messages().get(0).substring("Login true ".length()));
		assertTrue(user.getString("userID").startsWith("wx"));
		// A plain login is marked as no switch. A switch from the SDK, fired with code 951,
		// reaches the game as another Login carrying the given user with isSwitchAccount true.
		assertFalse(user.getBoolean("isSwitchAccount"));
		WanXinSDKWarpper.switchingAccountCallback.onFinished(951, new JSONObject("{\"userID\":\"other\"}"));
		assertEquals(asList("Login true {\"userID\":\"other\",\"isSwitchAccount\":true}"), Messages());
	}

	@Test
	public void logoutFromTheGameAndFromTheSdkReachTheGame() {
		Launch(PLATFORM).Logout("");
		WanXinSDKWarpper.logoutCallback.logout();
		// Both the game's logout and the SDK's logout callback give a Logout message, while
		// WanXinSDKWarpper logs one line in all.
		assertEquals(asList("Logout true {}", "Logout true {}"), Messages());
		assertEquals(asList("onBackGameEntranceBefore"), Logs("WanXinSDKWarpper"));
	}

	@Test
	public void payNeedsTheCallbackUrl() {
		GameActivity game = Launch(PLATFORM);
		// With the callback URL key renamed, the adapter makes no SDK call.
		game.Pay(PAY.replace("payCBURL", "noUrl"));
		assertEquals(asList(), Logs("WanXinSDKWarpper"));
		game.Pay(PAY);
		List<String> logs = Logs("WanXinSDKWarpper");
		assertEquals(1, logs.size());
		// notify_url comes from payCBURL and total_fee from Amount.
		assertTrue(logs.get(0).contains("notify_url=http://localhost/cb"));
		assertTrue(logs.get(0).contains("total_fee=6"));
		assertEquals(asList(), Messages());
	}

	@Test
	public void createRoleReportGoesOnToEnterServer() {
		Launch(PLATFORM).UploadUserData(ROLE.replace("levelUp", "createRole"));
		List<String> logs = Logs("WanXinSDKWarpper");
		// createRole gives three SDK calls in order: a 353 report with the role id, the role
		// update, then a 634 report with the level.
		assertEquals(3, logs.size());
		assertTrue(logs.get(0).startsWith("logReport 353 {") && logs.get(0).contains("role_id=r9"));
		assertTrue(logs.get(1).startsWith("updateRoleInfo {"));
		assertTrue(logs.get(2).startsWith("logReport 634 {") && logs.get(2).contains("level=12"));
	}

	@Test
	public void initUserInfoCommandPassesTheUser() {
		Launch(PLATFORM).ExecCmd("initUserInfo", "{\"token\":\"t\",\"userID\":\"u\",\"userName\":\"Ann\"}");
		// The command's JSON is passed on in the order userID, userName, token.
		assertEquals(asList("initUserInfo u Ann t"), Logs("WanXinSDKWarpper"));
	}

	@Test
	public void backKeyEndsTheGame() {
		Back(Launch(PLATFORM));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aSecondActivityFinishesItselfWhileTheFirstLives() {
		Launch(PLATFORM);
		// The second Activity finishes itself while the first lives. After the second is
		// destroyed, a third still finishes because the first is alive. Once the first is
		// destroyed, the fourth stays. The third remains in Launched for @After to destroy.
		assertTrue(Launch(PLATFORM).isFinishing());
		Launched.remove(1).destroy();
		assertTrue(Launch(PLATFORM).isFinishing());
		Launched.remove(0).destroy();
		assertFalse(Launch(PLATFORM).isFinishing());
	}
}
