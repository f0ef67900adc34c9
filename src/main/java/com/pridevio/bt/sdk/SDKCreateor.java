/*
 * Picks the SDKInterface implementation for the current build by reading the platform name from
 * Tools and returning a fresh instance of the matching class, with SDK_None as the fallback.
 */
package com.pridevio.bt.sdk;

import com.pridevio.bt.Tools;

public class SDKCreateor {
	//父类依赖接口（SDKInterface） 返回SDK对象
	public static SDKInterface  CreateSDKInstnace(){
		String platformSDK = Tools.GetCurrentPlatformName();
		Tools.Logger("platformSDK:" + platformSDK);
		// Names must match exactly, case included; any name not listed falls through to SDK_None,
		// and a null name would make the String switch throw a NullPointerException.
		switch (platformSDK){
		case "platformSDK_QianYou":return new SDK_QianYou();
		case "platformSDK_FeiHuo":return new SDK_FeiHuo();
		case "platformSDK_WanXin":return new SDK_WanXin();
		case "platformSDK_FFOverSea":return new SDK_FFOverSea();
		}
		return new SDK_None();
	}
}
