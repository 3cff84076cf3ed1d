/*
 * Account calls of a channel: login, whose outcome reaches LoginNotifier in the tests, reading the
 * signed-in ChannelUser, role reporting, real-name check, game start and logout.
 */
package com.fenvoria.sdkadapter;

import android.app.Activity;

import com.fenvoria.entity.ChannelUser;
import com.fenvoria.entity.RoleInfo;

public interface IUserAdapter {

    void login(Activity activity);

    ChannelUser getChannelUser(Activity activity);

    void setRole(Activity activity, RoleInfo roleInfo, boolean isCreateRole);

    void realNameVerify(Activity activity);

    void gameStart(Activity activity);

    void logout(Activity activity);
}
