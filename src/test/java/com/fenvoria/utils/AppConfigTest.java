/*
 * Checks AppConfig against the config file shipped in assets: init must expose its product,
 * channel and server values, fill a 32-character session id, and give an empty string for unknown
 * keys.
 */
package com.fenvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void initAppliesShippedConfigFile() {
        AppConfig config = AppConfig.getInstance();
        config.init(RuntimeEnvironment.getApplication());

        assertEquals("demo_game", config.getProductCode());
        assertEquals("demo_product_key", config.getProductKey());
        assertEquals(12, config.getChannelId());
        assertEquals(1001, config.getKyAppid());
        assertEquals("xiaomi", config.channelName);
        assertTrue(config.isCheckVersion());
        assertEquals("", config.getUidPrefix());
        assertEquals("http://api-sdk.example/", config.getSdkServer());
        assertEquals(3, config.getProductVersionCode());
        // Only the session id's length is fixed, so only the length is checked.
        assertEquals(32, config.getSessionId().length());
        assertEquals("", config.getConfigValue("missingKey"));
    }

    @Test
    public void apiServerListAddsDefaultOnce() {
        AppConfig config = AppConfig.getInstance();
        config.init(RuntimeEnvironment.getApplication());
        // The default server is appended after the shipped entry.
        assertEquals(Arrays.asList("http://api1.sdk.example", "http://api-sdk.example"), config.getApiServerList());

        // Once the list already holds the default server, it is not added again, so the result has
        // a single entry.
        config.addConfigValue("sdkApiServer", new JSONArray().put("http://api-sdk.example"));
        assertEquals(Arrays.asList("http://api-sdk.example"), config.getApiServerList());
    }
}
