/* Stand-in for the FeiHuo SDK's login listener. */
package com.feihuo.gamesdk.api.callback;

public interface OnLoginFinishedListener {
	void OnLoginFinishedListener(LoginResult loginresult);
}
