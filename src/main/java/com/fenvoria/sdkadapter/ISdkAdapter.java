/*
 * Channel-level calls: init, exit, update check, version strings, and whether an exit dialog
 * shows.
 */
package com.fenvoria.sdkadapter;

import android.app.Activity;

public interface ISdkAdapter {

    void init(Activity activity);

    void exit(Activity activity);

    void checkUpdate(Activity activity);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    boolean isShowExitDialog();
}
