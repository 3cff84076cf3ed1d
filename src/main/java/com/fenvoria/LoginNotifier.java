/*
 * Game-side listener for the login outcome: success with the user, cancel, or failure.
 */
package com.fenvoria;

import com.fenvoria.entity.ChannelUser;

/**
 * 登陆回调，由游戏实现
 */
public interface LoginNotifier {

    void onSuccess(ChannelUser channelUser);

    void onCancel();

    void onFailed(String message, String code);
}
