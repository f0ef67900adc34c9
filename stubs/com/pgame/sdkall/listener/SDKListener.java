/* Stand-in for the QianYou SDK's result listener; errorCode 0 is success. */
package com.pgame.sdkall.listener;

public interface SDKListener {
	void onInit(int errorCode);

	void onLogin(Object data, int errorCode);

	void onLogout(int errorCode);

	void onPay(int errorCode);

	void onExit(int errorCode);
}
