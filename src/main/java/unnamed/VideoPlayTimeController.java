/*
 * Keeps YouTube playback inside a clip range. Callers push the duration, current position and
 * range through the setters and then call update. update seeks to just after the range start and
 * resumes playback whenever the position falls before the start or after the end.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.viewmodel.youtube.YoutubeClipVideoViewModel;

/**
 * 视频播放时间管理类
 */
public final class VideoPlayTimeController {
    public long duration;
    public long position;
    public long rangeStart;
    public long rangeEnd;
    public final YouTubePlayer player;
    public final YoutubeClipVideoViewModel viewModel;
    public final String TAG = "VideoPlayTimeController";

    public VideoPlayTimeController(YouTubePlayer player, YoutubeClipVideoViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.player = player;
        this.viewModel = viewModel;
    }


    public final void update() {
        // An unset end of 0, or an end before the start, makes the range run to the full duration.
        if (rangeEnd == 0 || rangeEnd < rangeStart) {
            rangeEnd = duration;
        }
        // Outside the range: seek to just after its start, in seconds.
        float videoTime = rangeStart / 1000;
        if (position > rangeEnd) {
            player.seekTo(videoTime + 1);
            viewModel.playPlayer();
            return;
        }
        if (position < rangeStart) {
            player.seekTo(videoTime + 1);
            viewModel.playPlayer();
        }
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public final void setRange(long l, long r) {
        rangeStart = l;
        rangeEnd = r;
    }

}
