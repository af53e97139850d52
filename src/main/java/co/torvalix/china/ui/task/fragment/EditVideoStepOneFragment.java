/*
 * Plays the recorded video beside an editable list of its transcribed sentences, and lets the user
 * play from a word, edit a word, split a sentence at a word or merge a sentence into the one
 * before it. initView builds the views, popups and listeners, then fills the list from the shared
 * DataUtil video data. initData gives the video one cue per word start time and starts playback,
 * and each cue moves the adapter's highlighted time. Edits change the adapter's videoData in
 * place, and refreshScrollview rebuilds the list from it. Next copies that data back to DataUtil,
 * and onDestroy saves it to shared preferences.
 */
package co.torvalix.china.ui.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.main.adapt.ScrollviewAdapt;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepOneActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepTwoActivity;
import co.torvalix.china.utils.AudioPlayer;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.CipherIO;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.utils.MD5Utils;
import co.torvalix.china.utils.Softkeyboardlistener;

import com.lueen.common.base.BaseFragment;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.universalvideoview.UniversalVideoView;
import com.yanzhenjie.nohttp.BitmapBinary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * Several handlers cast mContext to EditPreviewStepOneActivity, so this fragment must be hosted by
 * that activity.
 */
public class EditVideoStepOneFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";

    @Bind(R.id.recycleView)
    ScrollView recycleView;
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.playButton)
    ImageView playButton;
    @Bind(R.id.scrLayout)
    LinearLayout scrLayout;
    @Bind(R.id.vlayout)
    RelativeLayout vlayout;
    @Bind(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @Bind(R.id.next)
    ImageView next;
    @Bind(R.id.up)
    ImageView up;
    @Bind(R.id.close)
    ImageView close;
    /**
     * Builds the sentence views and holds the data being edited, plus the selected sentence index
     * Wnumber and word index Nnumber that split and merge act on.
     */
    private ScrollviewAdapt wordListviewAdapter;

    /**
     * A separate player for the extracted .aac track. It plays from a clicked word's time while
     * the video stream is muted.
     */
    private AudioPlayer mMediaPlayer;
    /**
     * The hash returned by the response to request 1. It is kept because the response to request 2
     * reuses it for the request and for file names.
     */
    private String dlg_hash;

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return A new instance of fragment EditVideoStepOneFragment.
     */
    public static EditVideoStepOneFragment newInstance() {
        EditVideoStepOneFragment fragment = new EditVideoStepOneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it already exists when initView registers the word-click handler
        // that uses it.
        mMediaPlayer = new AudioPlayer();
    }

    /**
     * Sets the time before loading the data into the adapter. Unlike refreshScrollview, this
     * discards the views that setVideoData returns.
     */
    private void setWords(VideoData videoData, int time) {
        wordListviewAdapter.setTime(time);
        wordListviewAdapter.setVideoData(videoData, true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_edit_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The overlay and play button start hidden. Touching the video toggles them.
        layout.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        // The adapter must exist before the listeners below and refreshScrollview use it.
        wordListviewAdapter = new ScrollviewAdapt(mContext);
        next.setOnClickListener(this);
        close.setOnClickListener(this);
        // Runs after 100 ms so that videoView has been laid out and getHeight returns a real
        // height.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(AppConstant.videofilesDir + "video.mp4");
                String v = mmr.extractMetadata(MediaMetadataRetriever
                        .METADATA_KEY_VIDEO_ROTATION);
                try { mmr.release(); } catch (Exception e) { e.printStackTrace(); }
                // A rotation of 90 or 270 means a portrait recording, so the width is set to
                // height * 9 / 16 and the view is centred. For example, a height of 1280 gives a
                // width of 720.
                if (v.equals("90") || v.equals("270")) {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(videoView.getHeight() * 9 / 16, videoView.getHeight());
                    linearParams.gravity = Gravity.CENTER;
                    videoView.setLayoutParams(linearParams);
                }
            }
        }, 100);
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("onTouch", "" + layout.getVisibility());
                // A touch while the overlay is hidden pauses the video and shows the overlay. A
                // touch while it is shown only hides it and does not resume playback. Returning
                // false leaves the touch unconsumed.
                if (layout.getVisibility() == View.INVISIBLE) {
                    videoView.pause();
                    layout.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    // When the video is not playing, this restarts from 0 with sound instead of
                    // resuming. The shared currentTime is set to -2 first, so the next word click
                    // compares its time against -2.
                    DataUtil.getInstance().currentTime = -2;
                    videoView.start();
                    videoView.setStreamMute(false);
                    videoView.seekTo(0);
                    playButton.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Two popups that close on an outside touch. mRvPop is the first menu over a word;
        // mRvPopLayout is the follow-up menu holding edit, split and merge.
        mRvPop = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.layout_down_pop)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.RED)
                .apply();

        mRvPopLayout = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.layout_down_pop_next)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.RED)
                .apply();

        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditPreviewStepOneActivity)mContext).finish();
            }
        });

        // Each cue registered in initData fires with its time, so the adapter's highlight follows
        // playback word by word.
        videoView.setCueListener(new UniversalVideoView.OnCueListener() {
            @Override
            public void onCue(int time) {
                wordListviewAdapter.setTime(time);
            }
        });
        wordListviewAdapter.setOnclick(new ScrollviewAdapt.OnclickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void Onclick(int r, int currentTime, View rl) {
                // Clicking the word whose time equals the shared currentTime pauses the video now
                // and the audio player 60 ms later. A click on any other word starts playback from
                // that word.
                if (DataUtil.getInstance().currentTime == currentTime) {
                    videoView.setStreamMute(false);
                    videoView.pause();
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMediaPlayer.pause();
                        }
                    }, 60);
                } else {
                    Log.e("time", "" + currentTime);
                    // Only r == -2 is handled. Any other value does nothing.
                    switch (r) {
                        case -2:
                            // The audio track plays from the word's time while the video is muted
                            // and supplies only the picture.
                            mMediaPlayer.play(mContext, Uri.parse(AppConstant.videofilesDir + "aac" + ".aac"),
                                    currentTime);
                            videoView.seekTo(currentTime);
                            videoView.setStreamMute(true);
                            if (!videoView.isPlaying()) {
                                layout.setVisibility(View.INVISIBLE);
                                playButton.setVisibility(View.INVISIBLE);
                            }
                            // The start is guarded so a video that is already playing is only
                            // repositioned by the seeks.
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                            // A time above 1 seeks 50 ms earlier, so 1200 seeks to 1150. A time of
                            // 0 or 1 seeks to the word itself, which keeps the position from going
                            // negative.
                            if (currentTime > 1) {
                                videoView.seekTo(currentTime - 50);
                            } else {
                                videoView.seekTo(currentTime);
                            }
                            break;
                    }

                }
            }
        });


        // The shared video data must already be loaded here, because the list is built from it
        // during view setup.
        refreshScrollview(DataUtil.getInstance().videoData);

        // When the keyboard opens, the bottom bar hides and vlayout gets a top margin of 200 minus
        // its height, which shifts it up; a height of 600 gives a margin of -400. When the
        // keyboard closes, the margin returns to 0 and the adapter leaves the follow-up edit
        // state.
        Softkeyboardlistener.setListener((Activity) mContext, new Softkeyboardlistener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomlayout.setVisibility(View.GONE);
                Log.e("keyBoardShow", "keyBoardShow");
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(vlayout.getLayoutParams());
                linearParams.setMargins(0, -vlayout.getLayoutParams().height + 200, 0, 0); // relate vlayout
                vlayout.setLayoutParams(linearParams);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomlayout.setVisibility(View.VISIBLE);
                Log.e("keyBoardHide", "keyBoardHide");
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(vlayout.getLayoutParams());
                linearParams.setMargins(0, 0, 0, 0); // relate vlayout
                vlayout.setLayoutParams(linearParams);
                wordListviewAdapter.setFoucable();
                wordListviewAdapter.editFlagNext = false;
            }
        });

    }

    @Override
    protected void initData() {
        // Collects the start time of every word in every sentence, in order, as the cue points for
        // playback.
        List<Integer> cues = new ArrayList<>();
        for (Sentences sentences : DataUtil.getInstance().videoData.getData()
                .getSentences()) {
            for (WordTokens wordTokens : sentences.getWordTokens()) {
                cues.add(wordTokens.getStart());
            }
        }
        videoView.setCues(cues);
        videoView.setVideoPath(AppConstant.videofilesDir + "video.mp4");
        videoView.start();
    }
    EasyPopup mRvPop;
    EasyPopup mRvPopLayout;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Copies the edited data back to DataUtil before the next step opens, so that step
                // sees the edits.
                DataUtil.getInstance().videoData = wordListviewAdapter.videoData;
                startActivity(EditPreviewStepTwoActivity.class);
                break;
            case R.id.close:
                // Close finishes this activity and also the camera activity behind it.
                getActivity().finish();
                AppManager.getAppManager().finishActivity(CameraActivity.class);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows the first menu anchored to the word view's grandparent. When single is true, it also
     * selects the word through the adapter, colours the word, its pinyin and its yinbiao red, sets
     * a background on the word's row, and turns the sentence's translation field and container
     * grey. This relies on a fixed nesting: the word inside a RelativeLayout, inside a
     * TagCloudView, inside a LinearLayout that holds tran. Choosing edit turns on edit mode and
     * opens the follow-up menu on the same EditText.
     */
    public void setEditpopu(View v, final Sentences sentences, boolean single) {
        mRvPop.showAtAnchorView((View) v.getParent().getParent(), 2, 0, 0, 0);
        TextView edit = (TextView) mRvPop.findViewById(R.id.edit);
        final EditText editContent = (EditText) v.findViewById(R.id.content);
        if (single) {
            wordListviewAdapter.itemClick(v, sentences, null, true);
            editContent.setTextColor(Color.parseColor("#D0021B"));

            RelativeLayout rl = (RelativeLayout) v.getParent();
            rl.setBackgroundResource(R.drawable.blackground_ff);
            TextView pinyin = (TextView) rl.findViewById(R.id.pinyin);
            TextView yinbiao = (TextView) rl.findViewById(R.id.yinbiao);
            pinyin.setTextColor(Color.parseColor("#D0021B"));
            yinbiao.setTextColor(Color.parseColor("#D0021B"));
            TagCloudView ll = (TagCloudView) rl.getParent();
            LinearLayout layout = (LinearLayout) ll.getParent();
            EditText tran = (EditText) layout.findViewById(R.id.tran);
            tran.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout linearLayout = (LinearLayout) layout.getParent();
            linearLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        edit.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                mRvPop.dismiss();
                wordListviewAdapter.setEditFlag(true);
                setNextPopu(editContent);
                TextView nextEdit = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
                // setNextPopu already set a listener on the follow-up edit button. This replaces
                // it with one that enters edit mode without toggling the soft keyboard.
                nextEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wordListviewAdapter.editFlagNext = true;
                        wordListviewAdapter.setFoucable();
                        wordListviewAdapter.setEditMode(editContent);
                        mRvPopLayout.dismiss();
                    }
                });
            }
        });
    }
    /**
     * Shows the follow-up menu anchored to the word's EditText, shifted by 10 dp converted to
     * pixels. It then sets handlers for edit, split and merge, each of which closes the menu.
     */
    public void setNextPopu(final EditText v) {
        mRvPopLayout.showAtAnchorView(v, 1, 0, 0, -DensityUtil.dip2px(mContext,10));
        Log.e("view", "" + v.getParent());
        TextView edit = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
        TextView split = (TextView) mRvPopLayout.getContentView().findViewById(R.id.split);
        TextView merge = (TextView) mRvPopLayout.getContentView().findViewById(R.id.merge);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wordListviewAdapter.editFlagNext = true;
                InputMethodManager inputMethodManager =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard before putting the word into edit mode, so the user
                // can type into it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                wordListviewAdapter.setFoucable();
                wordListviewAdapter.setEditMode(v);
                mRvPopLayout.dismiss();
            }
        });
        // Splits sentence Wnumber at word Nnumber. Words from Nnumber onward move into a new
        // sentence inserted right after it. The new sentence's cut start comes from that word's
        // start, and its cut stop from the old sentence's stop; the old sentence's stop becomes
        // the stop of word Nnumber - 1. For example, with 5 words and Nnumber 2, words 0 and 1
        // stay and words 2 to 4 move. Nnumber 0 returns early, since it would empty the sentence
        // and read word -1.
        split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvPopLayout.dismiss();
                if(wordListviewAdapter.Nnumber==0) return;
                Sentences newSentences = new Sentences();
                newSentences.setWordTokens(new ArrayList<WordTokens>());
                newSentences.setCutStart(wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber).getStart());
                newSentences.setoCutStart(wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber).getStart());
                newSentences.setCutStop(wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getCutStop());
                newSentences.setoCutStop(wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getCutStop());

                wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).setCutStop(wordListviewAdapter.videoData.getData().
                        getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber - 1).getStop());
                wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).setoCutStop(wordListviewAdapter.videoData.getData().
                        getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber - 1).getStop());

                // Tokens are chosen by their indexOf position in the old sentence. removeAll then
                // drops the chosen tokens from it.
                for (WordTokens wordTokens : wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getWordTokens()) {
                    if (wordListviewAdapter.videoData.getData().getSentences().
                            get(wordListviewAdapter.Wnumber).getWordTokens().indexOf(wordTokens) >= wordListviewAdapter.Nnumber)
                        newSentences.getWordTokens().add(wordTokens);
                }
                wordListviewAdapter.videoData.getData().getSentences().
                        get(wordListviewAdapter.Wnumber).getWordTokens().removeAll(newSentences.getWordTokens());
                wordListviewAdapter.videoData.getData().getSentences().add(wordListviewAdapter.Wnumber + 1, newSentences);
                Log.e("videoData", JsonUtils.toJson(wordListviewAdapter.videoData.getData()));
                refreshScrollview(wordListviewAdapter.videoData);
            }
        });
        // Merging happens only when the selected word is the first of its sentence (Nnumber 0) and
        // the sentence is not the first. Its words and cut stop then pass to the previous
        // sentence, and it is removed; for example, Wnumber 3 merges into sentence 2. In every
        // other case, the only effect is that the menu closes.
        merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvPopLayout.dismiss();
                if(wordListviewAdapter.Wnumber==0) return;
                if(wordListviewAdapter.Nnumber==0){
                    wordListviewAdapter.videoData.getData().getSentences().
                            get(wordListviewAdapter.Wnumber - 1).setCutStop(wordListviewAdapter.videoData.getData().
                            getSentences().get(wordListviewAdapter.Wnumber).getCutStop());
                    wordListviewAdapter.videoData.getData().getSentences().
                            get(wordListviewAdapter.Wnumber - 1).getWordTokens().
                            addAll(wordListviewAdapter.videoData.getData().
                                    getSentences().get(wordListviewAdapter.Wnumber).getWordTokens());
                    wordListviewAdapter.videoData.getData().getSentences().
                            remove(wordListviewAdapter.Wnumber);
                    refreshScrollview(wordListviewAdapter.videoData);
                }
            }
        });

    }
    /**
     * The adapter returns views built from the given data, and these replace every current child
     * of scrLayout.
     */
    public void refreshScrollview(VideoData videoDatas) {
        List<View> views = wordListviewAdapter.setVideoData(videoDatas, true);
        scrLayout.removeAllViews();
        for (View view : views) {
            scrLayout.addView(view);
        }

    }
    /**
     * Chains uploads by request number. A response to request 1 with errCode 0 yields a hash and
     * sends request 2, which uploads a video frame as hash.jpg. A response to request 2 with
     * errCode 0 renames the video to hash.mp4, encrypts it to hash.mp4z and sends request 3. Every
     * other response, including the reply to request 3 and any nonzero errCode, dismisses the
     * host's dialog and finishes the host.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            Log.e("response", response.get());
            final BaseData baseData = (BaseData) JsonUtils.fromJson(response.get(), BaseData.class);
            final Request<String> request = NoHttp.createStringRequest(CallServer.local("https://api.example/uploadMedia"), RequestMethod.POST);
            if (baseData.getErrCode() == 0 && what == 1) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(AppConstant.filesDir + "vedio.mp4");
                // getFrameAtTime() with no time argument returns a representative frame, which
                // serves as the uploaded image.
                Bitmap b = media.getFrameAtTime();
                try { media.release(); } catch (Exception e) { e.printStackTrace(); }
                dlg_hash = baseData.getDlg_hash();
                request.add("hash", baseData.getDlg_hash());
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                request.add("file", new BitmapBinary(b, dlg_hash + ".jpg"));//图片
                CallServer.getInstance().add((Activity) mContext, 2, request, false, httpListener);
            } else if (baseData.getErrCode() == 0 && what == 2) {
                request.add("hash", dlg_hash);
                // The key is the first 8 characters of the MD5Utils encoding of the hash, a fixed
                // string and the hash again.
                String md5 = MD5Utils.encode(dlg_hash + "SALT_PLACEHOLDER"
                        + dlg_hash).substring(0, 8);
                FileUtil.renameFile(AppConstant.filesDir + "vedio.mp4", AppConstant.filesDir + dlg_hash + ".mp4");
                // An encryption failure is only printed. The request still adds the .mp4z file and
                // is sent.
                try {
                    CipherIO.encrypt(AppConstant.filesDir + dlg_hash + ".mp4", AppConstant.filesDir + dlg_hash + ".mp4z", md5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                request.add("file", new FileBinary(new File(AppConstant.filesDir + dlg_hash + ".mp4z")));//存放对应目录的文件
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                CallServer.getInstance().add((Activity) mContext, 3, request, false, httpListener);
            } else {
                ((EditPreviewStepOneActivity) mContext).dialogDefalt.dismiss();
                ((EditPreviewStepOneActivity) mContext).finish();
            }
        }

        // On failure only the dialog is dismissed, and the activity stays open.
        @Override
        public void onFailed(int what, Response<String> response) {
            ((EditPreviewStepOneActivity) mContext).dialogDefalt.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the edited data as JSON under the key "video" when the fragment is destroyed.
        SharedPreferencesUtils.setParam(mContext, "video", JsonUtils.toJson(wordListviewAdapter.videoData));
    }
}
