/*
 * Plain holder of two public String fields, read and written directly, with no behaviour.
 */
package com.jaldebex.gasgateway.entity;

/**
 * 行政区（xing-zheng-qu）
 */
public class AreaInfo {
    public String daiMa;
    public String miaoShu;
}
