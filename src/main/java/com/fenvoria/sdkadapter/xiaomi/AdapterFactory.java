/*
 * Hands out the adapters that bind the common SDK interfaces to the MiCommplatform channel code in
 * this package. The user adapter is one shared instance, so login state kept there lasts across
 * calls. Every other method builds a fresh adapter each time.
 */
package com.fenvoria.sdkadapter.xiaomi;

import android.util.Log;

import com.fenvoria.sdkadapter.IActivityAdapter;
import com.fenvoria.sdkadapter.IAdapterFactory;
import com.fenvoria.sdkadapter.IExtendAdapter;
import com.fenvoria.sdkadapter.IPayAdapter;
import com.fenvoria.sdkadapter.ISdkAdapter;
import com.fenvoria.sdkadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

    public AdapterFactory() {
        Log.d("TEST AdapterFactory", "=> constructor");
    }

    @Override
    public ISdkAdapter adapterSdk() {
        return new SdkAdapter();
    }

    @Override
    public IActivityAdapter adapterActivity() {
        return new ActivityAdapter();
    }

    @Override
    public IUserAdapter adapterUser() {
        return UserAdapter.getInstance();
    }

    @Override
    public IPayAdapter adapterPay() {
        return new PayAdapter();
    }

    @Override
    public IExtendAdapter adapterExtend() {
        return new ExtendAdapter();
    }
}
