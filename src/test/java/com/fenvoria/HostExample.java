/*
 * Runs the whole host flow once under Robolectric and prints every callback the game receives. It
 * registers listeners in KunYouNotifier, loads the shipped config, points the SDK server at a
 * local HTTP server, and builds the channel's AdapterFactory by class name. It then drives init,
 * login, pay and exit in that order. The login answer is posted from a worker thread to the main
 * looper, so the example idles that looper until a login callback fires.
 */
package com.fenvoria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvoria.entity.ChannelUser;
import com.fenvoria.entity.OrderInfo;
import com.fenvoria.entity.RoleInfo;
import com.fenvoria.sdkadapter.IAdapterFactory;
import com.fenvoria.stub.SdkServerStub;
import com.fenvoria.utils.AppConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part, as a game and the SDK's core do, and prints what the game hears.
 * Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Set by any login callback through print; it ends the wait loop.
     */
    private volatile boolean loginDone;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkServerStub server = new SdkServerStub();
        // With login code 0, MiCommplatform.miLogin reports this account; with no account set, it
        // answers -102 instead.
        MiCommplatform.getInstance().setAccount(new MiAccountInfo("mi-10086", "session-abc"));

        KunYouNotifier.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { System.out.println("init: onSuccess"); }
        });
        KunYouNotifier.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(ChannelUser user) { print("login: onSuccess userId=" + user.getUserId()); }
            public void onCancel() { print("login: onCancel"); }
            public void onFailed(String message, String code) { print("login: onFailed " + message + " " + code); }
        });
        KunYouNotifier.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String cpOrderId, String a, String b) { System.out.println("pay: onSuccess " + cpOrderId); }
            public void onCancel(String cpOrderId, String message) { System.out.println("pay: onCancel " + cpOrderId + " " + message); }
            public void onFailed(String cpOrderId, String message, String trace) { System.out.println("pay: onFailed " + cpOrderId + " " + message); }
        });

        // init loads the shipped config, which has its own sdkServer, so the local server URL is
        // set after it.
        AppConfig.getInstance().init(activity);
        AppConfig.getInstance().setSdkServer(server.getUrl());
        // Loaded by class name, so the host chooses the channel adapter with a string.
        IAdapterFactory factory = (IAdapterFactory) Class.forName("com.fenvoria.sdkadapter.xiaomi.AdapterFactory")
                .getDeclaredConstructor().newInstance();

        factory.adapterSdk().init(activity);

        // Returns before the server check ends, because Connect.login verifies on a worker thread.
        factory.adapterUser().login(activity);
        long deadline = System.currentTimeMillis() + 10000;
        // Idling runs the callback that the worker posted with runOnUiThread, and the 10 ms sleep
        // gives the worker time; after 10000 ms the example moves on even if no callback came.
        while (!loginDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        OrderInfo order = new OrderInfo();
        order.setCpOrderId("cp-order-1");
        order.setAmount(600);
        // Unless a pay code was set, MiCommplatform answers -18003, which the tests expect to
        // reach the game as pay onFailed.
        factory.adapterPay().pay(activity, "sdk-order-1", "{\"server\":1}", order, new RoleInfo());

        // MiCommplatform's default exit answer of 10001 is the one the tests expect to finish the
        // activity, so this prints finished=true.
        factory.adapterSdk().exit(activity);
        System.out.println("exit: activity finished=" + activity.isFinishing());
        server.stop();
    }

    /**
     * Only the login listener uses this helper, so only a login callback ends the wait loop.
     */
    private void print(String line) {
        System.out.println(line);
        loginDone = true;
    }
}
