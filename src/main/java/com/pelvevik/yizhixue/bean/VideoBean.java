/*
 * Holds one course video's playback, access and teacher data, with nested class and play-history
 * types read through getters.
 */
package com.pelvevik.yizhixue.bean;

// Course video (Gson).
public class VideoBean {
    private String playUrl;
    private String trySee;
    private String clazzId;
    /**
     * isBuy, isFree, vip and trySee are raw strings; nothing here combines them into an access
     * decision.
     */
    private String isBuy;
    private String isFree;
    private String vip;
    private String name;
    private String squareImg;
    private String teacherName;
    private String content;
    private String teacherId;
    private String fanUser;
    private ClazzEntityBean clazzEntity;
    /**
     * Null when there is no history, so check it before reading playSec.
     */
    private PlayHistoryEntityBean playHistoryEntity;

    public String getPlayUrl() { return playUrl; }
    public String getTrySee() { return trySee; }
    public String getClazzId() { return clazzId; }
    public String getIsBuy() { return isBuy; }
    public String getIsFree() { return isFree; }
    public String getVip() { return vip; }
    public String getName() { return name; }
    public String getSquareImg() { return squareImg; }
    public String getTeacherName() { return teacherName; }
    public String getContent() { return content; }
    public String getTeacherId() { return teacherId; }
    public String getFanUser() { return fanUser; }
    public ClazzEntityBean getClazzEntity() { return clazzEntity; }
    public PlayHistoryEntityBean getPlayHistoryEntity() { return playHistoryEntity; }

    public static class ClazzEntityBean {
        /**
         * A string flag on the class.
         */
        private String shareClazz;

        public String getShareClazz() { return shareClazz; }
    }

    public static class PlayHistoryEntityBean {
        /**
         * Seconds as a string, so parse it into a number before seeking.
         */
        private String playSec;
        private String isFinish;

        public String getPlaySec() { return playSec; }
        public String getIsFinish() { return isFinish; }
    }
}
