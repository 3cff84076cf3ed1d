/*
 * Starts a MiCommplatform payment for an order and turns the SDK's finish code into calls on the
 * shared pay notifier. pay first checks that the pass-through parameters parse as JSON, then fills
 * a MiBuyInfo and hands it to miUniPay; the result arrives later in the listener. Every outcome is
 * reported under the cp order id from OrderInfo, not under the SDK order id sent to the channel.
 * charge and getPayParams have no channel behaviour here.
 */
package com.fenvoria.sdkadapter.xiaomi;

import android.app.Activity;
import android.util.Log;

import com.fenvoria.KunYouNotifier;
import com.fenvoria.entity.OrderInfo;
import com.fenvoria.entity.RoleInfo;
import com.fenvoria.sdkadapter.IPayAdapter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PayAdapter implements IPayAdapter {

    private static final String TAG = "PayAdapter.xiaomi";

    @Override
    public void pay(final Activity activity,final String sdkOrderId,final String extrasParams,
            final OrderInfo orderInfo, final RoleInfo roleInfo) {
        // The parameters are only parsed here. A JSON error reports a failure and returns before
        // any SDK call, so no payment UI opens.
        try {
            // 校验透传参数是否为合法JSON
            new JSONObject(extrasParams);
        }catch (JSONException e) {
            e.printStackTrace();
            KunYouNotifier.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(),"订单参数不正确","解析透传参数失败");
            return;
        }
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The SDK order id is used both as the channel order id and as the user-info value.
        miBuyInfo.setCpOrderId(sdkOrderId);
        miBuyInfo.setCpUserInfo(sdkOrderId);
        // Integer division by 100 drops any remainder: an amount of 1999 becomes 19, and anything
        // below 100 becomes 0.
        miBuyInfo.setAmount(orderInfo.getAmount().intValue() / 100);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                Log.i(TAG,"finishPayProcess"+Integer.toString(code));
                // Code 0 is the only success, and -12 and -18004 both count as a cancel. Every
                // other code, listed or not, reports a failure that carries the code in both
                // message arguments.
                switch (code) {
                    case 0:
                        KunYouNotifier.getInstance().getPayNotifier().onSuccess(orderInfo.getCpOrderId(),"","");
                        break;
                    case -12:
                    case -18004:
                        String cancelMsg = "支付取消 code:"+Integer.toString(code);
                        KunYouNotifier.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderId(),cancelMsg);
                        break;
                    case -18003:
                        String errorMsg = "支付失败 code:"+Integer.toString(code);
                        KunYouNotifier.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(),errorMsg,errorMsg);
                        break;
                    case -102:
                        String noLoginMsg = "尚未登陆，无法支付 code:"+Integer.toString(code);
                        KunYouNotifier.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(),noLoginMsg,noLoginMsg);
                        break;
                    case -18006:
                        String statusMsg = "支付操作中 code:"+Integer.toString(code);
                        KunYouNotifier.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(),statusMsg,statusMsg);
                        break;
                    default:
                        String otherMsg = "支付失败，未知错误 code:" + Integer.toString(code);
                        KunYouNotifier.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(),otherMsg,otherMsg);
                        break;
                }
            }
        });
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo) {

    }

    @Override
    public String getPayParams() {
        return null;
    }

}
