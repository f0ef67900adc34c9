/* Stand-in for the WanXin wrapper's result callback: a result code and its data. */
package com.pridevio.wanxinSdkWrap;

import org.json.JSONObject;

public interface IJcallBackWrap {
	void onFinished(int code, JSONObject json);
}
