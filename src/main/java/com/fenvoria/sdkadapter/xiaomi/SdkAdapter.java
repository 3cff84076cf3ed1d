/*
 * Implements the channel SDK lifecycle. init makes no SDK call and only reports success to the
 * init notifier, while exit hands control to the MiCommplatform exit flow.
 */
package com.fenvoria.sdkadapter.xiaomi;

import android.app.Activity;
import android.util.Log;

import com.fenvoria.KunYouNotifier;
import com.fenvoria.sdkadapter.ISdkAdapter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class SdkAdapter implements ISdkAdapter {
    @Override
    public void init(Activity activity) {
        // When no init notifier is registered, init does nothing and reports nothing.
        if (KunYouNotifier.getInstance().getInitNotifier() != null) {
            KunYouNotifier.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public void exit(final Activity activity) {
        // The listener finishes this same activity, which is why the parameter is final.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.e("SdkAdapter.xiaomi","exit"+code);
                // Only code 10001 finishes the activity; for any other code the game keeps
                // running.
                if (code == 10001) {
                    // 退出游戏
                    activity.finish();

                }
            }
        });
    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    @Override
    public String getChannelSdkVersion() {
        return null;
    }

    @Override
    public String getSdkSubVersion() {
        return null;
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }
}
