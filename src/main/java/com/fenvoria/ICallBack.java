/*
 * Empty type that IExtendAdapter.callFunctionWithParamsCallBack takes as its callback argument.
 */
package com.fenvoria;

public interface ICallBack {
}
