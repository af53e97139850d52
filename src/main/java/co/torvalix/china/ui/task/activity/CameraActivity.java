/*
 * Records a video of up to 30 seconds, plays it back, and lets the user pick a language and region
 * before opening the next screen. initView asks for permissions, prepares the video folder and
 * output file, and shows the last media-store video as a thumbnail. initData loads the saved
 * mother tongue, fills two wheels from DataUtil's language list and wires the buttons. The record
 * button toggles capture into video.mp4 while a TimeCount timer drives the progress bar and stops
 * capture at 30 seconds. When the camera delivers the video, its audio is split out, compression
 * starts and caremaComplete plays the clip.
 */
package co.torvalix.china.ui.task.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppApplication;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.EntityVideo;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.ui.main.activity.EditVideoActivity;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.views.RecordButton;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.SessionType;
import com.universalvideoview.UniversalVideoView;
import com.vincent.videocompressor.Mp4ParseUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.protyposis.android.mediaplayer.MediaPlayer;

public class CameraActivity extends BaseActivity {
    @Bind(R.id.camera)
    CameraView cameraView;

    @Bind(R.id.close)
    ImageView close;

    @Bind(R.id.startorstop)
    RecordButton startorstop;
    @Bind(R.id.rontOrback)
    ImageView rontOrback;
    @Bind(R.id.progress_Bar)
    ProgressBar progress_Bar;
    /**
     * Created anew each time a recording starts. It is null until the first recording, and it is
     * cancelled by the stop path, by onVideoTaken and by onDestroy.
     */
    private TimeCount timeCount;
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.go_edit)
    ImageView go_edit;
    @Bind(R.id.ic_pr_play)
    ImageView ic_pr_play;
    @Bind(R.id.wheelviewleft)
    WheelView wheelviewleft;
    @Bind(R.id.currentLang)
    TextView currentLang;
    @Bind(R.id.wheelviewright)
    WheelView wheelviewright;

    @Bind(R.id.dialog_layout)
    RelativeLayout dialog_layout;
    @Bind(R.id.dialog_commit)
    ImageView dialog_commit;
    @Bind(R.id.dialog_cancle)
    ImageView dialog_cancle;
    @Bind(R.id.seletc_langs)
    LinearLayout seletc_langs;
    @Bind(R.id.album_layout)
    LinearLayout album_layout;

    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.videolayout)
    LinearLayout videolayout;
    @Bind(R.id.tlang)
    TextView tlang;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.dian)
    View dian;
    /**
     * Configured once by setDialog during initData.
     */
    private Dialog dialog;
    /**
     * Points at the video folder first so the folder can be created. initView then replaces it
     * with the video.mp4 path, which each recording is written to and caremaComplete plays.
     */
    File file;
    /**
     * The close button sets this to 1 and the record button sets it to 0. onVideoTaken reads it to
     * tell a capture ended by closing the screen (just finish) from a normal one (process the
     * clip).
     */
    private int flag=0;
    private int leftLang = 0;//左侧所选的语言
    private int rightLang = 0;//右侧所选的地区
    private String langs ="";//拼装好的语言
    private String flangs = "";//拼装好的地区
    /**
     * The language selection handed to the next screen. It starts as the saved code and becomes
     * code-firstRegion when initData finds that code in the list. After the dialog is confirmed it
     * becomes code-region.
     */
    private String finalangs = "";
    /**
     * Index of the saved code in the language list. It stays 0 when no entry matches, so the
     * wheels then start on the first language.
     */
    private int finalangsPosition = 0;
    /**
     * Milliseconds recorded so far, updated by TimeCount.onTick. go_edit requires at least 5000 of
     * them, that is 5 seconds.
     */
    public int current;
    @Override
    public int getLayoutId() {
        return R.layout.cameralayout;
    }


    @Override
    public void doBeforeSetcontentView() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override

    public void initView() {


        // requestPermissions does not wait for the user's answer, so the code below runs whether
        // or not storage access is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // mkdir creates only the last folder, so the parent of videofilesDir must already exist.
        // An existing folder is left as it is.
        file = new File(AppConstant.videofilesDir);
        if (!file.exists()) {
            file.mkdir();
        }
        // The camera permission group gates the thumbnail: the media store is read only once the
        // permission is granted, and a denial does nothing.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    List<EntityVideo> list = getVideoFromSDCard(this);
                    //截取视频的第一帧的图片
                    if (!list.isEmpty()) {
                        // list.size()-1 picks the last row the media-store query returned. An
                        // empty list leaves image as the layout set it.
                        Glide.with(this).load(list.get(list.size()-1).getPath())
                                .into(image);
                    }
                })
                .onDenied(permissions -> {
                })
                .start();

        // Tapping the thumbnail copies the current finalangs into DataUtil's tlangs before opening
        // EditVideoActivity, so the selection is available through that singleton.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtil.getInstance().tlangs=finalangs;
                startActivity(EditVideoActivity.class);

            }
        });


        // From here on, file is the recording target passed to startCapturingVideo.
        file = new File(AppConstant.videofilesDir+"video.mp4");

        // Registering with AppManager lets onDestroy later check for, and finish, this activity
        // class through the same manager.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initData() {
        // The empty default means no saved mother tongue. In that case no code matches in the loop
        // below, and the wheels start at index 0.
        finalangs = (String) SharedPreferencesUtils.getParam(mContext,"MOTHERTONGUE","");
        // A string resource named lang_name_<code> must exist, or setText fails.
        tlang.setText(mContext.getResources().getIdentifier("lang_name_"+finalangs, "string", mContext.getPackageName()));
        // An empty listener makes the overlay clickable, so taps on it are absorbed instead of
        // reaching the views beneath.
        dialog_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ArrayList<String> list = new ArrayList<>();
        ArrayList<List<String>> listItem = new ArrayList<>();
        // The loop variable langs is a Langs entry and hides the String field of the same name
        // inside the loop. list gets one display name per language, and listItem gets the matching
        // list of region names at the same index as getLangs().
        for (final Langs langs : DataUtil.getInstance().langRoot.getLangs()) {
            if (finalangs.equals(langs.getCode())) {
                finalangsPosition= DataUtil.getInstance().langRoot.getLangs().indexOf(langs);
                // Appends the first region. For example, a saved code en whose regions start with
                // US gives en-US, the same code-region format that dialog_commit builds.
                finalangs = finalangs + "-" + langs.getString().get(0);
            }
            // Every language needs a lang_name_<code> string and every region a country_<name>
            // string; getString throws otherwise.
            list.add(mContext.getResources().getString(mContext.getResources().getIdentifier("lang_name_" + langs.getCode(), "string", mContext.getPackageName())));
            List<String> list2 = new ArrayList<>();
            for (String name : langs.getString()) {

                list2.add(mContext.getResources().getString(mContext.getResources().getIdentifier("country_" + name, "string", mContext.getPackageName())));
            }
            listItem.add(list2);
        }


        wheelviewleft.setTextSize(18);
        wheelviewleft.setLineSpacingMultiplier(2);//设置wheelview 间距
        wheelviewleft.setTextColorCenter(Color.parseColor("#ffffff"));

        wheelviewright.setTextSize(18);
        wheelviewright.setLineSpacingMultiplier(2);//设置wheelview 间距
        wheelviewright.setTextColorCenter(Color.parseColor("#ffffff"));

        wheelviewleft.setCyclic(false);

        wheelviewright.setCyclic(false);

        wheelviewleft.setAdapter(new ArrayWheelAdapter<>(list));

        wheelviewright.setAdapter(new ArrayWheelAdapter<>(listItem.get(finalangsPosition)));

        // Each language must have at least one region, because get(0) is read here and in the left
        // wheel's listener. The label shows the saved language with its first region, matching
        // rightLang 0 below.
        currentLang.setText(getString(R.string.create_language)+" : "+list.get(finalangsPosition)+"-"+listItem.get(finalangsPosition).get(0));
        wheelviewleft.setCurrentItem(finalangsPosition);

        leftLang = finalangsPosition;
        rightLang = 0;

        // Changing the language swaps the region wheel to that language's list and resets the
        // region to its first entry. This keeps rightLang an index into the list on screen.
        wheelviewleft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                leftLang = index;//给左侧变量赋值
                rightLang = 0;
                wheelviewright.setAdapter(new ArrayWheelAdapter<String>(listItem.get(index)));//通过接口的实现类来设置adapter
                wheelviewright.setCurrentItem(0);//选中第一项
                flangs = DataUtil.getInstance().langRoot.getLangs().get(index).getString().get(0);//设置地区初始值
                langs = DataUtil.getInstance().langRoot.getLangs().get(index).getCode();//设置语言初始值

            }
        });

        wheelviewright.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                rightLang = i;//给右侧变量赋值
                flangs = DataUtil.getInstance().langRoot.getLangs().get(leftLang).getString().get(i);//兵给出地区的值

            }
        });

        // Confirming builds the stored selection from leftLang and rightLang. For example, regions
        // [A, B] with rightLang 1 give code-B. It then updates both labels and hides the overlay,
        // while cancelling only hides it and keeps the previous finalangs.
        dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalangs = DataUtil.getInstance().langRoot.getLangs().get(leftLang).getCode() + "-" + DataUtil.getInstance().langRoot.getLangs().get(leftLang).getString().get(rightLang);//兵给出语言的值
                currentLang.setText(getString(R.string.create_language)+" : " + list.get(leftLang) + "-" + listItem.get(leftLang).get(rightLang));//本地显示语言

                dialog_layout.setVisibility(View.INVISIBLE);
                // tlang gets only the language name, looked up as lang_name_<code>, while
                // currentLang shows both language and region.
                tlang.setText(mContext.getResources().getIdentifier("lang_name_"+ DataUtil.getInstance().langRoot.getLangs().get(leftLang).getCode(), "string", mContext.getPackageName()));

           }
       });


        seletc_langs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_layout.setVisibility(View.VISIBLE);

            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_layout.setVisibility(View.INVISIBLE);
            }
        });


        // Repeats the storage check from initView, so a second request is made only if access is
        // still not granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // Replays the recorded clip and hides the recording indicators while it plays;
        // onCompletion below brings them back.
        ic_pr_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                videoView.setVisibility(View.VISIBLE);
                videolayout.setVisibility(View.VISIBLE);
                dian.setVisibility(View.INVISIBLE);
                progress_Bar.setVisibility(View.INVISIBLE);

            }
        });

        // When playback ends, the player is hidden and the language, album and control areas
        // return, giving the same state as after a stop without playback.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.setVisibility(View.INVISIBLE);
                videolayout.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.VISIBLE);
                seletc_langs.setVisibility(View.VISIBLE);
                album_layout.setVisibility(View.VISIBLE);
                progress_Bar.setVisibility(View.VISIBLE);
                dian.setVisibility(View.VISIBLE);
            }
        });

        go_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // current is in milliseconds, so anything below 5000 only shows a tip. For
                // example, stopping at 3200 ms is blocked, while 7000 ms stores finalangs and
                // opens PreviewActivity.
                if (current<5000){
                    ToastUitl.show(getString(R.string.create_tip_short),1);
                }else {
                    DataUtil.getInstance().tlangs = finalangs;
                    videoView.setVisibility(View.INVISIBLE);
                    videolayout.setVisibility(View.INVISIBLE);
                    startActivity(PreviewActivity.class);
                }


            }
        });
        setDialog();
        cameraView.setSessionType(SessionType.VIDEO);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                if(flag==1){

                    finish();
                }else {
                    // Normal capture end. The timer is cancelled first, then the audio track is
                    // extracted to aac.aac in the video folder before compression starts and the
                    // clip is shown.
                    timeCount.cancel();
                    Mp4ParseUtil.splitAac(video.getPath(),AppConstant.videofilesDir+"aac.aac");//提取音频
                    AppApplication.getInstance().videoComperss();
                    caremaComplete();

                }

            }
        });

        // Starts on the back camera with flash on; each tap on rontOrback then flips between front
        // and back.
        cameraView.setFacing(Facing.BACK);
        cameraView.setFlash(Flash.ON);
        rontOrback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cameraView.getFacing() == Facing.FRONT) {
                    cameraView.setFacing(Facing.BACK);
                } else {
                    cameraView.setFacing(Facing.FRONT);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is set to 1 before stopping, so if onVideoTaken still fires it only
                // finishes the screen instead of processing the clip.
                flag=1;
                cameraView.stop();
                finish();
            }
        });

        startorstop.setOnclick(new RecordButton.OnclickListener() {
            @Override
            public void Onclick() {
                // flag 0 marks any capture ended after this as a normal one.
                flag=0;

                 //录制时不能 多个动作
                if(cameraView.isCapturingVideo()){
                    // Stop path: resets the bar, cancels the timer and brings back go_edit, replay
                    // and the language controls. The clip itself arrives later through
                    // onVideoTaken.
                    progress_Bar.setVisibility(View.INVISIBLE);
                    cameraView.stopCapturingVideo();
                    progress_Bar.setProgress(0);
                    timeCount.cancel();//清除计时器
                    go_edit.setVisibility(View.VISIBLE);
                    ic_pr_play.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    seletc_langs.setVisibility(View.VISIBLE);
                    album_layout.setVisibility(View.VISIBLE);
                    currentLang.setVisibility(View.INVISIBLE);
                }else {
                    // Start path: shows the recording indicator, bar and language label, hides the
                    // other controls, then starts capture into file.
                    dian.setVisibility(View.VISIBLE);
                    progress_Bar.setVisibility(View.VISIBLE);
                    currentLang.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.INVISIBLE);
                    seletc_langs.setVisibility(View.INVISIBLE);
                    album_layout.setVisibility(View.INVISIBLE);
                    go_edit.setVisibility(View.INVISIBLE);
                    ic_pr_play.setVisibility(View.INVISIBLE);
                    cameraView.startCapturingVideo(file);
                    // onTick runs every 10 ms and updates current and the bar, and onFinish at 30
                    // s ends capture. A replay that is still running is paused so it does not play
                    // during the new recording.
                    timeCount = new TimeCount(30000 , 10);//定义录制时间30秒
                    timeCount.start();
                    if(videoView.isPlaying()) {
                        videoView.pause();
                        videoView.setVisibility(View.INVISIBLE);
                        videolayout.setVisibility(View.INVISIBLE);

                    }
                }
            }
        });
    }

    //倒计时时间类
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds, total time then tick interval, and are passed
         * straight to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //onFinish主要是处理录制时间到达结束动作我们此功能结束暂停动画调用等等
            progress_Bar.setProgress(0);
            // At the time limit, capture stops the same way as the button's stop path and setofff
            // is called on the record button. flag is still 0, so onVideoTaken then processes the
            // clip.
            cameraView.stopCapturingVideo();
            startorstop.setofff();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is 30000 minus the time remaining. For example, 22000 ms left gives
            // current 8000 and progress 800, and the full 30 s would reach 3000.
            current = (int) (30000 -millisUntilFinished);
            progress_Bar.setProgress((int) (current/10));
        }
    }


    public void caremaComplete() {
        go_edit.setVisibility(View.VISIBLE);
        ic_pr_play.setVisibility(View.VISIBLE);

        // Width is set to 16/9 of the current height; for example, height 540 gives width 960, a
        // 16:9 frame.
        videoView.setLayoutParams(new LinearLayout.LayoutParams(((videoView.getHeight()*16)/9),videoView.getHeight()));


        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoPath(AppConstant.videofilesDir+"video.mp4");
                videoView.start();
            }
        },100);//推迟0.1秒让视频显示出来
        // Leaves the screen in review mode: player shown, recording indicators hidden, and
        // language and album controls back.
        currentLang.setVisibility(View.INVISIBLE);
        progress_Bar.setVisibility(View.INVISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videolayout.setVisibility(View.VISIBLE);
        seletc_langs.setVisibility(View.VISIBLE);
        album_layout.setVisibility(View.VISIBLE);
        dian.setVisibility(View.INVISIBLE);

    }

    /**
     * The dialog has no title, 10 dp padding on the left, right and bottom, a 0.4 dim behind it,
     * full width with content height, and a fully transparent window background so only the
     * inflated layout shows.
     */
    private void setDialog() {
        dialog = new Dialog(mContext);
        //去除标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //设置边距
        window.getDecorView().setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10));
        //设置window属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //透明度
        layoutParams.dimAmount = 0.4f;
        //内容大小
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
    }




    /**
     * The camera preview runs only while the activity is in the foreground: it opens here and
     * closes in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();


    }

    /**
     * Releases the camera, removes this activity class from AppManager if it is still listed, and
     * cancels a running timer so its callbacks stop after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
        if (cameraView != null) {
            cameraView.destroy();
        }
        if (AppManager.getAppManager().isOpenActivity(CameraActivity.class)) {
            AppManager.getAppManager().finishActivity(CameraActivity.class);
        }
        if (timeCount!=null) {
            timeCount.cancel();
        }
    }

    //获取视频路径和时长
    private List<EntityVideo> getVideoFromSDCard(Context context) {
        List<EntityVideo> videState = new ArrayList<>();
        EntityVideo video;
        // Only the path and duration columns are requested, with no selection and no sort order,
        // so rows come back in the provider's default order.
        String[] mediaColumns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            // The duration is read as an int and widened to long; EntityVideo gets null as its
            // third argument.
            long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            video = new EntityVideo(path, duration, null);
            videState.add(video);
        }
        cursor.close();

        return videState;
    }

}
