/*
 * Serializable JavaBean of five Strings and two ints. Each field has a getter and setter that
 * store and return it unchanged, with no checks or conversions. A no-argument instance starts with
 * every String null and both ints 0.
 */
package com.jaldebex.gasgateway.entity;

import java.io.Serializable;

/**
 * 功能（gong-neng）
 */
public class HomeFunc implements Serializable {
    private String mingCheng;
    private String lianJie;
    private String tuBiaoTuPianLianJie;
    private String fuBiaoTi;
    private String daiMa;
    private int shiFouZaiShouYe;
    private int shangJiBianHao;

    public HomeFunc() {
    }

    /**
     * Sets only mingCheng and lianJie. The other five fields keep their defaults: shiFouZaiShouYe
     * and shangJiBianHao read 0, and the remaining Strings read null.
     */
    public HomeFunc(String mingCheng, String lianJie) {
        this.mingCheng = mingCheng;
        this.lianJie = lianJie;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getLianJie() {
        return lianJie;
    }

    public void setLianJie(String lianJie) {
        this.lianJie = lianJie;
    }

    public String getTuBiaoTuPianLianJie() {
        return tuBiaoTuPianLianJie;
    }

    public void setTuBiaoTuPianLianJie(String tuBiaoTuPianLianJie) {
        this.tuBiaoTuPianLianJie = tuBiaoTuPianLianJie;
    }

    public String getFuBiaoTi() {
        return fuBiaoTi;
    }

    public void setFuBiaoTi(String fuBiaoTi) {
        this.fuBiaoTi = fuBiaoTi;
    }

    public String getDaiMa() {
        return daiMa;
    }

    public void setDaiMa(String daiMa) {
        this.daiMa = daiMa;
    }

    public int getShiFouZaiShouYe() {
        return shiFouZaiShouYe;
    }

    public void setShiFouZaiShouYe(int shiFouZaiShouYe) {
        this.shiFouZaiShouYe = shiFouZaiShouYe;
    }

    public int getShangJiBianHao() {
        return shangJiBianHao;
    }

    public void setShangJiBianHao(int shangJiBianHao) {
        this.shangJiBianHao = shangJiBianHao;
    }
}
