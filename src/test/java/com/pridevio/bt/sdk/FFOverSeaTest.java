/*
 * Drives GameActivity on the FFOverSea platform and checks two outputs: the messages the engine
 * receives and the lines FFSDKWrap logs. Most tests launch through PlatformTest.Launch, which
 * clears the startup messages. The init test instead keeps them.
 */
package com.pridevio.bt.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ffsdk.wrap.FFSDKWrap;
import com.pridevio.bt.GameActivity;
import com.pridevio.bt.GameHost;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class FFOverSeaTest extends PlatformTest {
	static final String PLATFORM = "platformSDK_FFOverSea";

	@Test
	public void initIsTrackedReportedAndReplayed() {
		// GameHost.Launch keeps the message sent during startup, so init at create and init on
		// request give two identical messages.
		GameActivity game = GameHost.Launch(PLATFORM).get();
		game.DoInit();
		assertEquals(asList("DoInit true ", "DoInit true "), Messages());
		assertEquals(asList("onTrackEventAF custom_launch_game {custom_launch_game=1}",
				"onTrackEventAF custom_sdk_init_start {custom_sdk_init_start=1}",
				"onTrackEventAF custom_sdk_init_success {custom_sdk_init_success=1}"), Logs("FFSDKWrap"));
	}

	@Test
	public void loginRepeatedWithinASecondIsDropped() throws Exception {
		GameActivity game = Launch(PLATFORM);
		game.Login("");
		// The second call comes straight after the first, so only one login message may reach the
		// engine. FFSDKWrap numbers users from 10001 upward, so uid is above zero.
		game.Login("");
		List<String> messages = Messages();
		assertEquals(1, messages.size());
		JSONObject user = new JSONObject(messages.get(0).substring("Login true ".length()));
		assertTrue(user.getInt("uid") > 0);
		assertTrue(!user.getString("token").isEmpty());
	}

	@Test
	public void accountSwitchInTheSdkLogsTheGameOut() {
		Launch(PLATFORM);
		// callBack holds the callback the adapter passed to initSdk at launch, so this fires an
		// account switch as if it came from the SDK.
		FFSDKWrap.callBack.onSwitchAccount();
		assertEquals(asList("Logout true {}"), Messages());
	}

	@Test
	public void payNeedsTheProductIdAndSendsTheCount() {
		GameActivity game = Launch(PLATFORM);
		int before = Logs("FFSDKWrap").size();
		// Renaming the productid key removes the product id. An unchanged FFSDKWrap log count
		// shows pay was never called.
		game.Pay(PAY.replace("productid", "noProduct"));
		assertEquals(before, Logs("FFSDKWrap").size());
		game.Pay(PAY);
		List<String> logs = Logs("FFSDKWrap");
		// gem60 comes from productid, the 60 from Count, role, server and vip from their PAY
		// fields, and ext from CustomParam. No engine message follows a payment.
		assertTrue(logs.get(logs.size() - 1).matches("pay order=\\d+ product=gem60 COIN x60 Gem .*role=r9/Ann lv12 server=3/S3 vip=2 ext=c"));
		assertEquals(asList(), Messages());
	}

	@Test
	public void roleReportMapsTheEventType() {
		Launch(PLATFORM).UploadUserData(ROLE);
		List<String> logs = Logs("FFSDKWrap");
		assertEquals("submitExtendData type=4 server=3/S3 role=r9/Ann lv12 coin=100", logs.get(logs.size() - 1));
	}

	@Test
	public void eventCountPairsOnlyAsManyKeysAsValues() {
		GameActivity game = Launch(PLATFORM);
		// Two keys but one value, so the event carries only a=7.
		game.ExecCmd("eventCount", "{\"name\":\"buy\",\"keys\":[\"a\",\"b\"],\"values\":[7]}");
		game.ExecCmd("hide_start_splash", "");
		List<String> logs = Logs("FFSDKWrap");
		assertEquals(asList("onTrackEventAF buy {a=7}",
				"onTrackEventAF custom_flash_screen_close {custom_flash_screen_close=1}"), logs.subList(logs.size() - 2, logs.size()));
	}

	@Test
	public void backKeyAsksTheGameToExit() {
		Back(Launch(PLATFORM));
		assertEquals(asList("Exit true "), Messages());
	}
}
