/*
 * Stand-in for Xiaomi's game-center SDK (sign-in, payment, exit dialog), which no registry
 * here serves. It shows no screen and calls the listener at once with a plain answer:
 * miLogin gives code 0 with the account that a caller set, or -102 when none was set;
 * miUniPay answers unpaid (-18003); miAppExit answers 10001 (the player confirms).
 * Only a test's or the example's own call sets other answers.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static MiCommplatform instance;

    public static MiCommplatform getInstance() {
        if (instance == null) instance = new MiCommplatform();
        return instance;
    }

    private MiAccountInfo account;
    private int loginCode = 0;
    private int payCode = -18003;
    private int exitCode = 10001;

    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode != 0 ? loginCode : account == null ? -102 : 0;
        listener.finishLoginProcess(code, code == 0 ? account : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo miBuyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
