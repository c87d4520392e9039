/*
 * A callback contract that reports either success with a model String, or failure with a response
 * code and message.
 */
package com.velbetix.openplayer.http.network;

import com.velbetix.foundationmoudle.net.NetMessage;

public interface IRetrofitListener {
    void onSuccess(NetMessage netMessage, String model);
    void onFailure(NetMessage netMessage, int responseCode, String failMsg);
}
