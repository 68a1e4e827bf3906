/*
 * One operator's billing: set up once, then pay, exit and more games.
 */
package com.sg.brironor.pay;

/**
 * 运营商计费：Pay_CMCC、Pay_CUCC
 */
public interface PayInterface {
	void init();
	void pay(int index, PayCallback callback);
	void exitGame(ExitCallback callback);
	void moreGame();
}
