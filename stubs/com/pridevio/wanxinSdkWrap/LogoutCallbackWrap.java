/* Stand-in for the WanXin wrapper's callback for a logout on the SDK's side. */
package com.pridevio.wanxinSdkWrap;

public interface LogoutCallbackWrap {
	void logout();
}
