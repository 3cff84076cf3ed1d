/*
 * Keeps the game's init, login and pay listeners in one shared instance so that SDK code can reach
 * them later. Each setter replaces the earlier listener, and each getter returns null until its
 * setter has run, so the game registers listeners before starting init, login or pay.
 */
package com.fenvoria;

/**
 * 保存游戏传入的回调
 */
public class KunYouNotifier {

    private static KunYouNotifier instance;

    public static KunYouNotifier getInstance() {
        // The first call creates the instance, and every later call returns that same one.
        if (instance == null) instance = new KunYouNotifier();
        return instance;
    }

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private PayNotifier payNotifier;

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }
}
