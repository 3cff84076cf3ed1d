/*
 * Payment calls of a channel: pay takes an SDK order id and an extras string with the order, and
 * the tests expect non-JSON extras to fail.
 */
package com.fenvoria.sdkadapter;

import android.app.Activity;

import com.fenvoria.entity.OrderInfo;
import com.fenvoria.entity.RoleInfo;

public interface IPayAdapter {

    void pay(Activity activity, String sdkOrderId, String extrasParams, OrderInfo orderInfo, RoleInfo roleInfo);

    void charge(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo);

    String getPayParams();
}
