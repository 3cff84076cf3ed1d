/*
 * Checks the channel's AdapterFactory from end to end under Robolectric. Every game callback is
 * recorded as a short string in heard, and each test compares that list with the expected
 * callbacks in order. Setup loads the shipped config, points the SDK server at a new local HTTP
 * server, creates the factory by class name, and sets MiCommplatform's login code to 0. Pay and
 * exit codes are set in the tests that use them. The local server accepts a login only when both
 * userId and token are non-empty. Login answers arrive through the main looper, so the login
 * helper idles it until a new entry appears.
 */
package com.fenvoria.sdkadapter.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvoria.KunYouNotifier;
import com.fenvoria.LoginNotifier;
import com.fenvoria.PayNotifier;
import com.fenvoria.entity.ChannelUser;
import com.fenvoria.entity.OrderInfo;
import com.fenvoria.entity.RoleInfo;
import com.fenvoria.sdkadapter.IAdapterFactory;
import com.fenvoria.stub.SdkServerStub;
import com.fenvoria.utils.AppConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {

    /**
     * Listeners append in call order, so an expected list fixes both which callbacks fired and
     * their order.
     */
    private final List<String> heard = new ArrayList<>();
    private SdkServerStub server;
    private Activity activity;
    private IAdapterFactory factory;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server on a free loopback port; tearDown stops it, and stopping it
        // earlier makes login unreachable.
        server = new SdkServerStub();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init runs before setSdkServer so the shipped config's own server address cannot replace
        // the local one.
        AppConfig.getInstance().init(activity);
        AppConfig.getInstance().setSdkServer(server.getUrl());
        factory = (IAdapterFactory) Class.forName("com.fenvoria.sdkadapter.xiaomi.AdapterFactory")
                .getDeclaredConstructor().newInstance();
        // Listeners are reinstalled for each test so they write into this instance's list.
        KunYouNotifier.getInstance().setInitNotifier(() -> heard.add("init"));
        KunYouNotifier.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(ChannelUser user) { heard.add("login success " + user.getUserId()); }
            public void onCancel() { heard.add("login cancel"); }
            public void onFailed(String message, String code) { heard.add("login failed " + code); }
        });
        KunYouNotifier.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String cpOrderId, String a, String b) { heard.add("pay success " + cpOrderId); }
            public void onCancel(String cpOrderId, String message) { heard.add("pay cancel " + cpOrderId); }
            public void onFailed(String cpOrderId, String message, String trace) { heard.add("pay failed " + cpOrderId); }
        });
        // MiCommplatform keeps its codes until they are changed, so resetting login to 0 stops a
        // code set elsewhere from carrying over.
        MiCommplatform.getInstance().setLoginCode(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls until heard holds count entries or 10 seconds pass, idling the main looper so posted
     * callbacks run; on timeout it returns the short list and the assertion shows what is missing.
     */
    private List<String> awaitHeard(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (heard.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return heard;
    }

    /**
     * A null uid clears the account, so miLogin answers -102; waiting for one more entry keeps the
     * callbacks of back-to-back logins in order.
     */
    private void login(String uid, String session) throws InterruptedException {
        MiCommplatform.getInstance().setAccount(uid == null ? null : new MiAccountInfo(uid, session));
        factory.adapterUser().login(activity);
        awaitHeard(heard.size() + 1);
    }

    /**
     * Pays order cp-1 for 600 with the given extras; MiCommplatform answers at once, so the pay
     * tests assert without waiting.
     */
    private void pay(String extras) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderId("cp-1");
        order.setAmount(600);
        factory.adapterPay().pay(activity, "sdk-1", extras, order, new RoleInfo());
    }

    /**
     * Only isShowExitDialog's value is checked, true for this channel; the other adapters need
     * only be non-null.
     */
    @Test
    public void loadHandsOutEveryAdapter() {
        assertNotNull(factory.adapterActivity());
        assertNotNull(factory.adapterExtend());
        assertNotNull(factory.adapterPay());
        assertNotNull(factory.adapterUser());
        assertTrue(factory.adapterSdk().isShowExitDialog());
    }

    @Test
    public void initTellsInitListener() {
        // The init callback arrives synchronously and exactly once.
        factory.adapterSdk().init(activity);
        assertEquals(Arrays.asList("init"), heard);
    }

    @Test
    public void loginIsVerifiedBySdkServer() throws Exception {
        // A non-empty uid and session pass the local server's check, and the session comes back as
        // the ChannelUser's token.
        login("mi-42", "session-42");
        assertEquals(Arrays.asList("login success mi-42"), heard);
        assertEquals("session-42", factory.adapterUser().getChannelUser(activity).getToken());
    }

    @Test
    public void loginRefusedUnreachableCancelledOrNotSignedIn() throws Exception {
        // In order: an empty session makes the server answer 1, no account gives -102, code -12
        // gives cancel, and the stopped server makes Connect report -1.
        login("mi-42", "");
        login(null, null);
        MiCommplatform.getInstance().setLoginCode(-12);
        login("mi-42", "session-42");
        MiCommplatform.getInstance().setLoginCode(0);
        server.stop();
        login("mi-42", "session-42");
        assertEquals(Arrays.asList("login failed 1", "login failed -102", "login cancel", "login failed -1"), heard);
    }

    @Test
    public void payMapsXiaomiAnswer() {
        // Pay code 0 is success, and "{}" is the smallest valid JSON for extras.
        MiCommplatform.getInstance().setPayCode(0);
        pay("{}");
        assertEquals(Arrays.asList("pay success cp-1"), heard);
    }

    @Test
    public void payRejectsBadExtrasAndReportsUnpaidOrCancel() {
        // Non-JSON extras fail even with pay code 0, -18003 fails, and -12 cancels; each callback
        // names cp-1.
        MiCommplatform.getInstance().setPayCode(0);
        pay("not json");
        MiCommplatform.getInstance().setPayCode(-18003);
        pay("{}");
        MiCommplatform.getInstance().setPayCode(-12);
        pay("{}");
        assertEquals(Arrays.asList("pay failed cp-1", "pay failed cp-1", "pay cancel cp-1"), heard);
    }

    @Test
    public void exitFinishesActivityOnlyOnConfirm() {
        // Exit code 0 leaves the activity running; only after 10001 is it finishing.
        MiCommplatform.getInstance().setExitCode(0);
        factory.adapterSdk().exit(activity);
        assertFalse(activity.isFinishing());
        MiCommplatform.getInstance().setExitCode(10001);
        factory.adapterSdk().exit(activity);
        assertTrue(activity.isFinishing());
    }
}
