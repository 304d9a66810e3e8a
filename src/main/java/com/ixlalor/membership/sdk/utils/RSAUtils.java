/*
 * Encrypts UTF-8 strings with an RSA public key using PKCS#1 v1.5 padding and returns Base64 text.
 * rsaEncrypt loads the key through one of two loaders, which cache parsed keys in the static
 * publicKeyMap, then hands the encoded key to encryptByPublicKeyForSpilt. That method cuts input
 * longer than one RSA block into blocks, encrypts each with encryptByPublicKey and joins the
 * ciphertexts with the "#PART#" marker bytes.
 */
package com.ixlalor.membership.sdk.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public final class RSAUtils {

    public static final String RSA = "RSA";
    public static final String ECB_PKCS1_PADDING = "RSA/None/PKCS1Padding";
    public static final int DEFAULT_KEY_SIZE = 1024;
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each block, so a 1024-bit key of 128 bytes allows 128
     * - 11 = 117 plaintext bytes per block.
     */
    public static final int DEFAULT_BUFFERSIZE = (DEFAULT_KEY_SIZE / 8) - 11;
    public static final byte[] DEFAULT_SPLIT = "#PART#".getBytes(Charset.forName("UTF-8"));
    private static final String PUBLIC_KEY = "RSAPublicKey";
    /**
     * Cache of parsed keys; loadPublicKey uses the fixed key PUBLIC_KEY while loadPublicKeyForStr
     * appends the key text, so entries from the two loaders never collide.
     */
    private static final Map<String, PublicKey> publicKeyMap = new HashMap<>(1);

    /**
     * 公钥加密.
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) throws Exception {
        // Parses X.509 SubjectPublicKeyInfo bytes on every call; input longer than the key allows
        // makes doFinal throw.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance(RSAUtils.RSA);
        PublicKey publicKey2 = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey2);
        return cipher.doFinal(data);
    }

    /**
     * Input up to 117 bytes is encrypted in one piece. Longer input is copied into cache byte by
     * byte and encrypted each time cache fills or the last byte arrives. For example 300 bytes
     * become blocks of 117, 117 and 66; with a 1024-bit key each yields 128 bytes, and two 6-byte
     * markers go between them, giving 3 * 128 + 2 * 6 = 396 bytes.
     */
    public static byte[] encryptByPublicKeyForSpilt(byte[] data, byte[] publicKey) throws Exception {
        int inputLen = data.length;
        if (inputLen <= DEFAULT_BUFFERSIZE) {
            return encryptByPublicKey(data, publicKey);
        }
        List<Byte> bytesLs = new ArrayList<>(2<<10);
        byte[] cache = new byte[DEFAULT_BUFFERSIZE];
        int offSet = 0;//偏移量
        int iCount = 0;//次数
        for (int i = 0; i < inputLen; i++) {
            cache[offSet] = data[i];
            offSet++;
            if (offSet == DEFAULT_BUFFERSIZE || i == inputLen - 1) {
                iCount++;
                // The marker is written before every block except the first, so it separates
                // blocks and never leads or trails.
                if (iCount != 1) {
                    for (byte item : DEFAULT_SPLIT) {
                        bytesLs.add(item);
                    }
                }
                byte[] encryptedData = RSAUtils.encryptByPublicKey(cache, publicKey);
                for (byte item : encryptedData) {
                    bytesLs.add(item);
                }
                if (i != inputLen - 1) {
                    // the next block holds only the bytes that remain
                    cache = new byte[Math.min(DEFAULT_BUFFERSIZE, inputLen - i - 1)];
                }
                offSet = 0;
            }
        }

        // Copies the boxed byte list into the result array in order.
        byte[] result = new byte[bytesLs.size()];
        int j = 0;
        for (byte item : bytesLs) {
            result[j] = item;
            j++;
        }
        return result;
    }

    /**
     * 加载公钥,用于对外提供加载
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // The key is cached under one fixed name, so the first key loaded is returned by every
        // later call of this loader. Decoding errors become plain Exceptions with a short
        // message.
        try {
            if (publicKeyMap.containsKey(PUBLIC_KEY)) {
                return publicKeyMap.get(PUBLIC_KEY);
            }
            byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            publicKeyMap.put(PUBLIC_KEY, publicKey);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("public key noSuchAlgorithm");
        } catch (InvalidKeySpecException e) {
            throw new Exception("public key invalid");
        } catch (NullPointerException e) {
            throw new Exception("public key null");
        }
    }

    /**
     * 加载公钥.
     */
    private static PublicKey loadPublicKeyForStr(String publicKeyStr) throws Exception {
        // Each distinct key text gets its own cache entry; lookup errors map to the same short
        // messages as loadPublicKey.
        String cacheKey = PUBLIC_KEY + ":" + publicKeyStr;
        try {
            if (publicKeyMap.containsKey(cacheKey)) {
                return publicKeyMap.get(cacheKey);
            }
            byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            publicKeyMap.put(cacheKey, publicKey);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("public key noSuchAlgorithm");
        } catch (InvalidKeySpecException e) {
            throw new Exception("public key invalid");
        } catch (NullPointerException e) {
            throw new Exception("public key null");
        }
    }

    /**
     * rsa加密字符串.
     *
     * @return 返回加密后字符串
     */
    public static String rsaEncrypt(final String value) throws Exception {
        // Uses the one embedded key; the two-argument rsaEncrypt parses whatever key text its
        // caller passes instead.
        String publicKeyStr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAklhApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS36bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB";
        // Key loading failures propagate as exceptions, while failures during encryption are
        // printed and return null. Base64.DEFAULT output wraps lines at 76 characters and ends
        // with a newline.
        Key publicKey = RSAUtils.loadPublicKey(publicKeyStr);
        if (publicKey == null) {
            return null;
        }

        try {
            byte[] data = value.getBytes(Charset.forName("UTF-8"));
            byte[] encryptedData = RSAUtils.encryptByPublicKeyForSpilt(data, publicKey.getEncoded());
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String rsaEncrypt(final String value, final String publicKeyStr) throws Exception {
        // A null value makes getBytes throw a NullPointerException, which the catch below turns
        // into a null return.
        Key publicKey = RSAUtils.loadPublicKeyForStr(publicKeyStr);
        if (publicKey == null) {
            return null;
        }

        try {
            byte[] data = value.getBytes(Charset.forName("UTF-8"));
            byte[] encryptedData = RSAUtils.encryptByPublicKeyForSpilt(data, publicKey.getEncoded());
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
