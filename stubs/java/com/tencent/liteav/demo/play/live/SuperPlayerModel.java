// Stand-in for Tencent LiteAV SuperPlayer (what to play: title, stream URL, cover, definitions).
package com.tencent.liteav.demo.play.live;

import java.util.List;

public class SuperPlayerModel {
    public String title = "";
    public String url = "";
    public String img = "";
    public List<SuperPlayerURL> multiURLs;
    public int playDefaultIndex;

    public static class SuperPlayerURL {
        public String url;
        public String qualityName;

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
