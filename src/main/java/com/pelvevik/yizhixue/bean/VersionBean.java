/*
 * Holds version info as strings: a version, a description and a download value, plus a public
 * android field with no getter.
 */
package com.pelvevik.yizhixue.bean;

// App version info (Gson, from the "newestAndroidVersion"/"currentVersion" strings).
public class VersionBean {
    /**
     * Read directly, since no getter covers it.
     */
    public String android;
    private String appVersions;
    private String des;
    private String download;

    public String getAppVersions() { return appVersions; }
    public String getDes() { return des; }
    public String getDownload() { return download; }
}
