/* Stand-in for the FeiHuo SDK's payment listener. */
package com.feihuo.gamesdk.api.callback;

public interface OnPayFinishedListener {
	void onPayResult(PayResult payresult);
}
