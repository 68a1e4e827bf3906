/*
 * The outcome of one purchase, keyed by the index the game passed.
 */
package com.sg.brironor.pay;

public interface PayCallback {
	void paySuccess(int payIndex);
	void payFail(int payIndex, String errorCode);
	void payCancel(int payIndex);
}
