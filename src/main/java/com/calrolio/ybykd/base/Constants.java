package com.calrolio.ybykd.base;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {
    /** 请求时间戳(秒),由 MD5Utils.getSign 在每次签名时写入,紧随 sign 一同提交 */
    public static String TIME = "";
    /** 圈子类型: "1" 医患圈, "2" 医医圈 */
    public static String CIRCLE_TYPE = "1";
    /** 签名图片的保存目录与文件名 */
    public static String signaturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ybykd/sign/";
    public static String fileName = "";
}
