/*
 * Gson fills thirty-two private String fields, each from the JSON key spelled exactly like the
 * field, so renaming a field leaves it null after parsing. There are no setters and no constructor
 * that writes a field, so once parsed the object only hands values out through its getters.
 * Nothing here parses, trims or checks the text; every value reaches the screen exactly as the
 * server sent it.
 */
package com.pelvevik.yizhixue.bean;

// Medicine monograph (Gson).
public class MedicineDetailBean {
    /**
     * A field whose key is missing, or whose value is JSON null, stays null, so every getter below
     * may return null and callers must check before displaying or concatenating.
     */
    private String mingcheng;
    private String tupian;
    private String pinyin;
    private String yingwenming;
    private String bieming;
    private String laiyuan;
    private String xingzhuang;
    private String hanliangcd;
    private String xingwei;
    private String guijing;
    private String gongnengzz;
    private String yongfayl;
    private String zhucang;
    private String chuchu;
    private String yuanxingtai;
    private String yaolizy;
    private String paozhi;
    private String shengjingfb;
    private String zaipei;
    private String huaxuecf;
    private String guige;
    private String chufang;
    private String zhifa;
    private String beizhu;
    private String zhuyi;
    private String duxing;
    private String fufang;
    private String gejials;
    private String zhiji;
    private String linchuangyy;
    private String jianbie;
    private String zhailu;

    /**
     * Each getter returns its field unchanged; the getters and fields run in the same order, which
     * makes a missing or misnamed pair easy to spot when adding one.
     */
    public String getMingcheng() { return mingcheng; }
    public String getTupian() { return tupian; }
    public String getPinyin() { return pinyin; }
    public String getYingwenming() { return yingwenming; }
    public String getBieming() { return bieming; }
    public String getLaiyuan() { return laiyuan; }
    public String getXingzhuang() { return xingzhuang; }
    public String getHanliangcd() { return hanliangcd; }
    public String getXingwei() { return xingwei; }
    public String getGuijing() { return guijing; }
    public String getGongnengzz() { return gongnengzz; }
    public String getYongfayl() { return yongfayl; }
    public String getZhucang() { return zhucang; }
    public String getChuchu() { return chuchu; }
    public String getYuanxingtai() { return yuanxingtai; }
    public String getYaolizy() { return yaolizy; }
    public String getPaozhi() { return paozhi; }
    public String getShengjingfb() { return shengjingfb; }
    public String getZaipei() { return zaipei; }
    public String getHuaxuecf() { return huaxuecf; }
    public String getGuige() { return guige; }
    public String getChufang() { return chufang; }
    public String getZhifa() { return zhifa; }
    public String getBeizhu() { return beizhu; }
    public String getZhuyi() { return zhuyi; }
    public String getDuxing() { return duxing; }
    public String getFufang() { return fufang; }
    public String getGejials() { return gejials; }
    public String getZhiji() { return zhiji; }
    public String getLinchuangyy() { return linchuangyy; }
    public String getJianbie() { return jianbie; }
    public String getZhailu() { return zhailu; }
}
