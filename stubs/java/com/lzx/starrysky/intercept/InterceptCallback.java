// Stand-in for StarrySky (an interceptor's verdict: go on with the song, or stop with a reason).
package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

public interface InterceptCallback {
    void onNext(SongInfo songInfo);

    void onInterrupt(String msg);
}
