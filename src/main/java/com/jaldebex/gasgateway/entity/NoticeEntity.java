/*
 * Holder of three public String fields with no behaviour or validation.
 */
package com.jaldebex.gasgateway.entity;

/**
 * 首页通知（gong-gao/shou-ye-tong-zhi）
 */
public class NoticeEntity {
    public String biaoTi;
    public String neiRong;
    public String tiJiaoShiJian;
}
