// Stand-in for Mob SecVerify (events of the authorisation page, by code).
package com.mob.secverify;

public interface PageCallback {
    void pageCallback(int code, String desc);
}
