/*
 * Gson fills the flags and angelFee as strings, and hbImgs and spreadWords as lists of strings;
 * either list is null, not empty, when its key is missing, so check it before indexing.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Share poster data (Gson).
public class HBBean {
    private String isFree;
    private String isAngel;
    private String angelFee;
    private List<String> hbImgs;
    private String qrCodeUrl;
    private List<String> spreadWords;

    public String getIsFree() { return isFree; }
    public String getIsAngel() { return isAngel; }
    public String getAngelFee() { return angelFee; }
    public List<String> getHbImgs() { return hbImgs; }
    public String getQrCodeUrl() { return qrCodeUrl; }
    public List<String> getSpreadWords() { return spreadWords; }
}
