/*
 * Abstracts a media player: creates its view, binds a LocalMedia, drives start, pause, stop, reset
 * and release, and registers OnPlayerListener callbacks. Players are passed as Object, so each
 * implementation picks its concrete player type.
 */
package unnamed;

import com.luck.picture.lib.interfaces.OnPlayerListener;
import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaPlayerDelegate {

    //获取播放器视图
    public View createPlayerView(Context context);

    //添加状态回调
    public void addPlayListener(OnPlayerListener listener);

    //开始播放
    public void start(Object player);

    //暂停播放
    public void pause(Object player);

    //绑定数据源
    public void bind(Object player, LocalMedia media);

    //移除状态回调
    public void removePlayListener(OnPlayerListener listener);

    //释放播放器
    public void release(Object player);

    //重置播放器
    public void reset(Object player);

    //停止
    public void stop(Object player);

    /**
     * Tells whether the given player object is currently playing.
     */
    public boolean isPlaying(Object mediaPlayer);
}
