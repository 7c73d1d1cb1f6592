/*
 * Groups two lists of home-screen rule entries. Every entry carries a title and an objectStr;
 * entries in the first list add a path, and those in the second add a subtitle and content.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Home-screen rules (Gson, stored under "rules").
public class RulesBean {
    /**
     * Either list is null when its key is missing, so check it before iterating.
     */
    private List<MainIcon0818Bean> mainIcon0818;
    private List<Main4CifiBean> main4Cifi;

    public List<MainIcon0818Bean> getMainIcon0818() { return mainIcon0818; }
    public List<Main4CifiBean> getMain4Cifi() { return main4Cifi; }

    public static class MainIcon0818Bean {
        private String path;
        private String title;
        /**
         * objectStr is passed on as an opaque string; nothing here parses it.
         */
        private String objectStr;

        public String getPath() { return path; }
        public String getTitle() { return title; }
        public String getObjectStr() { return objectStr; }
    }

    public static class Main4CifiBean {
        private String title;
        private String subTitle;
        private String content;
        private String objectStr;

        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getContent() { return content; }
        public String getObjectStr() { return objectStr; }
    }
}
