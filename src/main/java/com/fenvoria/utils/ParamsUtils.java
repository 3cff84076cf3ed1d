/*
 * Holds a fixed AES key, which the tests pass to CryptUtils.
 */
package com.fenvoria.utils;

/**
 * SDK参数
 */
public class ParamsUtils {

    private static final String AES_KEY = "FenvoriaSdkKey16";

    public static String getAesKey() {
        return AES_KEY;
    }
}
