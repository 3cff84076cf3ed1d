/*
 * Static helpers for hashing and symmetric encryption that return an empty string on the failures
 * they catch. The public md5 gives uppercase hex of a string. The private byte-array md5 gives
 * lowercase hex and backs signature, which hashes the app's first signing certificate. aesEncrypt
 * and aesDecrypt pair up through AES in ECB mode with PKCS5 padding and Base64 text, so with the
 * same key the output of one feeds the other.
 */
package com.fenvoria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密工具类
 */
public class CryptUtils {

    public static String md5(String string) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            // getBytes uses the platform default charset, so non-ASCII input is hashed as the
            // bytes of that charset.
            byte[] btInput = string.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                // The shift and mask pick the high nibble and then the low nibble of each signed
                // byte. The byte -93 (0xA3) yields 'A' then '3', and the 16 digest bytes give 32
                // characters.
                str[k++] = hexDigits[md[i] >>> 4 & 0xf];
                str[k++] = hexDigits[md[i] & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String aesEncrypt(String content, String key) {
        byte[] encrypted = null;
        try {
            // The key's raw bytes become the AES key, so they must be 16, 24 or 32 bytes long. Any
            // other length fails in init, and the method returns an empty string.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] byteContent = content.getBytes();
            encrypted = cipher.doFinal(byteContent);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Base64.DEFAULT wraps long output and ends it with a newline.
        return encrypted == null ? "" : Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String aesDecrypt(String encrypted, String key) {
        byte[] original = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] byteContent = Base64.decode(encrypted, Base64.DEFAULT);
            // A wrong key or corrupted input usually fails the padding check here, which gives an
            // empty result rather than garbled text.
            original = cipher.doFinal(byteContent);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return original == null ? "" : new String(original);
    }

    public static String signature(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = packageInfo.signatures[0];
            return md5(sig.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String md5(byte[] bytes) {
        StringBuffer md5String = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(bytes);
            byte[] byteData = md.digest();
            //convert the byte to hex format
            for (int i = 0; i < byteData.length; i++) {
                // toHexString drops leading zeros, so single-digit values are padded: 0x0B becomes
                // "0b", which keeps two characters per byte.
                if (Integer.toHexString(0xFF & byteData[i]).length() == 1) {
                    md5String.append("0").append(Integer.toHexString(0xFF & byteData[i]));
                } else {
                    md5String.append(Integer.toHexString(0xFF & byteData[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5String.toString();
    }

}
