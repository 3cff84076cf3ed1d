/*
 * Calls channel features chosen by an int function code, optionally with params or a callback;
 * isFunctionSupported checks a code first.
 */
package com.fenvoria.sdkadapter;

import android.app.Activity;

import com.fenvoria.ICallBack;

public interface IExtendAdapter {

    String callFunction(Activity activity, int function);

    void callFunctionWithParams(Activity activity, int function, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int function, ICallBack callBack, Object... params);

    boolean isFunctionSupported(int function);
}
