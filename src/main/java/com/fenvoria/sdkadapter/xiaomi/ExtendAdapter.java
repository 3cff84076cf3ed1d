/*
 * Extension hook for channel-specific functions, and for this channel it supports none:
 * isFunctionSupported is false for every code, callFunction returns null, and the two
 * parameterised call methods do nothing.
 */
package com.fenvoria.sdkadapter.xiaomi;

import android.app.Activity;

import com.fenvoria.ICallBack;
import com.fenvoria.sdkadapter.IExtendAdapter;

class ExtendAdapter implements IExtendAdapter {

    @Override
    public String callFunction(Activity activity, int function) {
        return null;
    }

    @Override
    public void callFunctionWithParams(Activity activity, int function, Object... params) {

    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int function, ICallBack callBack,
            Object... params) {

    }

    @Override
    public boolean isFunctionSupported(int function) {
        return false;
    }

}
