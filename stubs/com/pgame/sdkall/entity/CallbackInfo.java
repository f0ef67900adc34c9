/* Stand-in for the QianYou SDK's login data. */
package com.pgame.sdkall.entity;

public class CallbackInfo {
	public String userId;
	public int platformId;
	public long timestamp;
	public String sign;
}
