/*
 * The player's answer to an exit prompt: leave the game or stay.
 */
package com.sg.brironor.pay;

public interface ExitCallback {
	void exit();
	void cancel();
}
