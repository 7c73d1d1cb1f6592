// Stand-in for StarrySky (one audio item of the play list).
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songName = "";
    private String songUrl = "";
    private String artist = "";
    private String songCover = "";
    private long duration = -1;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
