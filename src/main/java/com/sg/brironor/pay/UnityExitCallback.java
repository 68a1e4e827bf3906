package com.sg.brironor.pay;

/**
 * The game's exit callback; SGUnity hands it to the pay class unchanged.
 */
public interface UnityExitCallback extends ExitCallback {
}
