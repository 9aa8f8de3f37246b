/*
 * Public-field record of one int and three Strings; implementing Serializable lets it be put in an
 * Intent or Bundle extra.
 */
package com.jaldebex.gasgateway.entity;

import java.io.Serializable;

/**
 * 停气通知（gong-gao/ting-qi-tong-zhi）
 */
public class CutoffEntity implements Serializable {
    /** 行政区标识：1 或 2 */
    public int xingZhengQuBiaoShi;
    public String xingZhengQuMingCheng;
    public String tingQiTongZhi;
    public String tiJiaoShiJian;
}
