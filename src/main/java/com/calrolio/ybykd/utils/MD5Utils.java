package com.calrolio.ybykd.utils;

import com.calrolio.ybykd.base.Constants;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 接口签名: 记下本次请求的时间戳 Constants.TIME(随后作为 time 参数提交),
     * 返回 md5(模块 + 方法 + 时间戳)
     */
    public static String getSign(String module, String action) {
        Constants.TIME = String.valueOf(System.currentTimeMillis() / 1000);
        return md5(module + action + Constants.TIME);
    }
}
