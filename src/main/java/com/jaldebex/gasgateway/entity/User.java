/*
 * Serializable JavaBean of seven String fields. Each field has a getter and setter that store and
 * return the reference as given. Nothing is validated, trimmed or derived, and a new instance has
 * every field null until it is set.
 */
package com.jaldebex.gasgateway.entity;

import java.io.Serializable;

/**
 * 用户信息（yong-hu/xin-xi）
 */
public class User implements Serializable {
    private String shouJiHao;
    private String xingMing;
    private String youXiang;
    private String xinYouXiangYanZhengMa;
    private String miMa;
    private String yanZhengMa;
    private String touXiangLianJie;

    public String getShouJiHao() {
        return shouJiHao;
    }

    public void setShouJiHao(String shouJiHao) {
        this.shouJiHao = shouJiHao;
    }

    public String getXingMing() {
        return xingMing;
    }

    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getYouXiang() {
        return youXiang;
    }

    public void setYouXiang(String youXiang) {
        this.youXiang = youXiang;
    }

    public String getXinYouXiangYanZhengMa() {
        return xinYouXiangYanZhengMa;
    }

    public void setXinYouXiangYanZhengMa(String xinYouXiangYanZhengMa) {
        this.xinYouXiangYanZhengMa = xinYouXiangYanZhengMa;
    }

    public String getMiMa() {
        return miMa;
    }

    public void setMiMa(String miMa) {
        this.miMa = miMa;
    }

    public String getYanZhengMa() {
        return yanZhengMa;
    }

    public void setYanZhengMa(String yanZhengMa) {
        this.yanZhengMa = yanZhengMa;
    }

    public String getTouXiangLianJie() {
        return touXiangLianJie;
    }

    public void setTouXiangLianJie(String touXiangLianJie) {
        this.touXiangLianJie = touXiangLianJie;
    }
}
