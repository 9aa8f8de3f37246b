/*
 * Public-field record of five Strings; getZuobiao turns the coordinate String into a Baidu map
 * LatLng.
 */
package com.jaldebex.gasgateway.entity;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

/**
 * 服务网点（fu-wu-wang-dian）
 */
public class ServiceStop {
    public String mingCheng;
    public String diZhi;
    public String xingZhengQuDaiMa;
    public String xingZhengQuMingCheng;
    /** 坐标："纬度,经度"，未上传时为空 */
    public String zuoBiao;

    /**
     * A null, empty or comma-free value gives null. For example, "31.2, 121.5" gives LatLng(31.2,
     * 121.5). Parts after the second are ignored, and a non-numeric part throws
     * NumberFormatException.
     */
    public LatLng getZuobiao() {
        if (TextUtils.isEmpty(zuoBiao) || !zuoBiao.contains(",")) {
            return null;
        }
        String[] parts = zuoBiao.split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }
}
