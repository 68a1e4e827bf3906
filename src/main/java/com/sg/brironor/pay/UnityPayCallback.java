package com.sg.brironor.pay;

/**
 * The game's pay callback; SGUnity hands it to the pay class unchanged.
 */
public interface UnityPayCallback extends PayCallback {
}
