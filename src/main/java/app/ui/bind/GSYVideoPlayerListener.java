/*
 * Logs two playback callbacks for a MinimalGSYVideoPlayer. On error (a) and on prepared (d), each
 * writes the URL and the player's current state through ToastUtils.logMessage.
 */
package app.ui.bind;

import com.yq0101.android.ui.widget.MinimalGSYVideoPlayer;

import app.util.ToastUtils;

import java.util.Arrays;

public final class GSYVideoPlayerListener extends com.bumptech.glide.d {
    public final MinimalGSYVideoPlayer player;

    public GSYVideoPlayerListener(MinimalGSYVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void a(String url, Object... args) {
        Arrays.copyOf(args, args.length);

        // The extra args are not included in the logged message.
        ToastUtils.logMessage("onPlayError播放错误-->url:" + url + ",播放状态：" + this.player.getCurrentState());
    }

    public final void d(String url, Object... args) {
        Arrays.copyOf(args, args.length);

        ToastUtils.logMessage("onPrepared-->url:" + url + ",播放状态：" + this.player.getCurrentState());
    }
}
