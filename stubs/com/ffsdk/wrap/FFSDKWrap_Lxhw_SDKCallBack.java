/* Stand-in for the FF overseas SDK's callback type: the SDK's results reach the game through it. */
package com.ffsdk.wrap;

public interface FFSDKWrap_Lxhw_SDKCallBack {
	void onInitResult(boolean isSuccess);

	void onLoginResult(FFSDKWrap_Lxhw_XUserInfo userInfo);

	void onSwitchAccount();

	void onBindResult(boolean isSuccess);

	void onDianzanResult(boolean isSuccess);

	void onPingFenResult(boolean isSuccess);

	void onShareResult(boolean isSuccess);
}
