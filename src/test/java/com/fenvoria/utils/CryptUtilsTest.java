/*
 * Fixes CryptUtils' output formats: md5 as upper-case hex, AES that round-trips with the right
 * key, and the signature as lower-case MD5 of the signing certificate.
 */
package com.fenvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptUtilsTest {

    @Test
    public void md5IsUpperCaseHex() {
        // "abc" is the standard MD5 test vector; md5 returns it in upper case.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", CryptUtils.md5("abc"));
    }

    @Test
    public void aesRoundTripAndWrongKey() {
        String encrypted = CryptUtils.aesEncrypt("order-1", ParamsUtils.getAesKey());
        assertEquals("order-1", CryptUtils.aesDecrypt(encrypted, ParamsUtils.getAesKey()));
        // A wrong key gives an empty string, not an exception.
        assertEquals("", CryptUtils.aesDecrypt(encrypted, "0000000000000000"));
    }

    @Test
    public void signatureIsLowerCaseMd5OfCertificate() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's package info gets a three-byte certificate so the expected hash is fixed.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        assertEquals("5289df737df57326fcdd22597afb1fac", CryptUtils.signature(context));
    }
}
