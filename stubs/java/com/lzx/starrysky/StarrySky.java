// Stand-in for StarrySky (audio player without sound: play list, now playing, state, position, speed, interceptors).
package com.lzx.starrysky;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.intercept.InterceptCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy;

import java.util.ArrayList;
import java.util.List;

public class StarrySky {
    private static final StarrySky INSTANCE = new StarrySky();
    private final List<StarrySkyInterceptor> interceptors = new ArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private int index = -1;
    private String state = PlaybackStage.IDLE;
    private long positionMs;
    private long resumedAt;
    private float speed = 1f;
    private boolean loop;

    /** Sets the player up afresh: interceptors added before (by an earlier Application) are dropped. */
    public static Install init(Application application) {
        INSTANCE.interceptors.clear();
        return new Install();
    }

    public static StarrySky with() {
        return INSTANCE;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public void updatePlayList(List<SongInfo> songs) {
        SongInfo now = getNowPlayingSongInfo();
        playList.clear();
        playList.addAll(songs);
        index = now == null ? -1 : indexOf(now.getSongId());
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public void playMusicById(String songId) {
        int i = indexOf(songId);
        if (i >= 0) {
            play(i);
        }
    }

    private int indexOf(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getSongId().equals(songId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This stub only moves the index and sets PLAYING, so nothing is loaded or heard; StarrySky
     * plays the song from its URL.
     */
    private void play(final int i) {
        runInterceptors(0, playList.get(i), new InterceptCallback() {
            @Override
            public void onNext(SongInfo songInfo) {
                index = i;
                positionMs = 0;
                setState(PlaybackStage.PLAYING, null);
            }

            @Override
            public void onInterrupt(String msg) {
                setState(PlaybackStage.ERROR, msg);
            }
        });
    }

    /**
     * Every interceptor runs right away on the calling thread, and the thread named in
     * addInterceptor is ignored; StarrySky runs each interceptor on the thread named there.
     */
    private void runInterceptors(final int n, SongInfo song, final InterceptCallback done) {
        if (n >= interceptors.size()) {
            done.onNext(song);
            return;
        }
        interceptors.get(n).process(song, new InterceptCallback() {
            @Override
            public void onNext(SongInfo songInfo) {
                runInterceptors(n + 1, songInfo, done);
            }

            @Override
            public void onInterrupt(String msg) {
                done.onInterrupt(msg);
            }
        });
    }

    private void setState(String newState, String error) {
        if (PlaybackStage.PLAYING.equals(state)) {
            positionMs = getPlayingPosition();
        }
        state = newState;
        resumedAt = SystemClock.elapsedRealtime();
        stage.setValue(new PlaybackStage(newState, error));
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(state);
    }

    public void pauseMusic() {
        if (isPlaying()) {
            setState(PlaybackStage.PAUSE, null);
        }
    }

    public void restoreMusic() {
        if (PlaybackStage.PAUSE.equals(state)) {
            setState(PlaybackStage.PLAYING, null);
        }
    }

    public void stopMusic() {
        if (!PlaybackStage.IDLE.equals(state) && !PlaybackStage.STOP.equals(state)) {
            setState(PlaybackStage.STOP, null);
            positionMs = 0;
        }
    }

    /** Milliseconds played, counted at the current speed while playing. */
    public long getPlayingPosition() {
        if (isPlaying()) {
            return positionMs + (long) ((SystemClock.elapsedRealtime() - resumedAt) * speed);
        }
        return positionMs;
    }

    public void seekTo(long pos, boolean isPlayWhenPaused) {
        positionMs = Math.max(0, pos);
        resumedAt = SystemClock.elapsedRealtime();
        if (isPlayWhenPaused && PlaybackStage.PAUSE.equals(state)) {
            setState(PlaybackStage.PLAYING, null);
        }
    }

    /** refer: multiply the current speed; otherwise set it. */
    public void onDerailleur(boolean refer, float multiple) {
        positionMs = getPlayingPosition();
        resumedAt = SystemClock.elapsedRealtime();
        speed = refer ? speed * multiple : multiple;
    }

    /** isLoop: the list wraps around at its ends. */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.loop = isLoop;
    }

    public boolean isSkipToNextEnabled() {
        return !playList.isEmpty() && (loop || index < playList.size() - 1);
    }

    public boolean isSkipToPreviousEnabled() {
        return !playList.isEmpty() && (loop || index > 0);
    }

    public void skipToNext() {
        if (isSkipToNextEnabled()) {
            play((index + 1) % playList.size());
        }
    }

    public void skipToPrevious() {
        if (isSkipToPreviousEnabled()) {
            play((index - 1 + playList.size()) % playList.size());
        }
    }

    public LiveData<PlaybackStage> playbackState() {
        return stage;
    }

    /** Set-up chain of StarrySky.init(). */
    public static class Install {
        /**
         * These settings are ignored, and so is apply(), so nothing is cached, no notification
         * appears and no image loader runs; StarrySky applies all of them.
         */
        public Install setOpenCache(boolean open) {
            return this;
        }

        public Install setCacheDestFileDir(String dir) {
            return this;
        }

        public Install addInterceptor(StarrySkyInterceptor interceptor, String thread) {
            INSTANCE.interceptors.add(interceptor);
            return this;
        }

        public Install setImageLoader(ImageLoaderStrategy loader) {
            return this;
        }

        public Install setNotificationSwitch(boolean on) {
            return this;
        }

        public Install setNotificationType(int type) {
            return this;
        }

        public Install setNotificationConfig(NotificationConfig config) {
            return this;
        }

        public void apply() {
        }
    }
}
