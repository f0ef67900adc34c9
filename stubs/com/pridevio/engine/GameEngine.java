/*
 * Stand-in for the game engine, which is not rebuilt: it receives the messages that
 * GameActivity.DoCallBack hands on, prints each one on a line and keeps them in order.
 */
package com.pridevio.engine;

import java.util.ArrayList;
import java.util.List;

public class GameEngine {
	public static final List<String> Messages = new ArrayList<>();

	public static void OnSDKCallBack(String funcName, boolean isSuccess, String param) {
		String message = funcName + " " + isSuccess + " " + param;
		Messages.add(message);
		System.out.println(message);
	}
}
