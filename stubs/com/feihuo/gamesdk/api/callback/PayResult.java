/* Stand-in for the FeiHuo SDK's payment result; the stand-in never reports a purchase as paid. */
package com.feihuo.gamesdk.api.callback;

public class PayResult {
	public static final int NOT_PAID = 1;
	public final int code;
	public final String orderId;

	public PayResult(int code, String orderId) {
		this.code = code;
		this.orderId = orderId;
	}
}
