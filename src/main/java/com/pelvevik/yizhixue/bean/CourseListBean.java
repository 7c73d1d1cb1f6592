/*
 * The nested PlayHistoryEntityBean is Serializable too, which Java serialization needs for a row
 * to pass as one object.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;

// Course catalogue row (Gson; passed on as Serializable).
public class CourseListBean implements Serializable {
    private String id;
    private String clazzId;
    private String name;
    private PlayHistoryEntityBean playHistoryEntity;

    public String getId() { return id; }
    public String getClazzId() { return clazzId; }
    public String getName() { return name; }
    public PlayHistoryEntityBean getPlayHistoryEntity() { return playHistoryEntity; }

    public static class PlayHistoryEntityBean implements Serializable {
        /**
         * A primitive int, so it reads 0 when the JSON has no playSec key.
         */
        private int playSec;

        public int getPlaySec() { return playSec; }
    }
}
