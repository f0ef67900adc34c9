/* Stand-in for the FeiHuo SDK's listener for a logout on the SDK's side. */
package com.feihuo.gamesdk.api.callback;

public interface OnSDKLoginOutListener {
	void onSDKLoginOutListener();
}
