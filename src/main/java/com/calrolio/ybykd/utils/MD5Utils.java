package com.calrolio.ybykd.utils;

import com.calrolio.ybykd.base.Constants;

public class MD5Utils {

    /**
     * 接口签名: 记下本次请求的时间戳 Constants.TIME(随后作为 time 参数提交),
     * 返回 md5(模块 + 方法 + 时间戳)
     */
    public static String getSign(String module, String action) {
        Constants.TIME = String.valueOf(System.currentTimeMillis() / 1000);
        return CodeUtil.hex("MD5", module + action + Constants.TIME);
    }
}
