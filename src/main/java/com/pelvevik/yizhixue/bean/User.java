/*
 * Holds the signed-in user's profile, flags, balances and contact data as strings. Only
 * attestation and xingyouAttestation have setters, so these two can change on an instance after
 * parsing, while every other field keeps its parsed value.
 */
package com.pelvevik.yizhixue.bean;

// Signed-in user (Gson; stored as JSON under "user_info").
public class User {
    /**
     * Every value, including flags and counts, is a String; compare flags as strings and parse
     * numbers before using them.
     */
    private String angelLv;
    private String attestation;
    private String attestationName;
    private String headImg;
    private String id;
    private String idDizong;
    private String isAngel;
    private String isBind;
    private String isVip;
    /**
     * jiangXueJin, jifen and yiXueBi are strings that are null when absent, so parse them before
     * any arithmetic.
     */
    private String jiangXueJin;
    private String jifen;
    private String manager;
    private String managerPhone;
    private String nickName;
    private String phone;
    private String sex;
    private String userLoginAddress;
    private String vipEndTime;
    private String xingyouAttestation;
    private String yiXueBi;

    public String getAngelLv() { return angelLv; }
    public String getAttestation() { return attestation; }
    /**
     * This changes only this instance; any stored JSON copy is not touched here.
     */
    public void setAttestation(String attestation) { this.attestation = attestation; }
    public String getAttestationName() { return attestationName; }
    public String getHeadImg() { return headImg; }
    public String getId() { return id; }
    public String getIdDizong() { return idDizong; }
    public String getIsAngel() { return isAngel; }
    public String getIsBind() { return isBind; }
    public String getIsVip() { return isVip; }
    public String getJiangXueJin() { return jiangXueJin; }
    public String getJifen() { return jifen; }
    public String getManager() { return manager; }
    public String getManagerPhone() { return managerPhone; }
    public String getNickName() { return nickName; }
    public String getPhone() { return phone; }
    public String getSex() { return sex; }
    public String getUserLoginAddress() { return userLoginAddress; }
    public String getVipEndTime() { return vipEndTime; }
    public String getXingyouAttestation() { return xingyouAttestation; }
    public void setXingyouAttestation(String xingyouAttestation) { this.xingyouAttestation = xingyouAttestation; }
    public String getYiXueBi() { return yiXueBi; }
}
