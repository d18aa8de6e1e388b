/*
 * Turns a string's digest, under a named MessageDigest algorithm, into lowercase hex.
 */
package com.calrolio.ybykd.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CodeUtil {

    /** SHA1 摘要的十六进制小写字符串 */
    public static String hexSHA1(String value) {
        return hex("SHA-1", value);
    }

    /** algorithm 摘要的十六进制小写字符串 */
    static String hex(String algorithm, String value) {
        try {
            // The UTF-8 bytes of the string are hashed; a null value throws.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0 to 255, so -1 prints as "ff", and %02x pads
                // 10 to "0a". A SHA-1 digest gives 40 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
