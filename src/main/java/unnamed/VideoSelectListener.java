/*
 * Single callback that receives a LocalVideoData when a video is selected.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.media.LocalVideoData;

public interface VideoSelectListener {
    void onVideoSelected(LocalVideoData localVideoData);
}
