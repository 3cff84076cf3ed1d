/*
 * Game-side listener for initialisation success; it declares no failure callback.
 */
package com.fenvoria;

/**
 * 初始化回调，由游戏实现
 */
public interface InitNotifier {

    void onSuccess();
}
