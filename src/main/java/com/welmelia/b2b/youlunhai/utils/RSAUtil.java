/*
 * Encrypts text with the embedded public key and returns the ciphertext as Base64. The key is
 * decoded from X.509 form and the cipher created on each call, so no state is kept between calls.
 */
package com.welmelia.b2b.youlunhai.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding，结果 Base64）
 */
public class RSAUtil {

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxprCNuehEkr83J7+wDyW7qFdvpm857sHisaVyBGhTGgZ2HrM7kB96ETawIGx9C5aLnD5SJlz4XhIT8KbQRdtuKZKfoRJBcDcruESyjwYEJCQYBurgjQ6yJRY/pM5FshFLc6uvM7aaNWDOHfgUVNSCTU1ApiX3kXxEk4TvhkVnUorMjPJ5G3MDPnGWIq6EqvzpBnxkbQetgfHAkWWi5wQwMcwsjdPvhuvpskMtgyx1v+OQQoiFbNrVJ65SRrse77IbLeCmy2+9eS/xrMnfV+FWpgLDFcvVpXe+3vgjjfa48mZEBzt5ZSJo/HCA3MDqoXxHaEWKXTUWH+ECggSZFM5LQIDAQAB";

    public static String encrypt(String text) {
        try {
            // PUBLIC_KEY holds the Base64 of an X.509 SubjectPublicKeyInfo, which is the form
            // X509EncodedKeySpec parses.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the result on one line with no line breaks, so it can be sent as a
            // single field value.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a text too long for one RSA block, is rethrown unchecked,
            // so callers get no null result.
            throw new RuntimeException(e);
        }
    }
}
