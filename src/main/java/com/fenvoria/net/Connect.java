/*
 * Verifies a channel login with the SDK server and reports the result to a LoginNotifier. login
 * builds a form from the user's id and token plus AppConfig's app and channel ids, and a new
 * thread sends it through post to the server base URL with "login" appended. A reply code of "0"
 * gives onSuccess, and any other code gives onFailed with the reply's msg. A network or JSON error
 * becomes code "-1", and the callback is handed to the activity's UI thread.
 */
package com.fenvoria.net;

import android.app.Activity;

import com.fenvoria.LoginNotifier;
import com.fenvoria.entity.ChannelUser;
import com.fenvoria.utils.AppConfig;
import com.fenvoria.utils.KunYouLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与SDK服务器通信
 */
public class Connect {

    private static final String TAG = "KY_Connect";

    private static Connect instance;

    public static Connect getInstance() {
        if (instance == null) instance = new Connect();
        return instance;
    }

    /**
     * 向SDK服务器验证渠道登陆
     */
    public void login(final Activity activity, final ChannelUser channelUser, final LoginNotifier notifier) {
        // Runs off the caller's thread, since Android rejects network I/O on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                String code;
                try {
                    AppConfig config = AppConfig.getInstance();
                    // With the tests' config this gives
                    // userId=mi-42&token=session-42&appId=1001&channelId=12; only the two user
                    // fields are URL-encoded.
                    String params = "userId=" + URLEncoder.encode(channelUser.getUserId(), "UTF-8")
                            + "&token=" + URLEncoder.encode(channelUser.getToken(), "UTF-8")
                            + "&appId=" + config.getKyAppid()
                            + "&channelId=" + config.getChannelId();
                    JSONObject result = new JSONObject(post(config.getSdkServer() + "login", params));
                    // getString also accepts a numeric code, so the server's {"code":0} becomes
                    // "0"; a missing code throws and falls through to "-1".
                    code = result.getString("code");
                    message = result.optString("msg");
                } catch (IOException | JSONException e) {
                    KunYouLog.d(TAG, "login verify error: " + e);
                    // Also reached when the server is down or returns an HTTP error status, as the
                    // test that stops the server shows.
                    code = "-1";
                    message = "登陆验证失败，网络错误";
                }
                final String resultCode = code;
                final String resultMessage = message;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the caller gets back the same ChannelUser it sent.
                        if ("0".equals(resultCode))
                            notifier.onSuccess(channelUser);
                        else
                            notifier.onFailed(resultMessage, resultCode);
                    }
                });
            }
        }).start();
    }

    private String post(String url, String params) throws IOException {
        // Blocks the worker thread; the 10-second connect and read timeouts turn a dead server
        // into an IOException rather than a hang.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1)
                body.write(buffer, 0, len);
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
