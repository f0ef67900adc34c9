/* What the platform tests share: launching GameActivity, the engine's messages, the SDK logs. */
package com.pridevio.bt.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.pridevio.bt.GameActivity;
import com.pridevio.bt.GameHost;
import com.pridevio.engine.GameEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * GameEngine.Messages and Launched are static, so ClearMessages and DestroyLaunched reset them
 * around every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTest {
	/**
	 * A payment request shared by the platform tests; a test drops a field by renaming its key
	 * with replace, such as productid to noProduct.
	 */
	static final String PAY = "{\"ItemName\":\"Gem\",\"ItemID\":\"g1\",\"zoneId\":\"3\",\"zoneName\":\"S3\",\"CustomParam\":\"c\","
			+ "\"roleId\":\"r9\",\"roleName\":\"Ann\",\"roleLevel\":12,\"Amount\":6,\"Ratio\":10,\"Count\":60,\"vip\":\"2\",\"balance\":100,"
			+ "\"productid\":\"gem60\",\"payCBURL\":\"http://localhost/cb\"}";
	/**
	 * A role report whose _id, levelUp, tests swap for createRole, or which they trim by removing
	 * a field such as job.
	 */
	static final String ROLE = "{\"zoneId\":\"3\",\"zoneName\":\"S3\",\"roleId\":\"r9\",\"roleName\":\"Ann\",\"roleLevel\":\"12\","
			+ "\"balance\":\"100\",\"partyName\":\"P\",\"vip\":2,\"createTime\":\"1700000000\",\"levelTime\":\"1700000001\","
			+ "\"partyId\":\"p1\",\"partyLevel\":\"1\",\"fightValue\":999,\"job\":1,\"sex\":0,\"bangZhu\":0,\"_id\":\"levelUp\"}";

	/** The activities that Launch started in this test; each is destroyed after it. */
	static final List<ActivityController<GameActivity>> Launched = new ArrayList<>();

	@Before
	public void ClearMessages() {
		GameEngine.Messages.clear();
	}

	@After
	public void DestroyLaunched() {
		// Each launched Activity is destroyed, which runs its adapter's onDestroy. The list is
		// then emptied so no controller is destroyed twice.
		Launched.forEach(ActivityController::destroy);
		Launched.clear();
	}

	/** Starts GameActivity for platform and returns it with the engine's messages cleared. */
	static GameActivity Launch(String platform) {
		Launched.add(GameHost.Launch(platform));
		GameActivity game = Launched.get(Launched.size() - 1).get();
		// Clearing after setup drops what the adapter sent during startup, such as an init
		// message, so a test sees only replies to its own calls.
		GameEngine.Messages.clear();
		return game;
	}

	/** The engine's messages so far, and clears them. */
	static List<String> Messages() {
		// Tasks posted to the main looper run first, so callbacks an adapter posts are counted
		// too.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>(GameEngine.Messages);
		GameEngine.Messages.clear();
		return messages;
	}

	static List<String> Logs(String tag) {
		// Every message logged under tag so far, oldest first. Unlike Messages it clears nothing,
		// so tests compare counts or take the last lines.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	static void Back(GameActivity game) {
		// Only a key-down event is dispatched, which reaches GameActivity.onKeyDown.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
