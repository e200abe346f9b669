/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if MD5 is unavailable.
 */
package com.normezo.jjx.util;


import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * MD5加密字符串
     * @param content 明文
     * @return 密文
     */
    public static String md5(String content) {
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] resultByte = messageDigest.digest(content.getBytes());
            StringBuffer buf = new StringBuffer();
            for (byte byteContent : resultByte) {
                // Masking with 0xff turns a negative byte such as -1 into 255, and one-digit
                // results like "a" get a leading 0, so each byte adds exactly two characters.
                int i = byteContent & 0xff;
                String ss = Integer.toHexString(i);
                if (ss.length() == 1) {
                    buf.append(0);
                }
                buf.append(ss);
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
