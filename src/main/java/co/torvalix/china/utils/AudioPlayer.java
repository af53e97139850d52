/*
 * Wraps one lazily created MediaPlayer that plays a sound from a Uri starting at a given position.
 * play resets the player and prepares it asynchronously; onPrepared marks it ready and calls
 * start, which seeks to the stored position, and onSeekComplete then starts playback, so sound
 * begins only after both callbacks. The hasPrepared flag gates start, pause and seekTo, and is
 * cleared by a new play, completion, error and release.
 */
package co.torvalix.china.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

//用来播放声音的代码
//第一：要播放声音就要有个播放器---mPlayer
//第二：播放器为空时先创建一个播放器并设置监听
//第三：音频数据需要异步准备，所以需要监听准备完成后再开始播放
//第四：每次播放前重置播放器并设置新的数据源
public class AudioPlayer implements MediaPlayer.OnPreparedListener,//准备完成的监听
        MediaPlayer.OnErrorListener,//出错的监听
        MediaPlayer.OnCompletionListener,//播放结束的监听
        MediaPlayer.OnSeekCompleteListener//seekTo完成的监听
        {
    private MediaPlayer mPlayer;//播放器
    private boolean hasPrepared;
    /**
     * Start position in milliseconds, as MediaPlayer.seekTo takes it; replaced by each play call.
     */
    private int time = 0;

    //判断Player是否为空，如果是空的话我们就创建一个Player然后设置监听
    private void initIfNecessary() {
        if (mPlayer == null) {
            //第一：要播放声音就要有个播放器---mPlayer
            mPlayer = new MediaPlayer();
            //监听出错，完成、准备完、Seek完成
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnSeekCompleteListener(this);
        }
    }

    //开始播放的方法，但是必须先设置播放的数据源
    public void play(Context context, Uri uri, int times) {
        this.time = times;
        // Cleared before the async prepare so start, pause and seekTo do nothing until onPrepared
        // fires; if setDataSource throws, the exception is only printed and the flag stays false.
        hasPrepared = false;
        initIfNecessary();                  //判断Player是否为空，如果是空的话我们就创建一个Player然后设置监听
        try {
            mPlayer.reset();                //重置我们的播放器
            mPlayer.setDataSource(context, uri);     // 设置数据源
            mPlayer.prepareAsync();         //准备播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //跳到起始位置，seek完成后开始播放
    public void start() {
        if (mPlayer != null && hasPrepared) {
            Log.e("start", time + "");
            mPlayer.seekTo(time);
        }
    }

    //暂停播放
    public void pause() {
        if (mPlayer != null && hasPrepared) {
            mPlayer.pause();
        }
    }

    /**
     * Since onSeekComplete always starts the player, seeking while paused also resumes playback.
     */
    public void seekTo(int time) {
        if (mPlayer != null && hasPrepared) {
            mPlayer.seekTo(time);
        }
    }

    /**
     * Has effect only once play has created the player.
     */
    public void setDisplay(SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }

    }

    public void release() {
        hasPrepared = false;
        if (mPlayer == null) {
            return;
        }
        mPlayer.stop();
        mPlayer.release();
        // Nulling the field lets the next play build a fresh player.
        mPlayer = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        hasPrepared = true;                 //标记
        start();                            //那么我们现在就可以准备开始播放
    }

    public setOnCompletionListener onCompletionListener;

    public void setOnCompletionListener(setOnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public interface setOnCompletionListener {
        void onCompletion();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        hasPrepared = false;                 //标记
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        hasPrepared = false;                 //标记
        // Returning false makes MediaPlayer call onCompletion next, so the registered listener
        // also hears about errors.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
    }

    public boolean isPlaying() {
        return mPlayer == null ? false : mPlayer.isPlaying();
    }
}
