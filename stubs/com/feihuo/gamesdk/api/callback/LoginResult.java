/* Stand-in for the FeiHuo SDK's login result: code 0 is a signed-in user. */
package com.feihuo.gamesdk.api.callback;

public class LoginResult {
	private final int code;
	private final String userId;
	private final String token;

	public LoginResult(int code, String userId, String token) {
		this.code = code;
		this.userId = userId;
		this.token = token;
	}

	public int getCode() {
		return code;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
