/*
 * Gives out one channel's five adapters; the tests create an implementation by class name.
 */
package com.fenvoria.sdkadapter;

public interface IAdapterFactory {

    ISdkAdapter adapterSdk();

    IActivityAdapter adapterActivity();

    IUserAdapter adapterUser();

    IPayAdapter adapterPay();

    IExtendAdapter adapterExtend();
}
