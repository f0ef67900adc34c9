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
		case "platformSDK_ChuangYue_ZiXiao":return new SDK_ChuangYue_ZiXiao();
		case "platformSDK_FeiHuo":return new SDK_FeiHuo();
		case "platformSDK_MengQu":return new SDK_MengQu();
		case "platformSDK_ShouQu":return new SDK_ShouQu();
		case "platformSDK_TanWan":return new SDK_TanWan();
		case "platformSDK_WanXin":return new SDK_WanXin();
		case "platformSDK_ChuangYue":return new SDK_ChuangYue();
		case "platformSDK_KongMing":return new SDK_KongMing();
		case "platformSDK_1377":return new SDK_1377();
		case "platformSDK_9377":return new SDK_9377();
		case "platformSDK_FFOverSea":return new SDK_FFOverSea();
		case "platformSDK_TanWanFaXing":return new SDK_TanWanFaXing();
		case "platformSDK_BingCheng":return new SDK_BingCheng();
		case "platformSDK_37wan":return new SDK_37Wan();
		case "platformSDK_MeiAn":return new SDK_MeiAn();
		case "platformSDK_BingGuo":return new SDK_BingGuo();
		case "platformSDK_TanWanFaXing_New":return new SDK_TanWan_FaXing_new();
		}
		return new SDK_None();
	}
}
