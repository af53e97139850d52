/*
 * Drives the second editing step for a recorded video. It plays the video and shows its recognized
 * sentences as editable word rows, fetches translations of those rows, and lets the user edit,
 * split or merge sentences before upload. The transcript starts as DataUtil's videoData. The
 * adapter holds the videoData that the translation response, the edits and the upload confirmation
 * all read and change, and refreshScrollview rebuilds the rows in scrLayout after each change. Cue
 * times taken from the word start times make the video report playback positions to the adapter. A
 * click on a word seeks the video and plays the separate audio track from that word. A separate
 * listener chains two uploads keyed by request id and keeps the hash from the first response for
 * the second.
 */
package co.torvalix.china.ui.task.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.TranReturnData;
import co.torvalix.china.bean.videoData.Trans;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.main.adapt.ScrollviewAdapt;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepOneActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepTwoActivity;
import co.torvalix.china.ui.task.activity.UploadActivity;
import co.torvalix.china.utils.AudioPlayer;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.CipherIO;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.utils.MD5Utils;
import co.torvalix.china.utils.Softkeyboardlistener;

import com.bumptech.glide.Glide;
import com.lueen.common.base.BaseFragment;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.bean.AddTransData;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.universalvideoview.UniversalVideoView;
import com.yanzhenjie.nohttp.BitmapBinary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OnUploadListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class EditVideoStepTwoFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.recycleView)
    ScrollView recycleView;


    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.upload)
    TextView upload;

    /**
     * Created in initView after setTransitionsView and goTransition. The tag click listeners and
     * the translation callback only use it when they run, so it must exist before any of them
     * fire.
     */
    private ScrollviewAdapt wordListviewAdapter;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public EditVideoStepTwoFragment() {
        // Required empty public constructor
    }


    /**
     * The argument bundle stays empty because the fragment reads its data from DataUtil, not from
     * its arguments.
     */
    public static EditVideoStepTwoFragment newInstance() {
        EditVideoStepTwoFragment fragment = new EditVideoStepTwoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when a word click plays the audio track or the pause
        // path stops it.
        mMediaPlayer = new AudioPlayer();
    }

    private AudioPlayer mMediaPlayer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_edit_video_two;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Filled in setTransitionsView and sent as the list of target languages. Its first entry is
     * the language shown after translation.
     */
    List<String> translates;

    /**
     * Unlike refreshScrollview, this ignores the views that setVideoData returns, so scrLayout is
     * not rebuilt.
     */
    private void setWords(VideoData vedioData, int wheel) {

        wordListviewAdapter.setTime(wheel);
        wordListviewAdapter.setVideoData(vedioData, true);

    }
    /**
     * A confirmation dialog built in initView and shown by the upload button. Its commit button
     * moves on to UploadActivity.
     */
    Dialog dialog;
    @Bind(R.id.up)
    ImageView up;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.loading_gif)
    ImageView loading_gif;
    @Bind(R.id.scrLayout)
    LinearLayout scrLayout;
    @Bind(R.id.layoutv)
    LinearLayout layoutv;
    @Bind(R.id.vlayout)
    RelativeLayout vlayout;


    @Override
    protected void initView() {

        // The animated icon stays visible inside loading_layout until the translation response
        // hides that layout.
        Glide.with((Context) mContext).asGif().load(R.drawable.loading_icon).into(loading_gif);
       dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        dialog.setContentView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setText(getString(R.string.edit_pop_upload));

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Finishes this activity and also the camera and first preview steps through AppManager,
        // so the whole capture flow closes together.
        close.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                getActivity().finish();
                AppManager.getAppManager().finishActivity(CameraActivity.class);
                AppManager.getAppManager().finishActivity(EditPreviewStepOneActivity.class);
            }
        });
        // Casts the host to EditPreviewStepTwoActivity, so this fragment must be attached to that
        // activity.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((EditPreviewStepTwoActivity) mContext).finish();

            }
        });

        // Copies the adapter's edited videoData back into DataUtil before opening UploadActivity,
        // so the next screen sees the edits and the translations.
        dialog.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataUtil.getInstance().videoData = wordListviewAdapter.videoData;
                startActivity(UploadActivity.class);


            }
        });

        // Runs 50 ms later so that videoView has been laid out. Before layout, getHeight returns 0
        // and the portrait frame would be given zero size.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(AppConstant.videofilesDir + "video.mp4");
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Portrait video: size the view to a 9:16 frame
                if (rotation.equals("90") || rotation.equals("270")) {
                    // The width is derived from the height. For example, a height of 1280 gives a
                    // width of 1280 * 9 / 16 = 720.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(videoView.getHeight() * 9 / 16, videoView.getHeight());
                    layoutParams.gravity = Gravity.CENTER;

                    videoView.setLayoutParams(layoutParams);
                }

            }
        }, 50);
        // setTransitionsView must run first because goTransition sends the translates list that it
        // builds.
        setTransitionsView();
        goTransition();
        wordListviewAdapter = new ScrollviewAdapt(mContext);


        // Each touch toggles the overlay. Showing the overlay also pauses the video, and hiding it
        // leaves playback as it is.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("onTouch", "" + layout.getVisibility());
                if (layout.getVisibility() == View.INVISIBLE) {
                    videoView.pause();
                    layout.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                }

                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    // Resets currentTime to -2 before playing from the start. The word-click
                    // handler compares currentTime with the clicked id to choose between pausing
                    // and seeking.
                    DataUtil.getInstance().currentTime = -2;
                    videoView.start();
                    videoView.setStreamMute(false);
                    videoView.seekTo(0);
                    playButton.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Menu anchored to a word row. Its edit entry leads to the second menu, mRvPopLayout.
        mRvPop = (EasyPopup) EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.layout_down_pop)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.RED)
                .apply();


        // Follow-up menu with edit, split and merge entries. setNextPopu shows it and attaches its
        // listeners.
        mRvPopLayout = (EasyPopup) EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.layout_down_pop_next)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.RED)
                .apply();

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();


            }
        });
        // The video view reports each cue from initData as playback reaches it, and the adapter
        // uses it to track the current word.
        videoView.setCueListener(new UniversalVideoView.OnCueListener() {
            @Override
            public void onCue(int wheel) {

                wordListviewAdapter.setTime(wheel);
            }

        });
        wordListviewAdapter.setOnclick(new ScrollviewAdapt.OnclickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void Onclick(int tag, int id, View v) {

                // Clicking the word whose time equals currentTime pauses playback. The audio
                // player is stopped 60 ms after the video.
                if (DataUtil.getInstance().currentTime == id) {

                    videoView.setStreamMute(false);
                    videoView.pause();
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMediaPlayer.pause();
                        }
                    }, 60);

                } else {
                    Log.e("time", "" + id);
                    // -2 marks a click on a single word: play its audio from the word's start
                    if (tag == -2) {

                            // The audio file plays from the word's start while the video stream is
                            // muted, so the sound comes from the separate track and the picture
                            // follows it.
                            mMediaPlayer.play(mContext, Uri.parse(AppConstant.videofilesDir + "aac.aac"), id);
                            videoView.seekTo(id);
                            videoView.setStreamMute(true);

                            if (!videoView.isPlaying()) {
                                layout.setVisibility(View.INVISIBLE);
                                playButton.setVisibility(View.INVISIBLE);
                            }
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                            // Starts the picture slightly early. For example, id 3000 seeks to
                            // 2950, while ids 0 and 1 are used as they are.
                            if (id > 1) {
                                videoView.seekTo(id - 50);
                            } else {
                                videoView.seekTo(id);
                            }
                    }
                }


            }
        });


        // The first render uses the untranslated data from DataUtil. The translation callback
        // renders again once the translations are attached.
        refreshScrollview(DataUtil.getInstance().videoData);


        Softkeyboardlistener.setListener(((Activity) mContext), new Softkeyboardlistener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomlayout.setVisibility(View.GONE);

                Log.e("keyBoardShow", "keyBoardShow");

                // Shift the video area up so the edited text stays visible above the keyboard
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vlayout.getLayoutParams());
                // The top margin is the negative of vlayout's height plus 200. For a height of 800
                // the margin is -600, so 200 pixels of the video area stay visible.
                layoutParams.setMargins(0, -vlayout.getLayoutParams().height + 200, 0, 0);
                vlayout.setLayoutParams(layoutParams);


            }

            @Override
            public void keyBoardHide(int height) {

                Log.e("keyBoardHide", "keyBoardHide");
                bottomlayout.setVisibility(View.VISIBLE);


                // Restores a zero margin so the video area returns to its place. The adapter's
                // editing flags are then reset.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vlayout.getLayoutParams());
                layoutParams.setMargins(0, 0, 0, 0);
                vlayout.setLayoutParams(layoutParams);

                wordListviewAdapter.setFoucable();

                wordListviewAdapter.editFlagNext = false;


            }


        });


    }

    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.playButton)
    ImageView playButton;

    EasyPopup mRvPop;
    EasyPopup mRvPopLayout;


    @Bind(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @Bind(R.id.tag_cloud_view)
    TagCloudView tag_cloud_view;
    @Bind(R.id.loading_layout)
    LinearLayout loading_layout;

    /**
     * Builds one tag per language the user can pick for translations. Clicking a tag switches the
     * language the rows show and redraws them.
     */
    private void setTransitionsView() {

        translates = new ArrayList<>();
        translates.add("zh");
        translates.add("en");
        translates.add("ko");
        translates.add("ja");
        translates.add("de");
        translates.add("fr");
        translates.add("es");
        translates.add("ru");
        translates.add("pt");

        // Drops the user's native language, taken as the part of tlangs before the first "-". For
        // example, "en-US" removes "en" and leaves eight codes. If the code is not in the list,
        // nothing is removed.
        translates.remove(DataUtil.getInstance().tlangs.split("-")[0]);



        final List<TextView> views = new ArrayList<>();
        for (int i = 0; i < translates.size(); i++) {
            // getIdentifier returns 0 when no string named lang_name_<code> exists, and setText(0)
            // then throws Resources.NotFoundException. Every code in the list therefore needs such
            // a string.
            int idd = mContext.getResources().getIdentifier("lang_name_"+translates.get(i), "string", mContext.getPackageName());
            TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.popuwindow_textview, null, false);
            tv_tag.setText(idd);
            tv_tag.setTag(translates.get(i));
            tv_tag.setBackgroundResource(R.drawable.cancle_button_2);
            tv_tag.setTextColor(Color.parseColor("#ffffff"));
            views.add(tv_tag);
            // Highlights the first tag. It matches translates.get(0), which the translation
            // callback sets as the shown language.
            if (i == 0) {
                tv_tag.setTextColor(Color.parseColor("#ffffff"));
                tv_tag.setBackgroundResource(R.drawable.button_layout_off_2);
            }
            // Resets every tag to the plain background first, so that only the clicked tag stays
            // highlighted.
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TextView v2 : views) {
                        v2.setBackgroundResource(R.drawable.cancle_button_2);
                        v2.setTextColor(Color.parseColor("#ffffff"));
                    }
                    v.setBackgroundResource(R.drawable.button_layout_off_2);
                    ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
                    wordListviewAdapter.setLang(((String) v.getTag()));
                    // Redraws from the adapter's own videoData, so edits made so far are kept when
                    // the language changes.
                    refreshScrollview(wordListviewAdapter.videoData);

                }
            });
            tag_cloud_view.addView(tv_tag);
        }

    }


    /**
     * Sends every sentence's text, the native language and the target list in one request. The
     * response then attaches a Trans to each sentence.
     */
    private void goTransition() {
        translates.remove(DataUtil.getInstance().tlangs.split("-")[0]);
        List<String> sentenceList = new ArrayList<>();
        for (Sentences sentences : DataUtil.getInstance().videoData.getData().getSentences()) {

            String sentenceText = "";
            for (WordTokens token : sentences.getWordTokens()) {
                if (sentences.getWordTokens().size() - 1 == sentences.getWordTokens().indexOf(token)) {
                    sentenceText += token.getWord();
                } else {
                    sentenceText += token.getWord() + " ";
                }
            }
            sentenceList.add(sentenceText);


        }

        AddTransData data = new AddTransData();
        data.setSentences(sentenceList);

        // The creator id comes from the "HASCODE" preference, and an empty string is sent when it
        // is unset.
        data.setCreator((String) SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
        data.setNativeR(DataUtil.getInstance().tlangs.split("-")[0]);
        data.setTranslate(translates);

        String json = JsonUtils.toJson(data);
        Log.e("s ", json);
        CallServer.getInstance().addBodyString((Activity) mContext, 1, json, false, RequestMethod.POST,"https://translate.example/translateReq", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Returns early when the fragment no longer has a context, so no views are touched
                // after it detaches.
                if(mContext==null){
                    return;
                }
                Log.e("vedioData", response.get());
                TranReturnData data = (TranReturnData) JsonUtils.fromJson(response.get(), TranReturnData.class);
                loading_layout.setVisibility(View.GONE);

                // Pairs the response's sentences with the adapter's sentences by position. The
                // response must not have more entries than there are sentences, or get throws.
                for (Trans trans : data.getSentences()) {
                    wordListviewAdapter.videoData.getData().getSentences().get(data.getSentences().indexOf(trans)).setTrans(trans);
                }

                // Shows the first target language, which is the tag highlighted in
                // setTransitionsView.
                wordListviewAdapter.setLang(translates.get(0));

                refreshScrollview(wordListviewAdapter.videoData);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

                // The toast is shown before the context check. The host activity is finished only
                // while the fragment still has a context.
                ToastUitl.show("识别失败",Toast.LENGTH_LONG);

                if(mContext==null){
                    return;
                }
                ((Activity) mContext).finish();
            }
        });

    }

    /**
     * Stored from the first upload response so that the second stage, which runs in a later
     * callback, can reuse the same hash.
     */
    private String dlg_hash;
    /**
     * Chains uploads by request id. A successful response for id 1 sends a video frame as request
     * 2. A successful response for id 2 sends the encrypted video as request 3. Any other
     * response, including a nonzero error code, dismisses the host's dialog and finishes the host.
     */
    private HttpListener  httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            Log.e("response", response.get());
            BaseData data = (BaseData) JsonUtils.fromJson(response.get(), BaseData.class);
            // A fresh request is built on each callback, and only the first two branches fill and
            // send it.
            Request request = NoHttp.createStringRequest(CallServer.local("https://upload.example/uploadMedia"), RequestMethod.POST);

            // Step 1: upload a thumbnail frame of the video
            if (data.getErrCode()==0&&what==1) {

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(AppConstant.filesDir + "vedio.mp4");
                // getFrameAtTime with no argument returns a representative frame, which is then
                // uploaded as the thumbnail named after the hash.
                Bitmap frame = retriever.getFrameAtTime();
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dlg_hash = data.getDlg_hash();
                request.add("hash", data.getDlg_hash());
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
                request.add("file", new BitmapBinary(frame, dlg_hash+".jpg"));
                // Reuses this same listener with id 2, so its response comes back into the second
                // branch.
                CallServer.getInstance().add((Activity)mContext, 2, request, false,  httpListener);
            }else if(data.getErrCode()==0&&what==2){
                // Step 2: encrypt the video with a key derived from the hash and upload it
                request.add("hash", dlg_hash);

                // The key is the first 8 characters of the MD5Utils result for the hash with a
                // fixed string between two copies of it. Hash and key stay paired.
                String key = MD5Utils.encode(dlg_hash + "SALT_PLACEHOLDER" + dlg_hash).substring(0, 8);
                String dst = AppConstant.filesDir + dlg_hash + ".mp4";
                // Renames the source video to the hash name, and then encryption writes a separate
                // .mp4z file beside it.
                FileUtil.renameFile(AppConstant.filesDir + "vedio11saf1.mp4", dst);
                try{
                    // If encryption throws, the exception is only printed and the upload below
                    // still runs.
                    CipherIO.encrypt(dst, AppConstant.filesDir + dlg_hash + ".mp4z", key);
                }catch(Exception e){
                        e.printStackTrace();
                    }
                FileBinary fileBinary = new FileBinary(new File(AppConstant.filesDir + dlg_hash + ".mp4z"));
                // Progress is only logged. The other upload events are ignored.
                fileBinary.setUploadListener(3, new OnUploadListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onProgress(int what, int progress) {

                        Log.e("" + progress, "" + progress);
                    }

                    @Override
                    public void onFinish(int what) {

                    }

                    @Override
                    public void onError(int what, Exception exception) {

                    }

                    @Override
                    public void onCancel(int what) {

                    }
                });
                request.add("file", fileBinary);
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
                // Request 3's response matches neither upload branch, so on success the else
                // branch closes the dialog and the host.
                CallServer.getInstance().add((Activity)mContext,3,request,false,httpListener);
            }else {
                ((EditPreviewStepTwoActivity) mContext).dialogDefalt.dismiss();
                ((EditPreviewStepTwoActivity) mContext).finish();
            }


        }

        // Only dismisses the host's dialog. The host activity stays open after a failed upload.
        @Override
        public void onFailed(int what, Response<String> response) {
            ((EditPreviewStepTwoActivity) mContext).dialogDefalt.dismiss();
        }
    };





    /**
     * Gathers every word's start time, sentence by sentence, as the cue list for the video view.
     * For example, sentences with starts [0, 400] and [900] give the cues [0, 400, 900]. The cues
     * are set before the path is loaded.
     */
    @Override
    protected void initData() {
        List<Integer> cues = new ArrayList<>();
        for (Sentences sentences : DataUtil.getInstance().videoData.getData().getSentences()) {
            for (WordTokens token : sentences.getWordTokens()) {
                cues.add(token.getStart());
            }

        }
        videoView.setCues(cues);
        videoView.setVideoPath(AppConstant.videofilesDir + "video.mp4");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                DataUtil.getInstance().videoData = wordListviewAdapter.videoData;
                startActivity(EditVideoStepTwoFragment.class);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the word menu at v. When isSingle is set, it also marks the word red and greys its
     * translation row.
     */
    public void setEditpopu(View v, Sentences sentences, boolean isSingle) {
        mRvPop.showAtAnchorView(v, 2, 0, 0, 0);

        TextView edit = (TextView) mRvPop.findViewById(R.id.edit);
        final EditText et = (EditText) v.findViewById(R.id.content);
        if (isSingle) {
            wordListviewAdapter.itemClick(v, sentences, null, true);
            et.setTextColor(Color.parseColor("#D0021B"));
            // The cast chain assumes this view layout: v inside a RelativeLayout, inside a
            // TagCloudView, inside a LinearLayout holding R.id.tran, inside another LinearLayout.
            // Any other nesting throws ClassCastException.
            RelativeLayout rlayot = (RelativeLayout) v.getParent();
            rlayot.setBackgroundResource(R.drawable.blackground_ff);
            TextView t = (TextView) rlayot.findViewById(R.id.pinyin);
            TextView t2 = (TextView) rlayot.findViewById(R.id.yinbiao);
            t.setTextColor(Color.parseColor("#D0021B"));
            t2.setTextColor(Color.parseColor("#D0021B"));

            LinearLayout llayot1 = (LinearLayout) ((TagCloudView) rlayot.getParent()).getParent();
            EditText et1 = (EditText) llayot1.findViewById(R.id.tran);
            et1.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout llayot2 = (LinearLayout) llayot1.getParent();
            llayot2.setBackgroundColor(Color.parseColor("#F2F2F2"));

        }

        // Choosing edit closes this menu, turns on the adapter's edit flag and opens the follow-up
        // menu on the same EditText.
        edit.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                mRvPop.dismiss();
                wordListviewAdapter.setEditFlag(true);
                setNextPopu(et);

                TextView edit = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
                // This listener is set after setNextPopu, so it replaces the one setNextPopu
                // attached to the same button. Clicking it enters edit mode without toggling the
                // keyboard.
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wordListviewAdapter.editFlagNext = true;
                        wordListviewAdapter.setFoucable();
                        wordListviewAdapter.setEditMode(et);
                        mRvPopLayout.dismiss();
                    }
                });
            }
        });


    }

    public void setNextPopu(final EditText et) {
        // The menu is shown at et, shifted up by 10 dp converted to pixels for the screen density.
        mRvPopLayout.showAtAnchorView(et, 1, 0, 0, -DensityUtil.dip2px(mContext, 10));
        View v = (View) et.getParent();

        Log.e("view", "" + v.findViewById(R.id.tag_cloud_view));

        TextView edit = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
        TextView split = (TextView) mRvPopLayout.getContentView().findViewById(R.id.split);
        TextView merge = (TextView) mRvPopLayout.getContentView().findViewById(R.id.merge);

        View lineTwo = mRvPopLayout.getContentView().findViewById(R.id.linetwo);
        View lineOne = mRvPopLayout.getContentView().findViewById(R.id.lineone);

        // Hides the split and merge entries and their divider lines, so only edit is visible.
        // Their click listeners are still attached below.
        lineTwo.setVisibility(View.GONE);
        lineOne.setVisibility(View.GONE);
        split.setVisibility(View.GONE);
        merge.setVisibility(View.GONE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordListviewAdapter.editFlagNext = true;

                wordListviewAdapter.setFoucable();
                wordListviewAdapter.setEditMode(et);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard, and the keyboard listener in initView then adjusts
                // the layout.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mRvPopLayout.dismiss();

            }
        });

        split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvPopLayout.dismiss();
                // A split at word 0 would leave the first sentence empty, so it does nothing.
                if (wordListviewAdapter.Nnumber == 0) {
                    return;
                }
                Sentences s2 = new Sentences();

                // Move the selected word and everything after it into a new sentence
                s2.setWordTokens(new ArrayList<WordTokens>());
                // The new sentence runs from the selected word's start to the original end. The
                // original sentence is then cut at the previous word's stop.
                s2.setCutStart(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber).getStart());
                s2.setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getCutStop());
                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber - 1).getStop());

                // Copies the selected word and all later words. For example, words [a, b, c, d]
                // with Nnumber 2 give [c, d] here, and [a, b] remain after removeAll.
                for (WordTokens w2 : wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens()) {
                    if (wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().indexOf(w2) >= wordListviewAdapter.Nnumber) {
                        s2.getWordTokens().add(w2);
                    }
                }

                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().removeAll(s2.getWordTokens());
                // Inserts the new sentence right after the one it was split from, so the order
                // still follows time.
                wordListviewAdapter.videoData.getData().getSentences().add(wordListviewAdapter.Wnumber + 1, s2);
                refreshScrollview(wordListviewAdapter.videoData);
            }
        });

        merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mRvPopLayout.dismiss();

                // Merging is only possible from the first word of a sentence that has a predecessor
                if (wordListviewAdapter.Wnumber != 0) {
                    if (wordListviewAdapter.Nnumber == 0) {
                        wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber - 1).setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getCutStop());
                        wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber - 1).getWordTokens().addAll(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens());
                        wordListviewAdapter.videoData.getData().getSentences().remove(wordListviewAdapter.Wnumber);
                        refreshScrollview(wordListviewAdapter.videoData);

                    }

                }

            }
        });
    }


    /**
     * The adapter builds the complete list of row views. The container is cleared first so that
     * rows from the previous render do not stay alongside the new ones.
     */
    public void refreshScrollview(VideoData vedioData) {
        List<View> list = wordListviewAdapter.setVideoData(vedioData, true);

        scrLayout.removeAllViews();
        for (View v : list) {
            scrLayout.addView(v);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Saves the adapter's edited videoData as JSON under the "video" preference key, so the
        // edits outlive the fragment.
        SharedPreferencesUtils.setParam(mContext,"video",JsonUtils.toJson(wordListviewAdapter.videoData));


    }
}
