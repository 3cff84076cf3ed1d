/*
 * Reads sdk_config.json from the app's assets and stores the parsed JSON as AppConfig's config.
 */
package com.fenvoria.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取assets中的SDK配置文件
 */
public class ConfigFile {

    private static final String TAG = "KY_ConfigFile";
    private static final String FILE_NAME = "sdk_config.json";

    /**
     * Reads the whole asset in 1 KB chunks and decodes it as UTF-8 before parsing.
     */
    public static void load(Context context) {
        try {
            InputStream in = context.getAssets().open(FILE_NAME);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1)
                out.write(buffer, 0, len);
            in.close();
            // Assigned only after parsing succeeds, so a missing file or bad JSON leaves
            // AppConfig's earlier config in place and is only logged.
            AppConfig.getInstance().config = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            KunYouLog.d(TAG, FILE_NAME + "读取失败: " + e);
        }
    }
}
