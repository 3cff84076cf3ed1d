/*
 * Holds the app-wide configuration in one lazily created instance: a raw JSON object plus typed
 * fields derived from it. init loads the config through ConfigFile, copies selected keys into the
 * fields, generates a fresh session id and reads the package version code. Callers should run init
 * before reading those fields, which otherwise keep their defaults. getConfigValue is the one
 * lookup path and turns a missing key into an empty string, so init can trim and test each value
 * for emptiness without null checks.
 */
package com.fenvoria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置参数
 */
public class AppConfig {

    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    private static final String TAG = "KY_AppConfig";

    private boolean isLandscape = false;  //是否横屏
    private boolean isDebugMode = false;  //是否调试模式
    private boolean isCheckVersion = false;//是否检测版本
    private boolean isServerClose = false;//游戏服务器是否关闭

    /**
     * init does not set this; only setNetworkType changes it from 0.
     */
    private int networkType = 0;

    private int channelId = 0 ;
    private int kyAppid = 0;
    private int productVersionCode = 0;
    /**
     * init always overwrites this. A configured "0" or a missing key becomes an empty string, so
     * the "0" default lasts only until init runs.
     */
    private String uidPrefix = "0";
    private String productCode = "";
    public String channelName = "";
    private String productKey = "";

    private String sdkVersion = "2.7.1";//平台SDK版本号
    private String sdkAdapterVersion = "0.0.1";
    private String channelSdkVersion = "";

    /**
     * init replaces this with a new 32-character hex id on each run.
     */
    private String sessionId = "1";

    private String sdkServer = "";

    private String serverCloseMessage = "游戏还未正式开服，请关注游戏官网了解开服详情";

    public JSONObject config = new JSONObject();

    public void init(Context context){
        ConfigFile.load(context);
        KunYouLog.d("AppConfig.config",config.toString());

        String productCode = getConfigValue("productCode").trim();
        // A missing or blank key leaves the current value untouched instead of clearing it.
        if (!TextUtils.isEmpty(productCode))
            setProductCode(productCode);
        String productKey = getConfigValue("productKey").trim();
        if(!TextUtils.isEmpty(productKey))
            setProductKey(productKey);
        // The id is the uppercase MD5 hex of the current time in milliseconds followed by a random
        // integer from 0 to 99999, so each init run yields a different 32-character id.
        setSessionId(CryptUtils.md5(String.valueOf(System.currentTimeMillis())+(int) (Math.random() * 100000)));

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            // Flag 0 requests no extra package data. If the lookup fails, the version code keeps
            // its previous value, 0 by default.
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            setProductVersionCode(packInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String channelId = getConfigValue("channelId").trim();
        // Integer.parseInt is not guarded, so a non-numeric value such as "12a" throws
        // NumberFormatException out of init and the later keys are not read.
        if (!TextUtils.isEmpty(channelId))
            setChannelId(Integer.parseInt(channelId));

        String kyAppid = getConfigValue("kyAppid").trim();
        if (!TextUtils.isEmpty(kyAppid))
            setKyAppid(Integer.parseInt(kyAppid));

        String channelName = getConfigValue("channelName").trim();
        if (!TextUtils.isEmpty(channelName))
            this.channelName = channelName;

        String checkVersion = getConfigValue("checkVersion").trim();

        // Only the exact string "1" enables the check; "true", "01" or a missing key all give
        // false.
        boolean isCheck = checkVersion.equals("1");
        setCheckVersion(isCheck);

        String uidPrefix = getConfigValue("uidPrefix").trim();

        // "0" means no prefix. A missing key already yields an empty string, so both cases store
        // "".
        if(uidPrefix.equalsIgnoreCase("0")){
            uidPrefix = "";
        }

        setUidPrefix(uidPrefix);

        String sdkServer = getConfigValue("sdkServer").trim();
        // An empty value falls back to the built-in default server address.
        if(TextUtils.isEmpty(sdkServer))
            setSdkServer("http://api-sdk.example/");
        else
            setSdkServer(sdkServer);

    }

    /**
     * 增加配置
     * @param key
     * @param value
     */
    public void addConfigValue(String key, Object value) {
        try {
            // If value is null, org.json's put drops the key, so the net effect is deletion. A NaN
            // or infinite number raises JSONException, which is only printed, and the key stays
            // removed.
            config.remove(key);
            config.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getConfigValue(String key) {
        String value = "";
        try {
            // getString coerces non-string values, so a numeric 5 comes back as "5". A missing key
            // is logged and yields "".
            if (config.has(key))
                value = config.getString(key);
            else
                KunYouLog.d(TAG, key + "参数不存在");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public List<String> getApiServerList(){
        List<String> serverList = new ArrayList<>();
        // If sdkApiServer is present but is not an array, the exception is printed and the list
        // continues with no configured entries.
        if (config.has("sdkApiServer") ) {
            try {
                JSONArray array = config.getJSONArray("sdkApiServer");
                for (int i = 0; i < array.length(); i++)
                    serverList.add(array.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        CryptUtils.aesDecrypt("qaHxa75qKJOqGfkEm9tr5x0T+AKCqQiR077NsqPBPXw=", ParamsUtils.getAesKey());
        // The default server is appended unless an identical string is already listed, so the
        // result is never empty and the default comes last when it is added. The match is exact,
        // so the same host written with a trailing slash would be added again.
        if(!serverList.contains("http://api-sdk.example"))
            serverList.add("http://api-sdk.example");
        return serverList;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getKyAppid() {
        return kyAppid;
    }

    public void setKyAppid(int kyAppid) {
        this.kyAppid = kyAppid;
    }

    public String getUidPrefix() {
        return uidPrefix;
    }

    public void setUidPrefix(String uidPrefix) {
        this.uidPrefix = uidPrefix;
    }

    public String getProductCode(){
        return productCode;
    }

    public void setProductCode(String productCode){
        this.productCode = productCode;
    }

    public String getProductKey(){
        return productKey;
    }

    public void setProductKey(String productKey){
        this.productKey = productKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkAdapterVersion() {
        return sdkAdapterVersion;
    }

    public void setSdkAdapterVersion(String sdkAdapterVersion) {
        this.sdkAdapterVersion = sdkAdapterVersion;
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    public int getProductVersionCode() {
        return productVersionCode;
    }

    public void setProductVersionCode(int productVersionCode) {
        this.productVersionCode = productVersionCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSdkServer() {
        return sdkServer;
    }

    public void setSdkServer(String sdkServer) {
        this.sdkServer = sdkServer;
    }

    public String getServerCloseMessage() {
        return serverCloseMessage;
    }

    public void setServerCloseMessage(String serverCloseMessage) {
        this.serverCloseMessage = serverCloseMessage;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public boolean isCheckVersion() {
        return isCheckVersion;
    }

    public void setCheckVersion(boolean checkVersion) {
        isCheckVersion = checkVersion;
    }

    /**
     * Defaults to false; within this class only setServerClose changes it.
     */
    public boolean getServerClose() {
        return isServerClose;
    }

    public void setServerClose(boolean serverClose) {
        isServerClose = serverClose;
    }
}
