/*
 * Lets the user trim a recorded video to a chosen range and hands the result back to the camera
 * screen. initView reads the source path from the intent, plays it in the video view and wires the
 * range seek bar to it; playback stops at the range end through a single cue. Confirming a range
 * of at least five seconds starts a background thread that splits out the audio and cuts the video
 * with the LanSo editor. When progress reaches 100 it closes EditVideoActivity and this screen and
 * passes the clip length to the camera activity. The endtime field is shared between the seek
 * listener and the play button.
 */
package co.torvalix.china.ui.main.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppApplication;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.EntityVideo;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.views.VideoSeekBar;

import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.ToastUitl;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.universalvideoview.UniversalVideoView;
import com.vincent.videocompressor.Mp4ParseUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.protyposis.android.mediaplayer.MediaPlayer;

/**
 *剪辑
 */

public class EditVideoNextActivity extends BaseActivity {

    @Bind(R.id.videoSeekBar)
    VideoSeekBar videoSeek;
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.commit)
    ImageView commit;
    @Bind(R.id.cancle)
    ImageView cancle;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.play)
    ImageView play;
    String finalangs;
    /**
     * Holds the path returned by executeCutVideo; it is assigned on the worker thread once that
     * call returns, and the progress listener reads it at 100 percent.
     */
    String cutFath;
    /**
     * End of the selected range in milliseconds, truncated to int; set by the seek listener and
     * read again from the seek bar whenever play is pressed.
     */
    private int endtime;

    @Override
    public void doBeforeSetcontentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SetStatusBarColor(ContextCompat.getColor(this, R.color.color90000000));
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_video_next_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The SDK is initialised here, before the commit handler creates any VideoEditor.
        LanSoEditor.initSDK(getApplicationContext(),null);
        // Source video path; the same value feeds playback, the rotation metadata read and the
        // cut.
        final String path = getIntent().getStringExtra("path");

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //剪辑第一步
                dialogDefalt.show();
                // The progress dialog shown just before is dismissed on both paths: at once for a
                // too-short range, or through a post to the UI thread once the cut reports 100
                // percent.
                final VideoEditor editor = new VideoEditor();

                // Seek bar times are in milliseconds, so 5000 is five seconds. For example, start
                // 2000 and end 6500 give 4500, which is rejected with a toast and nothing is cut.
                if ((videoSeek.getEndTime() - videoSeek.getStartTime()) < 5000f)
                {
                    if (dialogDefalt.isShowing())
                        dialogDefalt.dismiss();
                    ToastUitl.show(getString(R.string.create_tip_short),Toast.LENGTH_LONG);
                }

                else{
                    // The audio split and the cut run on this thread, not the UI thread.
                    new Thread(new Runnable() { // 开一个线程用于处理
                        @Override
                        public void run() {

                            // The listener is registered before executeCutVideo is called, so
                            // every progress report reaches it.
                            editor.setOnProgessListener(new onVideoEditorProgressListener() {
                                @Override
                                public void onProgress(VideoEditor v, int percent) {
                                    Log.e("percent",percent+"");

                                    // Only a report of exactly 100 triggers the follow-up steps;
                                    // other values are only logged.
                                    if (percent == 100) {

                                        // Works with the cut output and the fixed video.mp4 under
                                        // videofilesDir, the same file the audio is split from
                                        // below.
                                        FileUtil.remove(cutFath,AppConstant.videofilesDir+"video.mp4");

                                        AppApplication.getInstance().videoComperss();

                                        // Finishes the earlier editing screen through the activity
                                        // stack, then this one.
                                        AppManager.getAppManager().finishActivity(EditVideoActivity.class);
                                        finish();
                                        // Posting to the commit view makes the dialog dismissal
                                        // run on the UI thread rather than on the thread
                                        // delivering progress.
                                        commit.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (dialogDefalt.isShowing())
                                                    dialogDefalt.dismiss();
                                            }
                                        });

                                        // The camera activity is fetched from the app's activity
                                        // stack and gets the clip length in milliseconds before
                                        // caremaComplete runs; for example, a range of 1000 to
                                        // 9000 sets current to 8000.
                                        CameraActivity activity = (CameraActivity)AppManager.getAppManager().getActivity(CameraActivity.class);
                                        activity.current =(int)(videoSeek.getEndTime()-videoSeek.getStartTime());
                                        activity.caremaComplete();

                                    }

                                }
                            });
                            // Start and end become seconds rounded to two decimals by formatting
                            // and re-parsing: 1234 ms becomes 1.234, is formatted as 1.23, and is
                            // parsed back to 1.23f.
                            DecimalFormat df = new DecimalFormat("0.00");
                            // The audio track of video.mp4 is written to aac.aac before the cut is
                            // started.
                            Mp4ParseUtil.splitAac(AppConstant.videofilesDir+"video.mp4",AppConstant.videofilesDir+"aac.aac");
                            // The returned output path is stored in cutFath.
                            cutFath = editor.executeCutVideo(path,
                                    Float.parseFloat(df.format((videoSeek.getStartTime() / 1000f))),
                                    Float.parseFloat(df.format((videoSeek.getEndTime() / 1000f)))

                            );

                        }


                    }).start();


                }

            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without cutting or writing anything.
                finish();
            }
        });

        videoView.setVideoURI(Uri.parse(path));
        // Positions at 1 ms without starting playback; onResume repeats this.
        videoView.seekTo(1);
        // The seek bar drives the video view and writes the selected time into the time label.
        videoSeek.setVideoView(videoView);
        videoSeek.setTextView(time);

        // Playing to the end of the file shows the play button again so the range can be replayed.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                play.setVisibility(View.VISIBLE);
            }
        });

        // Fires when playback reaches the single cue set by the play button, i.e. the end of the
        // range, so playback pauses there instead of running to the file end.
        videoView.setCueListener(new UniversalVideoView.OnCueListener() {
            @Override
            public void onCue(int cue) {

                Log.e("onCue",cue+"");

                videoView.pause();
                play.setVisibility(View.VISIBLE);
            }
        });

        play.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The end is re-read on each press and the cue list replaced with that one value;
                // an end of 7000 ms pauses playback at 7 s.
                endtime = (int) videoSeek.getEndTime();

                play.setVisibility(View.INVISIBLE);
                ArrayList<Integer> cues = new ArrayList<>();
                cues.add(endtime);
                videoView.setCues(cues);
                videoView.start();

            }
        });



        // getHeight returns 0 until the view has been laid out, so the rotation check and resize
        // run 50 ms later.
        videoSeek.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                // Despite its name, width holds the rotation in degrees as text.
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A rotation of 90 or 270 means the frames show upright as portrait, so the view
                // width is set to 9/16 of its height: a height of 1600 px gives 900 px.
                if (width.equals("90") || width.equals("270")){

                    RelativeLayout.LayoutParams layoutParams =new RelativeLayout. LayoutParams(videoView.getHeight() *9/16,videoView.getHeight());
                    layoutParams.addRule(RelativeLayout.END_OF);
                    videoView.setLayoutParams(layoutParams);
                }
                // The seek bar receives the path only after any resize.
                videoSeek.setVideoUri(true,path);
            }
        },50);

        // Moving the range stores its end and shows the play button so the new range can be
        // previewed.
        videoSeek.setListener(new VideoSeekBar.Listener() {
            @Override
            public void onSeek(float starttime, float endtime) {


                EditVideoNextActivity.this.endtime = (int)endtime;

                play.setVisibility(View.VISIBLE);

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen comes back, the video returns to the start position without
        // resuming playback.
        if (videoView != null){
            videoView.seekTo(1);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * 遍历sd卡上的视频
     */
    private List<EntityVideo> getVideoFromSDCard(Context context) {
        //新建一个集合用于存放获取到的本地视频文件
        LinkedList<EntityVideo> mLocalVideos = new LinkedList<>();
        //获取内容解析者对象
        ContentResolver resolver = context.getContentResolver();
        //确定要从数据库中拿出来的数据列名
        String[] mProjections = {
                //视频绝对路径
                MediaStore.Video.Media.DATA,
                //视频的时长
                MediaStore.Video.Media.DURATION
        };
        //查询外部存储的视频数据库
        Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mProjections, null, null, null);
        //循环遍历获取准确的数据
        while (cursor.moveToNext()) {
            // Column indices come from getColumnIndexOrThrow, which throws if a projected column
            // is missing.
            String mPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            // The duration is read as an int, in milliseconds, and widened to long.
            long mDuration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            EntityVideo entityVideo = new EntityVideo(mPath, mDuration, null);
            // addFirst reverses the cursor order: rows A, B, C come out as C, B, A.
            mLocalVideos.addFirst(entityVideo);
        }
        // The cursor is closed before returning; a query with no rows gives an empty list.
        cursor.close();
        return mLocalVideos;
    }



}
