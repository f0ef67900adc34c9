/*
 * Checks the adapter GameActivity gets with no platform override and with an unlisted name; in
 * both cases it answers requests at once.
 */
package com.pridevio.bt.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.pridevio.bt.GameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class NoneTest extends PlatformTest {
	@Test
	public void manifestPlatformAnswersInitLoginLogoutAtOnce() {
		// Null leaves the manifest's own platformSDK in place.
		GameActivity game = Launch(null);
		game.DoInit();
		game.Login("");
		game.Logout("");
		assertEquals(asList("DoInit true ", "Login true {}", "Logout true {}"), Messages());
	}

	@Test
	public void unlistedPlatformFallsToNone() {
		// An unlisted name gets the same immediate {} login as no platform.
		GameActivity game = Launch("platformSDK_TanWan");
		game.Login("");
		assertEquals(asList("Login true {}"), Messages());
	}

	@Test
	public void backKeyAsksTheGameToExit() {
		GameActivity game = Launch(null);
		Back(game);
		assertEquals(asList("Exit true "), Messages());
		// Back only sends Exit; the Activity keeps running.
		assertFalse(game.isFinishing());
	}

	@Test
	public void forceExitFinishesAndKills() {
		GameActivity game = Launch(null);
		game.ExecCmd("forceExit", "");
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
