/*
 * Game-side payment listener; every outcome names the game's cpOrderId, and success also gets the
 * SDK order id.
 */
package com.fenvoria;

/**
 * 支付回调，由游戏实现
 */
public interface PayNotifier {

    void onSuccess(String cpOrderId, String sdkOrderId, String extrasParams);

    void onCancel(String cpOrderId, String message);

    void onFailed(String cpOrderId, String message, String trace);
}
