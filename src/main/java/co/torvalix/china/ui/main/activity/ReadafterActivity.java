/*
 * Runs a read-after exercise for one dialog: it fetches the dialog's sentences, plays the locally
 * stored video, and lets the learner page horizontally through the sentences, with one page per
 * sentence plus one extra position. Selecting a page seeks the video to that sentence. A cue at
 * the sentence's stop time seeks back and pauses, so each sentence plays on its own. Recording
 * mutes the video, replays the sentence and writes microphone audio to a file per sentence. Upload
 * merges those files, sends them and clears the folder. The fields flag, starttime, endtime and mr
 * carry this state between the page, cue and seek listeners and the recorder methods.
 */
package co.torvalix.china.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppApplication;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonDialogData;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.main.adapt.ReadafterAdatpt;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.utils.RecyclerViewPageChangeListenerHelper;
import co.torvalix.china.views.MyLayoutManager;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.rd.PageIndicatorView;
import com.universalvideoview.UniversalVideoView;
import com.vincent.videocompressor.Mp4ParseUtil;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.protyposis.android.mediaplayer.MediaPlayer;

public class ReadafterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.close)
    ImageView close;
    /**
     * Null until getData succeeds; after a recording or an upload the adapter is reset from this
     * same object.
     */
    private VideoData vedioData;
    private ReadafterAdatpt readafterAdatpt;

    //播放控制
    private int flag = 0;// flag 0暂停 2录制

    /**
     * Start and stop cue times of the current sentence. startRecord and the cue listener seek back
     * to starttime, and reaching endtime ends one pass.
     */
    private int starttime;
    private int endtime;

    //播放
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.playButton)
    ImageView playButton;
    @Bind(R.id.layout)
    RelativeLayout layout;
    /**
     * Kept as a field so recording can lock paging through setScrollEnabled.
     */
    private MyLayoutManager linearLayoutManager;
    @Bind(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    private boolean isStart = false;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_rb_out_white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.readafter_activity;
    }

    @Override
    public void initView() {
        layout.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        image.setVisibility(View.INVISIBLE);
        // A touch while the overlay is hidden pauses the video and shows the layout and play
        // button. A touch while the overlay is shown only hides it, and the video stays paused.
        // Returning false leaves the event unconsumed for the view's own handling.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (layout.getVisibility() == View.INVISIBLE) {
                    videoView.pause();
                    layout.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    image.setVisibility(View.INVISIBLE);
                } else {
                    layout.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        playButton.setOnClickListener(this);
        linearLayoutManager = new MyLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes each fling settle on exactly one sentence page, and the
        // page-change helper below reports that page by position.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recycleView);
        // Created with no data; getData fills it once the dialog arrives.
        readafterAdatpt = new ReadafterAdatpt(mContext, null, getIntent().getStringExtra("LANG"));
        readafterAdatpt.setOnClickLister(new ReadafterAdatpt.OnClickLister() {
            @Override
            public void onClick(int type, int position) {
                setPermission(type, position);
            }

        });
        // On upload, every recorded sentence file is merged, in the order getFileNames returns,
        // into one file named after the dialog code in the same folder, which is then posted.
        readafterAdatpt.setUploadLister(new ReadafterAdatpt.UploadLister() {
            @Override
            public void onClick() {
                List<String> aacFilePathList = new ArrayList<>();
                for (String file : readafterAdatpt.getFileNames()) {
                    // For example, dialog code X and file name 0.aac give recordfilesDir +
                    // X/0.aac, and the merged output is recordfilesDir + X/X.aac.
                    aacFilePathList.add(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE") + "/" + file);
                }

                //合成音频
                Mp4ParseUtil.appendAacList(aacFilePathList, AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE") + "/" + getIntent().getStringExtra("HASCODE") + ".aac");

                //上传音频文件
                Request<String> request = NoHttp.createStringRequest(CallServer.local("https://api.example/uploadRecords"), RequestMethod.POST);
                // Multipart fields are the dialog code, the stored user code and the merged audio
                // as a file part, sent with request id 2.
                request.add("dialog", getIntent().getStringExtra("HASCODE"));
                request.add("user", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                request.add("file", new FileBinary(new File(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE") + "/" + getIntent().getStringExtra("HASCODE") + ".aac")));
                CallServer.getInstance().add((Activity) mContext, 2, request, true, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("readafterAdatpt", response.get());
                        BaseData data = (BaseData) JsonUtils.fromJson(response.get(), BaseData.class);
                        // Only errCode 0 counts as accepted. Then every file in the dialog folder,
                        // the merged one included, is deleted, the adapter is reset, and
                        // FollowActivity opens with the same language and code extras while this
                        // screen finishes. Any other errCode leaves the files and the screen as
                        // they are.
                        if (data.errCode == 0) {
                            //清空文件
                            File file = new File(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE"));
                            File[] files = file.listFiles();
                            for (File file2 : files) {
                                Log.e("File", file2.getName());
                                file2.delete();
                            }
                            readafterAdatpt.setVideoData(vedioData);
                            readafterAdatpt.notifyDataSetChanged();
                            Intent intent = new Intent(mContext, FollowActivity.class);
                            intent.putStringArrayListExtra("LocalLang", getIntent().getStringArrayListExtra("LocalLang"));
                            intent.putExtra("CODE", getIntent().getStringExtra("CODE"));
                            intent.putExtra("LANG", getIntent().getStringExtra("LANG"));
                            intent.putExtra("HASCODE", getIntent().getStringExtra("HASCODE"));
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // On a failed request the recordings are discarded as well and the emptied
                        // folder is removed, so recording starts again from nothing on this
                        // screen.
                        File dir = new File(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE"));
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file2 : files) {
                                file2.delete();
                            }
                        }
                        dir.delete();
                        readafterAdatpt.setVideoData(vedioData);
                        readafterAdatpt.notifyDataSetChanged();
                    }
                });
            }

        });
        recycleView.setAdapter(readafterAdatpt);
        recycleView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelected(position);
                // The indicator has one dot more than there are sentences. The last position,
                // equal to the sentence count, has no sentence and does no seeking. Example: three
                // sentences give positions 0 to 3, and only 0 to 2 seek.
                if (position == vedioData.getData().getSentences().size()) {
                    return;
                } else {
                    //播放
                    if (vedioData != null) {
                        endtime = vedioData.getData().getSentences().get(position).getCutStop();
                        starttime = vedioData.getData().getSentences().get(position).getCutStart();
                        // A sentence cut at 0 seeks to 5 instead; a sentence cut at 1200 seeks to
                        // 1200 unchanged.
                        if (starttime == 0) {
                            starttime = starttime + 5;
                        }
                        // flag 0 makes the seek listener pause once the seek lands, so paging
                        // leaves the video still at the new sentence's start.
                        flag = 0;
                        videoView.seekTo(starttime);
                        Log.e("onPageSelected", position + "|" + starttime);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));
        videoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                // Every seek ends here. In pause mode the player stops at the new position. In
                // recording mode (flag 2, set by startRecord) playback resumes muted and the
                // overlay is hidden.
                if (flag == 0) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    image.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Granted runs the start/stop choice; denied only stops, as recording needs the microphone.
     */
    private void setPermission(int type, int position) {
        AndPermission.with(AppApplication.getAppContext())
                .runtime()
                .permission(Permission.Group.MICROPHONE)
                .onGranted(permissions -> {
                    // Microphone permission granted.
                    if (type == 2) {
                        startRecord(position);
                    } else {
                        stopRecord();
                    }
                })
                .onDenied(permissions -> {
                    // A denied start request does nothing, so no recorder is created and paging
                    // stays enabled. A stop request still runs stopRecord, which does not touch
                    // the microphone.
                    if (type != 2) {
                        stopRecord();
                    }
                }).start();
    }

    @Override
    public void initData() {
        getData();
        //界面监听
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom);
            }
        });
    }

    /**
     * Requests the dialog as JSON with request id 1, sending the learner's language preferences,
     * the stored user code, the study language, the dialog code and mode 9. The cue listener is
     * set here before any response arrives, and it reads starttime and endtime at each cue.
     */
    public void getData() {
        JsonDialogData jsonData = new JsonDialogData();
        jsonData.setPrefs(getIntent().getStringArrayListExtra("LocalLang"));
        jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        jsonData.setStudy(getIntent().getStringExtra("LANG"));
        jsonData.setDlgToRead(getIntent().getStringExtra("HASCODE"));
        jsonData.setMode(9);
        String json = JsonUtils.toJson(jsonData);
        CallServer.getInstance().addBodyString((Activity) mContext, 1, json, false, RequestMethod.POST, "https://api.example/getDialog", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("vedioData", response.get());
                vedioData = (VideoData) JsonUtils.fromJson(response.get(), VideoData.class);
                vedioData.setCopy(response.get());
                readafterAdatpt.setVideoData(vedioData);
                readafterAdatpt.notifyDataSetChanged();
                //设置标记点
                pageIndicatorView.setCount(vedioData.getData().getSentences().size() + 1);
                pageIndicatorView.setSelected(0);
                //设置标记点
                List<Integer> cues = new ArrayList<>();
                //本地播放
                videoView.setVideoPath(AppConstant.filesDir + getIntent().getStringExtra("HASCODE") + ".mp4");
                // Collects every distinct start and stop time of each sentence and word token as a
                // cue, with contains skipping duplicates. The shared times map pairs each start
                // with its stop, and a later entry with the same start overwrites it. Example: a
                // sentence from 1000 to 3000 whose first word spans 1000 to 1400 leaves 1000
                // mapped to 1400.
                for (Sentences sentences : vedioData.getData().getSentences()) {
                    if (!cues.contains(sentences.getCutStart())) {
                        cues.add(sentences.getCutStart());
                    }
                    if (!cues.contains(sentences.getCutStop())) {
                        cues.add(sentences.getCutStop());
                    }
                    DataUtil.getInstance().times.put(sentences.getCutStart(), sentences.getCutStop());
                    for (WordTokens wordTokens : sentences.getWordTokens()) {
                        if (!cues.contains(wordTokens.getStart())) {
                            cues.add(wordTokens.getStart());
                        }
                        if (!cues.contains(wordTokens.getStop())) {
                            cues.add(wordTokens.getStop());
                        }
                        DataUtil.getInstance().times.put(wordTokens.getStart(), wordTokens.getStop());
                    }
                }
                videoView.setCues(cues);
                // Starts the local video named after the dialog code from the beginning.
                videoView.start();
                // The first sentence's bounds are loaded without any page-change event, so the
                // first cue at its stop time already sends playback back to its start.
                endtime = vedioData.getData().getSentences().get(0).getCutStop();
                starttime = vedioData.getData().getSentences().get(0).getCutStart();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
        videoView.setCueListener(new UniversalVideoView.OnCueListener() {
            @Override
            public void onCue(int time) {
                readafterAdatpt.setTime(time);
                // Every cue, from a sentence or a word, goes to the adapter. An exact match with
                // endtime marks the end of the current sentence and seeks back with flag 0. This
                // pauses at the start even during a recording, while the recorder keeps running
                // until stopRecord.
                if (endtime == time) {
                    flag = 0;
                    videoView.seekTo(starttime);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Starting turns the sound back on, because startRecord mutes the stream and stopRecord
        // leaves it muted.
        if (v.getId() == R.id.playButton) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.setStreamMute(false);
                videoView.start();
                image.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The single recorder; it is non-null only between a successful startRecord and the next
     * stopRecord.
     */
    private MediaRecorder mr = null;

    /**
     * Sets flag 2 before seeking, so the seek listener plays the sentence muted from its start,
     * and locks paging until stopRecord. If mr already exists, only the playback state changes and
     * no second recorder is opened.
     */
    private void startRecord(int position) {
        flag = 2;
        videoView.setStreamMute(true);
        videoView.seekTo(starttime);
        linearLayoutManager.setScrollEnabled(false);
        if (mr == null) {
            File file = new File(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE"));
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
            // One file per page position; for example, position 2 writes 2.aac in the dialog
            // folder.
            File record = new File(AppConstant.recordfilesDir + getIntent().getStringExtra("HASCODE") + "/" + position + ".aac");
            mr = new MediaRecorder();
            //声音输入来源
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            //输出为AAC ADTS格式
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            //音频编码
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //保存路径
            mr.setOutputFile(record.getAbsolutePath());
            try {
                //准备录音
                mr.prepare();
                //开始录音
                mr.start();
            } catch (IOException e) {
                // If prepare fails, the recorder is released and cleared so a later start can try
                // again. The video keeps playing muted and paging stays locked until stopRecord.
                e.printStackTrace();
                mr.release();
                mr = null;
            }
        }
    }


    /**
     * Unlocks paging and returns to pause mode even when no recorder exists, which is the case
     * onDestroy and a denied stop request can reach.
     */
    private void stopRecord() {
        linearLayoutManager.setScrollEnabled(true);
        flag = 0;
        if (mr != null) {
            //停止录音
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop follows start too quickly. The exception is caught so that
                // release still runs.
                mr.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            //释放资源
            mr.release();
            mr = null;
            // The adapter is reset only when a recording actually ended.
            readafterAdatpt.setVideoData(vedioData);
            readafterAdatpt.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping first releases the microphone recorder before the activity is torn down.
        stopRecord();
        super.onDestroy();
    }
}
