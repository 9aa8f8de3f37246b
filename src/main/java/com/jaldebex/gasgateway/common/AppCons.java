/*
 * Holds app-wide values: a mutable static token, the service base address and the relative path of
 * each API call, grouped in ApiMethod. It also provides an MD5 hex helper and three toast helpers.
 * Each toast helper shows msg as a short toast in the same way.
 */
package com.jaldebex.gasgateway.common;

import android.content.Context;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppCons {

    /**
     * Starts empty; as a static field it is shared process-wide, so any write is seen by every
     * later reader.
     */
    public static String token = "";

    public static final String BASE_URL = "http://203.0.113.10:3003/jaldebex-app-service/";

    /**
     * Each path is relative to BASE_URL and is passed as the method argument to OkHttpHelper
     * requests, as BindAccountActivity does with BANGDING.
     */
    public static class ApiMethod {
        public static final String MMDENGLU = "deng-lu/mi-ma";
        public static final String DXDENGLU = "deng-lu/duan-xin";
        public static final String DUANXIN = "duan-xin";
        public static final String ZHUCE = "yong-hu/zhu-ce";
        public static final String GONGNENG = "gong-neng";
        public static final String TONGZHI = "gong-gao/shou-ye-tong-zhi";
        public static final String CUTOFF = "gong-gao/ting-qi-tong-zhi";
        public static final String SERVICEPOINT = "fu-wu-wang-dian";
        public static final String XINGZHENGQU = "xing-zheng-qu";
        public static final String YONGHUXINXI = "yong-hu/xin-xi";
        public static final String XIUGAIYOUXIANG = "yong-hu/you-xiang";
        public static final String XIUGAISHOUJIHAO = "yong-hu/shou-ji-hao";
        public static final String XIUGAIMIAM = "yong-hu/mi-ma";
        public static final String BANGDING = "yong-hu/hu-hao";
    }

    /**
     * Encodes the text as UTF-8, hashes it, and writes each of the 16 digest bytes as two
     * lowercase hex digits, giving 32 characters. Masking with 0xff turns a byte such as -1 into
     * 255, so it prints as ff instead of a sign-extended value. Null input returns null, and a
     * missing MD5 provider surfaces as an IllegalStateException.
     */
    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void showErrorToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccessToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showWarningToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
