/*
 * Declares no methods; IAdapterFactory.adapterActivity hands out an instance of it.
 */
package com.fenvoria.sdkadapter;

public interface IActivityAdapter {
}
