/*
 * Runs channel login through MiCommplatform and keeps the resulting account in one ChannelUser.
 * login records user consent and starts miLogin. On success it copies the uid and session into
 * that object and passes it, with the shared login notifier, to Connect for server verification;
 * other codes go straight to the notifier. Because the factory returns the single instance,
 * getChannelUser hands back the same object that later logins overwrite.
 */
package com.fenvoria.sdkadapter.xiaomi;

import android.app.Activity;
import android.util.Log;

import com.fenvoria.KunYouNotifier;
import com.fenvoria.entity.ChannelUser;
import com.fenvoria.entity.RoleInfo;
import com.fenvoria.net.Connect;
import com.fenvoria.sdkadapter.IUserAdapter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class UserAdapter implements IUserAdapter {
    private static UserAdapter instance;

    /**
     * Creates the instance on the first call and returns it afterwards, so every caller shares one
     * channelUser.
     */
    static UserAdapter getInstance() {
        if (instance == null) {
            instance = new UserAdapter();
        }
        return instance;
    }

    private static final String TAG = "UserAdapter.xiaomi";
    /**
     * This object is never replaced; each successful login overwrites its user id and token in
     * place.
     */
    private ChannelUser channelUser = new ChannelUser();


    @Override
    public void login(final Activity activity) {
        Log.i(TAG,"login called");
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                Log.i(TAG,"finishLoginProcess"+Integer.toString(code));
                // Only code 0 reaches server verification. -12 is reported as a cancel, and
                // -18006, -102 and any other code as failures that carry the code as the second
                // argument.
                if(code == 0) {
                    // 获取用户UID和session，并请求服务器验证
                    String uid = miAccountInfo.getUid();
                    String session = miAccountInfo.getSessionId();
                    channelUser.setUserId(uid);
                    channelUser.setToken(session);

                    Log.d(TAG, "uid:" + uid);
                    Connect.getInstance().login(activity, channelUser, KunYouNotifier.getInstance().getLoginNotifier());

                }
                else if(-18006 == code){
                    KunYouNotifier.getInstance().getLoginNotifier().onFailed("正在登陆 #", String.valueOf(code));
                }
                else if(-102 == code){
                    Log.i(TAG,"login failed");
                    KunYouNotifier.getInstance().getLoginNotifier().onFailed("登陆失败 #", String.valueOf(code));
                }
                else if(-12 == code){
                    Log.i(TAG,"login cancel");
                    KunYouNotifier.getInstance().getLoginNotifier().onCancel();
                }
                else{
                    Log.i(TAG,"login failed");
                    KunYouNotifier.getInstance().getLoginNotifier().onFailed("登陆失败，未知状态 #", String.valueOf(code));
                }
            }
        });
    }

    @Override
    public ChannelUser getChannelUser(Activity activity) {
        return channelUser;
    }

    @Override
    public void setRole(Activity activity, RoleInfo roleInfo, boolean isCreateRole) {
        // Only logs the role; no role data is sent to the channel.
        Log.d(TAG,"setRole called"+roleInfo.toString());

    }

    @Override
    public void realNameVerify(Activity activity) {
        Log.d(TAG,"realNameVerify called");

    }

    @Override
    public void gameStart(Activity activity) {

    }

    @Override
    public void logout(Activity activity) {

    }

}
