/*
 * Drives a video-study screen made of a swipeable stack of video cards, a scrollable list of
 * sentence views with translation-language chips, language popups and sentence edit tools. Dialog
 * data comes back from the presenter in returnDialog. Its video is fetched by getVedio and, once a
 * local .mp4 exists, is appended to the SwipeStackAdapter; downloaded .mp4z files are decrypted
 * and split into .mp4 and .aac by downListener. The ScrollviewAdapt held in wordListviewAdapter
 * owns the VideoData being shown. Most rebuilds run refreshScrollview, then setTranLanguage and
 * setVideoList to append a fresh translation bar, then setAddTranView to fill its chips. Swipes,
 * sentence taps, split and merge edits, saves and language switches all go through these shared
 * fields.
 */
package co.torvalix.china.ui.main.fragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.JsonDialogData;
import co.torvalix.china.bean.LangPopuwindowData;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.TranReturnData;
import co.torvalix.china.bean.videoData.Trans;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.bean.videoRecordData.RecordData;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.main.activity.AddTranActivity;
import co.torvalix.china.ui.main.activity.CommentsActivity;
import co.torvalix.china.ui.main.activity.FollowActivity;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;
import co.torvalix.china.ui.main.activity.ReadafterActivity;
import co.torvalix.china.ui.main.adapt.PopuwindowAdapter;
import co.torvalix.china.ui.main.adapt.ScrollviewAdapt;
import co.torvalix.china.ui.main.adapt.SwipeStackAdapter;
import co.torvalix.china.ui.main.contract.MainFragmentContract;
import co.torvalix.china.ui.main.model.MainFragmentModel;
import co.torvalix.china.ui.main.presenter.MainFragmentPresenter;
import co.torvalix.china.utils.AudioPlayer;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.CipherIO;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.DownListener;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.utils.MD5Utils;

import com.lueen.common.base.BaseFragment;
import com.lueen.common.bean.AddTransData;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.universalvideoview.UniversalVideoView;
import com.vincent.videocompressor.Mp4ParseUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import link.fls.swipestack.SwipeStack;

import me.next.tagview.TagCloudView;

import net.protyposis.android.mediaplayer.MediaPlayer;

/**
 * One instance serves as SwipeStack listener, presenter view callback target and click handler for
 * the header, bottom bar and edit controls. mvideoData, has and code therefore always reflect
 * whichever response, swipe or language choice came last.
 */
public class VideoFragment extends BaseFragment<MainFragmentPresenter, MainFragmentModel> implements SwipeStack.SwipeStackListener, MainFragmentContract.View, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * mRvPop is the first edit popup, anchored on a tapped sentence. mRvPopLayout is the second,
     * offering edit, split and merge. Both are built once in setDialog and only re-shown
     * afterwards.
     */
    public EasyPopup mRvPop;
    public PopupWindow mRvPopLayout;
    @Bind(R.id.swipeStack)
    SwipeStack mSwipeStack;
    @Bind(R.id.readafterlayout)
    LinearLayout readafterlayout;
    @Bind(R.id.UnonClick)
    View UnonClick;
    @Bind(R.id.recycleView)
    ScrollView recycleView;
    @Bind(R.id.edit_mode)
    RelativeLayout edit_mode;
    @Bind(R.id.cancle_edit)
    TextView cancle_edit;
    @Bind(R.id.scrLayout)
    LinearLayout scrLayout;// 下方view所在layout
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private SwipeStackAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    AudioPlayer mMediaPlayer;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.language)
    TextView language;
    @Bind(R.id.morerecord)
    TextView morerecord;
    @Bind(R.id.triangle)
    ImageView triangle;
    @Bind(R.id.layout_head)
    LinearLayout layout_head;
    @Bind(R.id.bookmark)
    ImageView bookmark;
    @Bind(R.id.shine_button)
    ShineButton shine_button;
    @Bind(R.id.hitlayout)
    LinearLayout hitlayout;
    @Bind(R.id.comment_layout)
    LinearLayout comment_layout;
    @Bind(R.id.bottomlayout)
    RelativeLayout bottomlayout;
    @Bind(R.id.commentlist)
    RelativeLayout commentlist;
    @Bind(R.id.comments)
    TextView comments;
    @Bind(R.id.records)
    TextView records;
    @Bind(R.id.collects)
    TextView collects;
    @Bind(R.id.recordsnumber)
    TextView recordsnumber;
    LangPopuwindowData langPopuwindowData;
    @Bind(R.id.save)
    TextView save;

    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.delete)
    ImageView delete;


    private ListView listview;

    private PopupWindow popupWindow;
    public ScrollviewAdapt wordListviewAdapter;
    private String has;
    private VideoData mvideoData;
    /**
     * Maps a video hash to the VideoData captured when its download began. Each returnDialog
     * overwrites mvideoData, and this map lets onFinish append the matching data instead.
     */
    private HashMap<String, VideoData> downloadingVideos = new HashMap<>();
    /**
     * Code of the language being studied. It is read from the CODE intent extra in initView,
     * replaced when a language chip is tapped, and sent as study in every dialog request.
     */
    public String code = "";
    private View bottom;
    private TextView en, ja, zh, ko;// 列表布局标记的翻译按钮
    private List<String> filesAllName;
    /**
     * Set only by onKeyboardShow. onKeyboardHide does nothing unless a show came first, and it
     * clears the flag afterwards.
     */
    public boolean inputFlag = false;
    public boolean editFlag = false;
    private int screenHeight;//屏幕高度
    /**
     * Threshold in the keyboard check: gaps below the visible frame that are smaller than this
     * count as no keyboard.
     */
    private int screenHeight6;//屏幕高度1/6
    private View rootView;//最外层布局View
    // 虚拟键盘的高度
    private int virtualKeyboardHeight;

    PopupWindow popupWindowLang;

    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public VideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Created in onCreate, before any view exists. Onclick uses it to play and pause the
        // extracted .aac track alongside the muted video.
        mMediaPlayer = new AudioPlayer();

    }

    /**
     * Presenter层初始化
     */
    @Override
    public void initPresenter() {

        // Requires the hosting activity to be a PlayVideoActivity, because mContext is cast to it
        // here and below. langPopuwindowData must already be loaded by setPopuwindowData, since
        // the chip loop reads its language list.
        shine_button.init((PlayVideoActivity) mContext);
        save.setOnClickListener(this);
        // The title resource is looked up by name, for example code en gives lang_name_en.
        // getIdentifier returns 0 when no such string exists, and setText(0) then throws
        // Resources.NotFoundException.
        language.setText(mContext.getResources().getIdentifier("lang_name_" + code, "string", mContext.getPackageName()));//设置标题
        layout_head.setOnClickListener(this);
        morerecord.setOnClickListener(this);
        commentlist.setOnClickListener(this);
        comment_layout.setOnClickListener(this);

        WindowManager wm = ((PlayVideoActivity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int heigth = dm.heightPixels;
        //获取状态栏高度id
        int state_height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            state_height = getResources().getDimensionPixelSize(resourceId);
        }

        // The popup fills the width and the height left below a 45dp header and the status bar.
        // For example, a 1920 px screen at density 3 with a 72 px status bar gives 1920 - 135 - 72
        // = 1713 px.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, heigth - DensityUtil.dip2px(mContext, 45) - state_height);
        View view = LayoutInflater.from(mContext).inflate(R.layout.language_select_layout_video, null);
        // Tapping the backdrop area of the popup content closes it through the same toggle used
        // for the header.
        View layout = view.findViewById(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindowDismiss(layout);
            }
        });
        popupWindow.setContentView(view);

        TagCloudView mTagCloud = (TagCloudView) view.findViewById(R.id.tag_cloud_view);
        final List<TextView> tagViews = new ArrayList<>();

        // Builds one chip per preferred local language. Each chip carries its language code as its
        // tag, and a tap reads that tag back as the new study code.
        for (int i = 0; i < langPopuwindowData.getLocalLang().size(); i++) {
            //字符串资源Id
            int resId = mContext.getResources().getIdentifier("lang_name_" + langPopuwindowData.getLocalLang().get(i), "string", mContext.getPackageName());
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.popuwindow_textview, null);//自定义属性
            textView.setText(resId);//设置标题
            textView.setTag(langPopuwindowData.getLocalLang().get(i));
            tagViews.add(textView);
            // Index 0 is highlighted because the first entry of the local-language list is the one
            // requests treat as current.
            if (i == 0) {//默认选择第一个
                textView.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                textView.setBackgroundResource(R.drawable.layout_43486d_on);
            }
            final View finalLayout = layout;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tagViews holds every chip by the time a tap can happen, so this loop first
                    // resets all of them to the unselected style before the tapped chip is
                    // highlighted.
                    for (TextView tv : tagViews) {
                        tv.setBackgroundResource(R.drawable.layout_43486d);
                        tv.setTextColor(Color.parseColor("#43486d"));
                    }
                    view.setBackgroundResource(R.drawable.layout_43486d_on);
                    // The card stack is emptied before the state -3 request so that cards for the
                    // previous language do not stay on screen while the new dialog loads.
                    mAdapter.getmData().clear();
                    mAdapter.notifyDataSetChanged();
                    code = (String) view.getTag();
                    getDialog(null, 1, -3);
                    language.setText(((TextView) view).getText().toString());//设置标题
                    ((TextView) view).setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                    popupwindowDismiss(finalLayout);
                }
            });//设置监听

            mTagCloud.addView(textView);//添加到TagCloudView中
        }
    }

    /**
     * Toggles the header popup using triangle's tag: "0" marks it as closed and "1" as open. On
     * "0" the popup is shown again under view and the arrow points up; otherwise the arrow points
     * down and the tag returns to "0".
     */
    private void popupwindowDismiss(View view) {
        popupWindow.dismiss();
        if ("0".equals(triangle.getTag())) {
            triangle.setImageResource(R.mipmap.ic_up_black);
            triangle.setTag("1");
            popupWindow.showAsDropDown(view);
        } else {
            triangle.setImageResource(R.mipmap.ic_down_black);
            popupWindow.dismiss();
            triangle.setTag("0");
        }
    }

    /**
     * Starts the top card's video 100 ms later, giving the stack time to lay out its new top view.
     * The controller, cover image and play button are hidden first so only the video shows.
     */
    public void play() {
        mSwipeStack.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment's views may have been unbound during the delay, in which case
                // nothing is played.
                if (mSwipeStack == null) {
                    return;
                }
                View view = mSwipeStack.getTopView();
                LinearLayout linearLayout = (LinearLayout) view;
                UniversalVideoView mVideoView = (UniversalVideoView) linearLayout.findViewById(R.id.videoView);
                RelativeLayout mMediaController = (RelativeLayout) linearLayout.findViewById(R.id.layout);
                ImageView mCover = (ImageView) linearLayout.findViewById(R.id.image);
                ImageView mButtonPlayVideo = (ImageView) linearLayout.findViewById(R.id.playButton);
                mMediaController.setVisibility(View.INVISIBLE);
                mButtonPlayVideo.setVisibility(View.INVISIBLE);
                mCover.setVisibility(View.INVISIBLE);
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                }
            }
        }, 100);
    }

    /**
     * Watches every global layout of the decor view and compares the screen height with the bottom
     * of the visible window frame. A gap under one sixth of the screen is reported as a hide; a
     * larger gap is reported as a show, minus the last small gap recorded.
     */
    public void setOnKeyboardChangeListener(final KeyboardChangeListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the measurement until the current layout pass has finished, so
                // getWindowVisibleDisplayFrame reflects the new size.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        //判断窗口可见区域大小
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        //获取键盘高度
                        int keyboardHeight = screenHeight - r.bottom;
                        Log.e("heightDifference", "" + keyboardHeight);

                        // Example: with a 1920 px screen the threshold is 320. A visible bottom of
                        // 1800 gives 120, which is reported as a hide and stored as the baseline.
                        // A later bottom of 1000 gives 920, which is reported as a show of 800.
                        if (keyboardHeight < screenHeight6) {
                            virtualKeyboardHeight = keyboardHeight;
                            if (listener != null) {
                                listener.onKeyboardHide();
                            }
                        } else {
                            if (listener != null) {
                                listener.onKeyboardShow(keyboardHeight - virtualKeyboardHeight);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Pulls the content layout up by the stack's height minus 200 px, so the sentence list stays
     * above the keyboard. For example, a 600 px stack gives a top margin of -400. The margin is
     * reset to 0 in onKeyboardHide.
     */
    public void setVideoPadding() {
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
        llp.setMargins(0, -mSwipeStack.getLayoutParams().height + 200, 0, 0);
        layout.setLayoutParams(llp);

    }

    /**
     * Keeps the video area and the sentence list in step with the keyboard. A show shifts the
     * layout up; a hide undoes that and leaves the second editing stage.
     */
    private KeyboardChangeListener listener = new KeyboardChangeListener() {//视频区域控制

        @Override
        public void onKeyboardShow(int height) {
            inputFlag = true;
            setVideoPadding();
        }

        @Override
        public void onKeyboardHide() {
            if (inputFlag) {
                // Hiding the overlay and restoring margins only after a recorded show means the
                // many layout passes without a keyboard do not reset edit state repeatedly.
                UnonClick.setVisibility(View.GONE);
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
                llp.setMargins(0, 0, 0, 0);
                layout.setLayoutParams(llp);
                wordListviewAdapter.setFoucable();
                wordListviewAdapter.editFlagNext = false;
                inputFlag = false;
            }
        }
    };


    @Override
    protected void initView() {
        delete.setOnClickListener(this);
        if (getActivity().getIntent().getType() != null && (getActivity().getIntent().getType().equals("-1") || getActivity().getIntent().getType().equals("0"))) {
            delete.setVisibility(View.VISIBLE);//显示删除按钮
        }

        setAnimation();
        code = getActivity().getIntent().getStringExtra("CODE");
        bookmark.setOnClickListener(this);
        readafterlayout.setOnClickListener(this);
        back.setOnClickListener(this);
        UnonClick.setOnClickListener(this);
        // The sentence adapter has to exist before the touch listener and setDialog below, because
        // both read it or register callbacks on it.
        wordListviewAdapter = new ScrollviewAdapt(mContext);
        //==================================解决输入法遮挡输入框问题start====================
        //获取屏幕的高度
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        //软件盘弹起后所占高度阀值
        screenHeight6 = screenHeight / 6;
        // The decor view is the root whose visible frame is compared against screenHeight by the
        // keyboard listener.
        rootView = getActivity().getWindow().getDecorView();
        //设置监听
        setOnKeyboardChangeListener(listener);
        //===================================解决输入法遮挡输入框问题end======================

        /**
         * 获取屏幕分辨率
         */
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 获取屏幕分辨率宽度

        // Records whether a finger is dragging the list. Onclick only auto-scrolls to a tapped
        // sentence while touchFlag is true, so a tap does not fight an ongoing drag.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            float y = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // In edit mode the listener returns before touching touchFlag, so the flag keeps
                // whatever value it had when editing began.
                if (wordListviewAdapter.editFlag) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {//手指在屏幕滑动
                    if (y == 0) {
                        y = motionEvent.getY();//获取Y座标
                    }
                    touchFlag = false;
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {//手指离开屏幕
                    touchFlag = true;
                    float yNow = motionEvent.getY();
                    y = 0;
                }
                // Returning false leaves the event unconsumed, so NestedScrollView still scrolls
                // normally.
                return false;//getY = .. ：返回相对于父组件的Y座标。getX = ：返回相对于父组件的X座标
            }
        });

        // Names of files already in the app's files directory. getVedio checks it for a hash's
        // .mp4 to decide between downloading and using the local copy, and downloads add to it.
        filesAllName = FileUtil.getFilesAllName(AppConstant.filesDir);
        setPopuwindow();
        setDialog();
    }

    // 平滑移动
    public void scrollToPosition(int start, int end) {
        // Animates the scroll position from start to end over 100 ms. For example, start 140 and
        // end 220 moves the list 80 px down smoothly instead of jumping.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.play(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The view can be unbound while the animation is still running, so updates after
                // that are skipped.
                if (nestedScrollView != null) {
                    nestedScrollView.scrollTo(0, (Integer) valueAnimator.getAnimatedValue());
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Builds both edit popups and installs the sentence-tap handler. The handler decides between
     * scrolling to the tapped sentence, pausing the sentence that is playing, and playing a new
     * one from its start time.
     */
    private void setDialog() {
        mRvPop = (EasyPopup) EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.layout_down_pop)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //控制弹窗背景的颜色
                .setDimColor(Color.RED)
                .apply();
        // The second popup holds the edit, split and merge buttons. It closes on outside touches,
        // and setNextPopu re-shows it.
        mRvPopLayout = new PopupWindow(LayoutInflater.from(mContext).inflate(R.layout.layout_down_pop_next, null, false), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mRvPopLayout.setOutsideTouchable(true);

        wordListviewAdapter.setOnclick(new ScrollviewAdapt.OnclickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void Onclick(int what, int time, View view) {
                UniversalVideoView mVideoView = null;
                // Without a top card there is no video view, so the completion hook is skipped and
                // mVideoView stays null.
                if (mSwipeStack.getTopView() != null) {
                    mVideoView = (UniversalVideoView) ((LinearLayout) mSwipeStack.getTopView()).findViewById(R.id.videoView);
                    // When the video ends, time -2 is passed to the sentence adapter.
                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            wordListviewAdapter.setTime(-2);
                        }
                    });
                }

                // Only taps on a sentence view (view non-null) while no drag is in progress lead
                // to auto-scrolling.
                if (view != null && touchFlag) {
                    View finalMView = view;
                    recycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Relies on the adapter's layout nesting, where the tapped view sits
                            // in a TagCloudView inside a LinearLayout that also holds the
                            // R.id.tran EditText. Changing that layout breaks these casts.
                            LinearLayout ll = (LinearLayout) ((TagCloudView) (finalMView.getParent())).getParent();
                            EditText et = (EditText) ll.findViewById(R.id.tran);
                            // The index of this sentence's translation field in tranViews is also
                            // used to index views, so both lists must stay in the same sentence
                            // order.
                            int number = wordListviewAdapter.tranViews.indexOf(et);
                            int top = 0;
                            int index = 0;
                            // top is the summed height of all sentence views above this one. For
                            // example, heights 100, 120 and 80 with index 2 give top = 220.
                            while (index < number) {
                                top = top + wordListviewAdapter.views.get(index).getHeight();
                                index++;
                            }

                            if (wordListviewAdapter.tranViews.indexOf(et) == 0) {
                                nestedScrollView.scrollTo(0, 0);
                            } else {
                                // If the list is already scrolled as far as recycleView's height,
                                // no further scroll is made.
                                if (nestedScrollView.getScrollY() == recycleView.getHeight()) {
                                    return;
                                }
                                // When the sentence sits in the lower part of the content, the
                                // list jumps to the bottom instead. For example, recycleView 1000
                                // with scrLayout 1200 and top 500 gives 1000 < 1100, so it scrolls
                                // fully down.
                                if (recycleView.getHeight() < scrLayout.getHeight() / 2 + top) {
                                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                    return;
                                }
                                if (nestedScrollView.getScrollY() != top) {
                                    // Scrolls from one sentence-height above the target to top.
                                    // With the 100/120/80 example that means from 140 to 220.
                                    scrollToPosition(top - wordListviewAdapter.views.get(wordListviewAdapter.tranViews.indexOf(et)).getHeight(), top);
                                }
                            }
                        }
                    });
                }

                // Tapping the sentence that is already playing acts as a pause. The video is
                // unmuted and paused, and the separate audio is paused 60 ms later.
                if (DataUtil.getInstance().currentTime == time) {//当该语句正在播放
                    if (mVideoView == null) {
                        return;
                    }
                    mVideoView.setStreamMute(false);
                    mVideoView.pause();
                    mVideoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMediaPlayer.pause();
                        }
                    }, 60);
                    return;
                }
                // what -2 plays the sentence starting at time. The .aac extracted for this hash
                // plays through mMediaPlayer while the video runs muted, so the sound comes from
                // the audio track.
                if (what == -2) {
                    mMediaPlayer.play(mContext, Uri.parse(AppConstant.filesDir + wordListviewAdapter.videoData.getData().getHash() + ".aac"), time);
                    RelativeLayout mController = (RelativeLayout) mSwipeStack.getTopView().findViewById(R.id.layout);
                    ImageView mCover = (ImageView) mSwipeStack.getTopView().findViewById(R.id.playButton);
                    mVideoView.setStreamMute(true);
                    if (!mVideoView.isPlaying()) {
                        mController.setVisibility(View.INVISIBLE);
                        mCover.setVisibility(View.INVISIBLE);
                    }
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                    }
                    // Times above 1 seek 50 ms earlier so the start of the sentence is not cut.
                    // For example, time 3000 seeks to 2950, while time 1 seeks to 1 as given.
                    if (time > 1) {
                        mVideoView.seekTo(time - 50);
                    } else {
                        mVideoView.seekTo(time);
                    }
                }
            }
        });
    }

    //编辑按钮
    public void setEditpopu(View view, Sentences sentences, boolean what) {
        // Shows the first edit popup over the tapped content view. Its edit button switches the
        // list into edit mode and then opens setNextPopu under the same text field.
        mRvPop.showAtAnchorView(view, 2, 0, 0, 0);
        TextView mTvEditor = (TextView) mRvPop.findViewById(R.id.edit);
        EditText editText = (EditText) view.findViewById(R.id.content);//点击的当前正文框
        if (what) {
            // With what true, the sentence is selected in the adapter and highlighted: content,
            // pinyin and phonetic text turn red, and the translation field and its row turn grey.
            wordListviewAdapter.itemClick(view, sentences, null, true);
            editText.setTextColor(Color.parseColor("#D0021B"));//只对内容改变颜色

            // Assumes the content view's parent is a RelativeLayout inside a TagCloudView inside
            // the LinearLayout that holds R.id.tran. These casts fail if the row layout is nested
            // differently.
            RelativeLayout relativeLayout = ((RelativeLayout) view.getParent());
            relativeLayout.setBackgroundResource(R.drawable.blackground_ff);
            TextView pinyin = (TextView) relativeLayout.findViewById(R.id.pinyin);
            TextView yin = (TextView) relativeLayout.findViewById(R.id.yinbiao);
            pinyin.setTextColor(Color.parseColor("#D0021B"));
            yin.setTextColor(Color.parseColor("#D0021B"));
            LinearLayout ll = (LinearLayout) ((TagCloudView) relativeLayout.getParent()).getParent();
            EditText tranText = (EditText) ll.findViewById(R.id.tran);
            tranText.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout ll1 = (LinearLayout) ll.getParent();
            ll1.setBackgroundColor(Color.parseColor("#F2F2F2"));

        }

        mTvEditor.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                // Edit mode is entered in this order: the popup closes, the adapter edit flag is
                // set, and the overlay and the edit bar with its cancel control appear, before the
                // second popup opens.
                mRvPop.dismiss();
                wordListviewAdapter.setEditFlag(true);
                UnonClick.setVisibility(View.VISIBLE);

                edit_mode.setVisibility(View.VISIBLE);//全部编辑框界面
                setNextPopu(editText);
                TextView mTvChat = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
                mTvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wordListviewAdapter.editFlagNext = true;
                        wordListviewAdapter.setFoucable();
                        wordListviewAdapter.setEditMode(editText);
                        mRvPopLayout.dismiss();
                    }
                });
            }
        });//Edit按钮
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setNextPopu(EditText et) {

        // Anchors the popup under et, shifted right by half its width and raised 80dp, so it sits
        // over the text being edited.
        mRvPopLayout.showAsDropDown(et, et.getWidth() / 2, -DensityUtil.dip2px(mContext, 80), Gravity.BOTTOM);

        TextView mTvEditor = (TextView) mRvPopLayout.getContentView().findViewById(R.id.edit);
        TextView mTvChat = (TextView) mRvPopLayout.getContentView().findViewById(R.id.split);
        TextView mTvAllChat = (TextView) mRvPopLayout.getContentView().findViewById(R.id.merge);

        // Edit starts the second editing stage: the adapter marks editFlagNext, makes fields
        // focusable and puts et into edit mode. onKeyboardHide later clears editFlagNext.
        mTvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordListviewAdapter.editFlagNext = true;
                wordListviewAdapter.setFoucable();
                wordListviewAdapter.setEditMode(et);
                mRvPopLayout.dismiss();
            }
        });
        // 拆分方法 通过和wnumber和nnumber位置切分出新的list 并生成新的Sentence 从而实现显示不在一行中
        mTvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splitting at word 0 would leave the original sentence empty, so nothing happens.
                if (wordListviewAdapter.Nnumber == 0) {
                    return;
                }
                //修改下一个句子的start和stop 并在wn处添加新的sentence
                Sentences sentences1 = new Sentences();
                List<WordTokens> wordTokens = new ArrayList<>();
                sentences1.setWordTokens(wordTokens);
                sentences1.setCutStart(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber).getStart());
                sentences1.setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getCutStop());//后一句的stop等于前一句

                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().get(wordListviewAdapter.Nnumber - 1).getStop());//前一句的stop小于等于nnumber 的 前一个值stop

                for (WordTokens wordToken1 : wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens()) {
                    if (wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().indexOf(wordToken1) >= wordListviewAdapter.Nnumber) {
                        sentences1.getWordTokens().add(wordToken1);//新的拆分句子
                    }
                }

                //从原句中移除拆分出去的词
                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens().removeAll(sentences1.getWordTokens());
                wordListviewAdapter.videoData.getData().getSentences().add(wordListviewAdapter.Wnumber + 1, sentences1);
                // The list is rebuilt from the changed data, a fresh translation bar is appended,
                // and then its chips are filled. setAddTranView reads the bar created by
                // setTranLanguage, so that call must come first.
                refreshScrollview(wordListviewAdapter.videoData);
                View view = setTranLanguage();
                setVideoList(view);
                setAddTranView(wordListviewAdapter.videoData, false);
            }
        });
        mTvAllChat.setOnClickListener(new View.OnClickListener() {//合并方法
            @Override
            public void onClick(View v) {
                // Merging needs a previous sentence and a tap on the first word of the current
                // one. Any other position leaves the data unchanged.
                if (wordListviewAdapter.Wnumber == 0 || wordListviewAdapter.Nnumber != 0) {
                    //first句子不处理
                    return;
                }
                //将当前sentence合并到前一个sentence，并处理start和stop
                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber - 1).setCutStop(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getCutStop());

                wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber - 1).getWordTokens().addAll(wordListviewAdapter.videoData.getData().getSentences().get(wordListviewAdapter.Wnumber).getWordTokens());//merge sentence 合并句子
                wordListviewAdapter.videoData.getData().getSentences().remove(wordListviewAdapter.Wnumber);//删除当前的sentence
                refreshScrollview(wordListviewAdapter.videoData);
                View view = setTranLanguage();
                setVideoList(view);
                setAddTranView(wordListviewAdapter.videoData, false);
            }
        });


    }

    /**
     * 包含翻译语言列表的布局
     */
    public void setVideoList(View view) {
        // Appends after the sentence views. refreshScrollview removes every child, so the bar has
        // to be added again after each rebuild.
        scrLayout.addView(view);
    }

    @NonNull
    public View setTranLanguage() {

        // Each call inflates a new bar and replaces the bottom field and the four language
        // buttons. Callers that want the existing bar pass bottom to setVideoList instead.
        bottom = LayoutInflater.from(mContext).inflate(R.layout.tran_bottom, null);
        en = (TextView) bottom.findViewById(R.id.en);
        ja = (TextView) bottom.findViewById(R.id.ja);
        ko = (TextView) bottom.findViewById(R.id.ko);
        zh = (TextView) bottom.findViewById(R.id.zh);

        // English starts highlighted in every new bar.
        en.setBackgroundColor(Color.parseColor("#43486D"));
        en.setOnClickListener(this);
        ja.setOnClickListener(this);
        ko.setOnClickListener(this);
        zh.setOnClickListener(this);
        cancle_edit.setOnClickListener(this);
        return bottom;
    }

    /**
     * True while no drag is in progress. It is cleared on ACTION_MOVE and set again on ACTION_UP.
     */
    private boolean touchFlag = true;//没有触摸屏幕

    /**
     * Builds the 115dp-wide language dropdown. Its list is filled from preferences by
     * setPopuwindowData, and goMore opens the full language screen for a result.
     */
    private void setPopuwindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popuwindow, null);
        TextView goMore = (TextView) contentView.findViewById(R.id.goMore);
        listview = (ListView) contentView.findViewById(R.id.listview);
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(mContext, 115), ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击框外面关闭

        popupWindow.setOutsideTouchable(true);

        goMore.setOnClickListener(this);
        setPopuwindowData();

    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // The stack starts empty and is filled only as videos become available locally.
        // filesAllName is handed to the adapter, so the adapter sees the same list getVedio
        // updates.
        mAdapter = new SwipeStackAdapter(new ArrayList<VideoData>(), mContext, filesAllName);
        mSwipeStack.setAdapter(mAdapter);
        mSwipeStack.setListener(this);

        // Sentence timing reported by the video cards is forwarded to the word list. -100 also
        // removes the overlay that blocks list touches.
        mAdapter.setOnclick(new SwipeStackAdapter.OnclickListener() {
            @Override
            public void Onclick(int time) {
                wordListviewAdapter.setTime(time);
                if (time == -100) {
                    UnonClick.setVisibility(View.GONE);
                }
            }
        });

        // Nothing is requested until storage permission is granted, because videos are written to
        // and read from the files directory. A denial starts no request.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> {
            HashMap<String, Object> data = new HashMap<>();
            data.put("user", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));


            JsonDialogData jsonDialogData = new JsonDialogData();
            jsonDialogData.setPrefs(langPopuwindowData.getLocalLang());
            jsonDialogData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
            jsonDialogData.setStudy(code);
            // The first dialog comes from the hash in the launching intent, sent as dlgToRead with
            // mode 9. Records for the same hash are requested alongside it.
            has = ((PlayVideoActivity) mContext).getIntent().getStringExtra("hash");
            mPresenter.getRecords((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""), has);
            jsonDialogData.setDlgToRead(has);
            jsonDialogData.setMode(9);

            String jsonString = JsonUtils.toJson(jsonDialogData);
            mPresenter.getDialog(data, 1, jsonString);

        }).onDenied(permissions -> {

        }).start();

    }

    /**
     * 获取下一个视频
     */
    private void getDialog(VideoData videoData, int number, int state) {
        mContext.getResources().getIdentifier("lang_study_" + langPopuwindowData.getLocalLang().get(0), "string", mContext.getPackageName());

        // The lang field always uses the first local language, the one setPopuwindowData's
        // reordering puts first.
        HashMap<String, Object> data = new HashMap<>();
        data.put("user", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        data.put("lang", langPopuwindowData.getLocalLang().get(0));


        JsonDialogData jsonDialogData = new JsonDialogData();
        jsonDialogData.setPrefs(langPopuwindowData.getLocalLang());
        jsonDialogData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        jsonDialogData.setStudy(code);
        jsonDialogData.setMode(1);

        if (state == 0) {//最初拉取视频流时 记录原始的已MP4z 作为已交互 标记以免重复拉流
            // Only state -3 leaves videoData unused, so callers may pass null only with -3. Every
            // other state reads the hash from videoData.
            jsonDialogData.setDlgChecked(videoData.getData().getHash());
        } else if (state == -3) {//当切换学习的语言时 设置
            jsonDialogData.setStudy(code);
        } else {
            // Swipes use -1 for left and -2 for right, sent as value together with the swiped
            // card's hash.
            jsonDialogData.setValue(state);
            jsonDialogData.setDlgChecked(videoData.getData().getHash());
        }

        String jsonString = JsonUtils.toJson(jsonDialogData);

        mPresenter.getDialog(data, number, jsonString);
    }

    /**
     * 刷新其他布局
     */
    private void setWords(VideoData vedioData, int time) {
        // Full rebuild for a newly shown dialog: the playback time is reset, sentence views are
        // rebuilt, and a new translation bar is appended and filled.
        wordListviewAdapter.setTime(time);
        refreshScrollview(vedioData);
        View view = setTranLanguage();
        setVideoList(view);
        setAddTranView(vedioData, false);
    }

    /**
     * 更新数据 传入为null 时 表示继续展示当前的视频 刷新用
     */
    public void refreshScrollview(VideoData vedioData) {

        // With null, the adapter keeps its current VideoData and only re-renders it. editFlag
        // decides whether the views are built for editing.
        List<View> viewlist = wordListviewAdapter.setVideoData(vedioData, editFlag);
        scrLayout.removeAllViews();
        for (View view : viewlist) {
            scrLayout.addView(view);
        }
    }

    /**
     * 更新翻译语言列表
     */
    public void setAddTranView(VideoData vedioData, boolean flag) {
        // Fills the chip row inside the current bottom bar, so setTranLanguage must have run at
        // least once. Without any translated list the row stays empty.
        TagCloudView mTagCloud = (TagCloudView) bottom.findViewById(R.id.tag_cloud_view);
        mTagCloud.removeAllViews();
        if (vedioData.getData().getTranslated() == null) {
            return;
        }
        Log.e("getTranslated", vedioData.getData().getTranslated().size() + "");
        for (String mLagageCode : vedioData.getData().getTranslated()) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.cancle_button_2);
            //字符串资源Id
            int resId = mContext.getResources().getIdentifier("lang_name_" + mLagageCode, "string", mContext.getPackageName());
            textView.setTag(mLagageCode);
            // The chip for the language currently shown is marked with the selected background.
            if (wordListviewAdapter.lang.equals(mLagageCode)) {
                textView.setBackgroundResource(R.drawable.button_layout_off_2);
            }
            textView.setTextSize(12);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip tap switches the displayed translation language, re-renders the
                    // current data, puts the same bar back at the end and rebuilds the chips with
                    // flag true, which scrolls to the bottom.
                    view.setBackgroundResource(R.drawable.button_layout_off_2);
                    wordListviewAdapter.lang = (String) view.getTag();
                    refreshScrollview(null);
                    setVideoList(bottom);
                    setAddTranView(vedioData, true);

                }
            });//设置监听
            textView.setPadding(DensityUtil.dip2px(mContext, 6), DensityUtil.dip2px(mContext, 3), DensityUtil.dip2px(mContext, 6), DensityUtil.dip2px(mContext, 3));
            textView.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
            textView.setText(resId);//设置标题
            mTagCloud.addView(textView);//添加到TagCloudView中
        }
        if (flag) {
            // The scroll is posted so it runs after the rebuilt views have been laid out and the
            // bottom position is known.
            recycleView.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        }

    }

    /**
     * 添加语言
     */
    private void addTran(VideoData vedioData, TagCloudView mTagCloud) {
        // Appends a "+" chip that opens AddTranActivity with the languages already translated and
        // the current native language. The result returns to onActivityResult under
        // addTranResultCode.
        TextView textView;
        textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.cancle_button_2);
        textView.setText("+");
        textView.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
        textView.setTextSize(12);
        textView.setPadding(DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 3), DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 3));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTagCloud.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddTranActivity.class);
                intent.putStringArrayListExtra("ALREADYTRANLANG", (ArrayList<String>) vedioData.getData().getTranslated());
                intent.putExtra("CURRENTLANG", (String) langPopuwindowData.getLocalLang().get(0));//设置当前语言环境

                startActivityForResult(intent, addTranResultCode);
            }
        });//设置监听
    }

    /**
     * Resolves both paths canonically and returns true only when the target lies strictly inside
     * the files directory. A name whose ../ segments climb out of it, or an IOException while
     * resolving, gives false.
     */
    private static boolean isInFilesDir(String name) {
        try {
            String base = new File(AppConstant.filesDir).getCanonicalPath();
            String target = new File(AppConstant.filesDir + name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gives up unless the hash is present and all three derived names stay inside the files
     * directory. Without a local .mp4 it records mvideoData under the hash and starts a download;
     * otherwise the card is added right away.
     */
    private void getVedio(String has, int what) {
        if (has == null || !isInFilesDir(has + ".mp4z") || !isInFilesDir(has + ".mp4") || !isInFilesDir(has + ".aac")) {
            return;
        }

        if (!filesAllName.contains(has + ".mp4")) {
            downloadingVideos.put(has, mvideoData);
            CallServer.getInstance().downFile((Activity) mContext, what, "http://t.cdnv.example/media/" + has + ".mp4z", AppConstant.filesDir, has + ".mp4z", downListener);
        } else {
            if (filesAllName.contains(has + ".mp4")) {//本地已经下载该视频

                Log.e("已经下载", has + "|" + mAdapter.getmData().size());
                mAdapter.getmData().add(mvideoData);
                mAdapter.notifyDataSetChanged();
                // Fewer than two cards after the add triggers another dialog request with state 0,
                // so the stack fills up to two. For example, adding the first card makes the size
                // 1, which requests the next one.
                if (mAdapter.getmData().size() < 2) {
                    getDialog(mvideoData, 1, 0);
                } else {
                    Log.e("已经下载", has + "|" + mAdapter.getmData().size());
                }
            }

        }
    }

    private DownListener downListener = new DownListener() {
        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long fileCount, long speed) {

        }

        @Override
        public void onProgress(int what) {
        }

        // Runs once the encrypted .mp4z has finished downloading. The hash is the last path
        // segment with ".mp4z" removed. From it the method decrypts to <hash>.mp4 and then
        // extracts the audio to <hash>.aac, which Onclick's what == -2 branch plays. Any exception
        // in these steps is printed and shown, the video is not added to the stack, and another
        // one is requested when the stack is short.
        @Override
        public void onFinish(int what, String filePath) {
            // The hash is taken from the last segment of the downloaded path. For example,
            // /files/abc.mp4z gives abc, which names the .mp4 and .aac outputs.
            String urlHash[] = filePath.split("/");
            // The hash's entry is removed from the map as it is read, so each download claims its
            // data once. An unknown hash falls back to mvideoData.
            VideoData downloaded = downloadingVideos.containsKey(urlHash[urlHash.length - 1].replace(".mp4z", "")) ? downloadingVideos.remove(urlHash[urlHash.length - 1].replace(".mp4z", "")) : mvideoData;
            // 解密密钥由文件名派生
            String key = MD5Utils.encode(urlHash[urlHash.length - 1].replace(".mp4z", "") + "SALT_PLACEHOLDER" + urlHash[urlHash.length - 1].replace(".mp4z", "")).substring(0, 8);
            try {
                CipherIO.decrypt(AppConstant.filesDir + urlHash[urlHash.length - 1].replace(".mp4z", "") + ".mp4z", AppConstant.filesDir + urlHash[urlHash.length - 1].replace(".mp4z", "") + ".mp4", key);
                // Recording the new .mp4 means a later getVedio for the same hash takes the local
                // path instead of downloading again.
                filesAllName.add(urlHash[urlHash.length - 1].replace(".mp4z", "") + ".mp4");
                Mp4ParseUtil.splitAac(AppConstant.filesDir + urlHash[urlHash.length - 1].replace(".mp4z", "") + ".mp4", AppConstant.filesDir + urlHash[urlHash.length - 1].replace(".mp4z", "") + ".aac");
                Log.e("downListener", mvideoData.getData().getHash() + "|" + mAdapter.getmData().size());
                // This appends the video data recorded for this hash when its download started.
                mAdapter.getmData().add(downloaded);
                Log.e("downListener", mvideoData.getData().getHash() + "|" + mAdapter.getmData().size());
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getmData().size() < 2) {
                    getDialog(mvideoData, 1, 0);
                } else {
                    Log.e("UnonClick", mvideoData.getData().getHash());
                }


            } catch (Exception e) {
                e.printStackTrace();
                ToastUitl.show("视频出现异常", Toast.LENGTH_LONG);
                // On failure the card is skipped, but the stack is still topped up to two cards.
                if (mAdapter.getmData().size() < 2) {
                    getDialog(downloaded, 1, 0);
                }
            }
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            // A failed download also clears the sentence list and translation bar.
            ToastUitl.show("视频出现异常", Toast.LENGTH_LONG);
            scrLayout.removeAllViews();
        }
    };

    @Override
    public void onStackEmpty() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewSwipedToLeft(int position) {
        UnonClick.setVisibility(View.VISIBLE);
        has = mAdapter.getmData().get(mAdapter.getmData().size() - 1).getData().getHash();
        mPresenter.getRecords((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""), has);
        getDialog(mAdapter.getmData().get(position), 2, -1);
        setWords(mAdapter.getmData().get(mAdapter.getmData().size() - 1), -1);
    }

    @Override
    public void onViewSwipedToRight(int position) {
        UnonClick.setVisibility(View.VISIBLE);
        has = mAdapter.getmData().get(mAdapter.getmData().size() - 1).getData().getHash();
        mPresenter.getRecords((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""), has);
        getDialog(mAdapter.getmData().get(position), 2, -2);
        setWords(mAdapter.getmData().get(mAdapter.getmData().size() - 1), -1);
    }

    @Override
    public void returnDialog(VideoData vedioData) {
        // A failed request (null) or a response without data empties the word list and hides it,
        // but keeps the cards already stacked.
        if (vedioData == null || vedioData.getData() == null) {
            wordListviewAdapter.videoData = null;
            mAdapter.notifyDataSetChanged();
            if (recycleView != null) {
                recycleView.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (recycleView == null) {
            return;
        } else {
            recycleView.setVisibility(View.VISIBLE);
        }

        // When there is more than one sentence and the first starts at 0, it is moved to 1, along
        // with its first word token if there is one. A single-sentence dialog is left unchanged.
        if (vedioData.getData().getSentences().size() > 1 && vedioData.getData().getSentences().get(0).getCutStart() == 0) {
            vedioData.getData().getSentences().get(0).setCutStart(1);
            if (vedioData.getData().getSentences().get(0).getWordTokens().size() > 0) {
                vedioData.getData().getSentences().get(0).getWordTokens().get(0).setStart(1);

            }

        }

        // For what 2 only the video is fetched, and the word list stays on the current card.
        if (vedioData.getWhat() == 2) {
            mvideoData = vedioData;
            getVedio(vedioData.getData().getHash(), 2);
        } else {
            if (mAdapter.getmData().size() == 0) {
                if (vedioData.getData().getTranslated() != null && vedioData.getData().getTranslated().size() != 0) {
                    // The first translated language becomes the displayed one, or the empty code
                    // when none exists.
                    wordListviewAdapter.lang = vedioData.getData().getTranslated().get(0);
                } else {
                    wordListviewAdapter.lang = "";
                }

                setWords(vedioData, -1);
            }
            mvideoData = vedioData;
            getVedio(vedioData.getData().getHash(), 1);
        }
    }

    @Override
    public void returnVideoFile(String hash) {
        Log.e("returnVideoFile", "returnVideoFile");
        filesAllName.add(hash.replace(".mp4z", "") + ".mp4");
        mAdapter.getmData().add(mvideoData);
        mAdapter.notifyDataSetChanged();
        mAdapter.getmData().size();
    }

    @Override
    public void returnAddTranLang(TranReturnData tranReturnData) {
        wordListviewAdapter.videoData.getData().getTranslated().addAll(tranReturnData.gettranslated());
        for (Trans trans : tranReturnData.getSentences()) {
            if (trans.getAr() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setAr(trans.getAr());
            }
            if (trans.getDe() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setDe(trans.getDe());
            }
            if (trans.getEn() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setEn(trans.getEn());
            }
            if (trans.getEs() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setEs(trans.getEs());
            }
            if (trans.getFr() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setFr(trans.getFr());
            }
            if (trans.getHi() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setHi(trans.getHi());
            }
            if (trans.getIt() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setIt(trans.getIt());
            }
            if (trans.getJa() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setJa(trans.getJa());
            }
            if (trans.getKo() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setKo(trans.getKo());
            }
            if (trans.getNl() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setNl(trans.getNl());
            }
            if (trans.getPt() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setPt(trans.getPt());
            }
            if (trans.getRu() != null) {
                wordListviewAdapter.videoData.getData().getSentences().get(tranReturnData.getSentences().indexOf(trans)).getTrans().setRu(trans.getRu());
            }

        }
        // The chip row is rebuilt with the new languages and scrolled into view.
        setAddTranView(wordListviewAdapter.videoData, true);

    }

    @Override
    public void returnRecords(RecordData recordData) {
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        // The comment count shown here becomes "..." above 1000 instead of using the k form.
        recordsnumber.setText(recordData.getRecords().getComments() > 1000 ? "..." : "" + recordData.getRecords().getComments());
        records.setText(recordData.getRecords().getRecords() > 1000 ? df.format(recordData.getRecords().getRecords() / 1000.0) + "k" : "" + recordData.getRecords().getRecords());
        comments.setText(recordData.getRecords().getComments() > 1000 ? df.format(recordData.getRecords().getComments() / 1000.0) + "k" : "" + recordData.getRecords().getComments());
        collects.setText(recordData.getRecords().getCollects() > 1000 ? df.format(recordData.getRecords().getCollects() / 1000.0) + "k" : "" + recordData.getRecords().getCollects());
        // The bookmark tag mirrors the icon, 1 with icon_like_on and 0 otherwise. onClick sends
        // this tag to the presenter's bookMark.
        if (recordData.getRecords().getCollectState() == 0) {
            bookmark.setImageResource(R.mipmap.icon_like_on);
            bookmark.setTag(1);
        } else {
            bookmark.setImageResource(R.mipmap.icon_like);
            bookmark.setTag(0);
        }
    }

    /**
     * 点击更新收藏
     */
    @Override
    public void returnbookMarkresult(BaseData baseData) {

        // stateCode 1 shows the marked state and tag 1; any other code shows the unmarked state
        // and tag 0.
        if (baseData.getStateCode() == 1) {
            ToastUitl.showToastWithImg(getString(R.string.error_bookmark_sucess));
            bookmark.setImageResource(R.mipmap.icon_like_on);
            bookmark.setTag(1);

        } else {
            ToastUitl.showToastWithImg(getString(R.string.error_bookmark_cancel));
            bookmark.setImageResource(R.mipmap.icon_like);
            bookmark.setTag(0);
        }

    }

    @Override
    public void returnupdateDialog(BaseData baseData) {
        // After a successful save the adapter leaves both edit stages. The current data is
        // re-rendered, the existing bar is appended again, and the overlay and edit bar are
        // hidden.
        if (baseData.getErrCode() == 0) {
            wordListviewAdapter.editFlagNext = false;
            wordListviewAdapter.editFlag = false;

            refreshScrollview(null);
            setVideoList(bottom);
            setModeView();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_edit://取消按钮 切换至浏览模式
                // Cancelling restores the data from the JSON snapshot kept in getCopy. The fresh
                // object gets the same snapshot so it can be restored again, and the list is then
                // rebuilt outside edit mode.
                String jsonString = wordListviewAdapter.videoData.getCopy();
                VideoData videoData1 = (VideoData) JsonUtils.fromJson(wordListviewAdapter.videoData.getCopy(), VideoData.class);
                videoData1.setCopy(jsonString);
                refreshScrollview(videoData1);
                View view = setTranLanguage();
                setVideoList(view);
                setAddTranView(videoData1, false);
                wordListviewAdapter.setEditFlag(false);
                wordListviewAdapter.editFlagNext = false;
                setModeView();

                break;


            case R.id.delete:
                deleteDialg();
                break;
            case R.id.comment_layout:
                // Comments require a login. The bottom bar is hidden while the comments screen is
                // open, and onResume shows it again.
                if (isLogin()) {
                    if (bottomlayout != null) {
                        bottomlayout.setVisibility(View.INVISIBLE);
                    }
                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("flag", 3);
                    intent.putExtra("HASCODE", has);
                    intent.putExtra("CODE", code);
                    mContext.startActivity(intent);
                    ((PlayVideoActivity) mContext).overridePendingTransition(0, 0);
                } else {
                    startActivity(ThirdpartyLoginActivity.class);
                }
                break;
            case R.id.bookmark://bookmark
                if (isLogin()) {
                    // The current tag tells the presenter the bookmark state the icon shows.
                    // Without a login the user is sent to the login screen instead.
                    mPresenter.bookMark(mContext, has, (Integer) bookmark.getTag());
                } else {
                    startActivity(ThirdpartyLoginActivity.class);
                }
                break;
            case R.id.save://保存
                // The creator is stamped with the stored user code before the edited data is sent.
                // The reply arrives in returnupdateDialog.
                wordListviewAdapter.videoData.getData().setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                mPresenter.updateDialog(mContext, wordListviewAdapter.videoData);
                break;
            case R.id.commentlist:
                Intent intent = new Intent(mContext, FollowActivity.class);
                intent.putStringArrayListExtra("LocalLang", (ArrayList<String>) langPopuwindowData.getLocalLang());
                intent.putExtra("CODE", code);
                intent.putExtra("LANG", wordListviewAdapter.lang);
                intent.putExtra("HASCODE", has);
                mContext.startActivity(intent);
                break;
            case R.id.morerecord:
                Intent intent1 = new Intent(mContext, FollowActivity.class);
                intent1.putStringArrayListExtra("LocalLang", (ArrayList<String>) langPopuwindowData.getLocalLang());
                intent1.putExtra("CODE", code);
                intent1.putExtra("LANG", wordListviewAdapter.lang);
                intent1.putExtra("HASCODE", has);
                mContext.startActivity(intent1);
                break;
            case R.id.layout_head:
                // Same open and closed toggle as popupwindowDismiss, anchored on the header.
                if ("0".equals(triangle.getTag())) {
                    triangle.setImageResource(R.mipmap.ic_up_black);
                    triangle.setTag("1");
                    popupWindow.showAsDropDown(layout_head);
                } else {
                    triangle.setImageResource(R.mipmap.ic_down_black);
                    popupWindow.dismiss();
                    triangle.setTag("0");
                }
                break;
            case R.id.back:
                ((PlayVideoActivity) mContext).finish();
                break;
            case R.id.readafterlayout:
                Intent intent2 = new Intent(mContext, ReadafterActivity.class);
                intent2.putExtra("CODE", code);
                intent2.putExtra("LANG", wordListviewAdapter.lang);
                intent2.putStringArrayListExtra("LocalLang", (ArrayList<String>) langPopuwindowData.getLocalLang());
                intent2.putExtra("HASCODE", has);
                startActivity(intent2);
                break;
            case R.id.goMore:
                Intent mIntent = new Intent(mContext, MoreLanguageActivity.class);
                // Type "1" with request code 1. A result code of 1 later reloads the language
                // list.
                mIntent.setType("1");
                startActivityForResult(mIntent, 1);
                break;
        }
    }

    /**
     * Closes the edit UI by hiding both the touch-blocking overlay and the edit bar.
     */
    public void setModeView() {
        UnonClick.setVisibility(View.GONE);
        edit_mode.setVisibility(View.GONE);
    }

    /**
     * A result code of 1 from any request reloads the language list; request code 2 marks the
     * add-translation screen.
     */
    private int popuwindowResultCode = 1;
    private int addTranResultCode = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check uses resultCode only, so an add-translation result of 1 also reloads the
        // language list.
        if (resultCode == popuwindowResultCode) {
            setPopuwindowData();
        }
        if (requestCode == addTranResultCode && resultCode == 1) {
            // Each sentence is rebuilt by joining its word tokens with no separator. For example,
            // tokens 你 and 好 give 你好. The list, creator, native language and the NEEDTRANLANG
            // choices then go to the presenter.
            List<String> list = new ArrayList<>();
            for (Sentences sentences : wordListviewAdapter.videoData.getData().getSentences()) {
                String sentence = "";
                for (WordTokens wordTokens : sentences.getWordTokens()) {
                    sentence = sentence + wordTokens.getWord();
                }
                list.add(sentence);
            }
            AddTransData addTransData = new AddTransData();
            addTransData.setSentences(list);
            addTransData.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
            addTransData.setNativeR((String) langPopuwindowData.getLocalLang().get(0));
            addTransData.setTranslate(data.getStringArrayListExtra("NEEDTRANLANG"));

            mPresenter.addTranLang(addTransData);//添加新的翻译语言
        }

    }

    private void setPopuwindowData() {
        // Reads the saved language preferences as JSON and binds them to the dropdown list. The
        // first entry is treated as the current language throughout this class.
        String langData = (String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLIST", "");
        langPopuwindowData = (LangPopuwindowData) JsonUtils.fromJson(langData, LangPopuwindowData.class);


        PopuwindowAdapter popuwindowAdapter = new PopuwindowAdapter(mContext, langPopuwindowData.getLocalLang());
        listview.setAdapter(popuwindowAdapter);
        popuwindowAdapter.setOnclick(new PopuwindowAdapter.OnclickListener() {
            @Override
            public void Onclick(int time) {
                mAdapter.getmData().clear();//清除下载数据
                mAdapter.notifyDataSetChanged();//刷新
                //设置当前学习语言为首选语言
                langPopuwindowData.getLocalLang().add(0, langPopuwindowData.getLocalLang().remove(time));
                String jsonString = JsonUtils.toJson(langPopuwindowData);
                SharedPreferencesUtils.setParam(mContext, "POPUWINDOWLIST", jsonString);
                setPopuwindowData();//设置当前数据
                getDialog(null, 1, -3);//获取列表
                popupWindow.dismiss();//关闭弹窗
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings back the bottom bar that opening the comments screen hid.
        if (bottomlayout != null) {
            bottomlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public Animation getAlphaAnimationIn() {
        // Scales from 90% to full size around the view's centre over 500 ms with deceleration. No
        // alpha change is applied.
        Animation animation = new ScaleAnimation(0.9f, 1, 0.9f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);
        return animation;
    }

    public Animation getAlphaAnimationOut() {
        // The reverse scale, from full size down to 90% around the centre, with the same timing.
        Animation animation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);
        return animation;
    }

    public void deleteDialg() {
        // Posts the user code and the current dialog hash. An errCode of 0 in the reply closes the
        // hosting activity.
        JsonData jsonData = new JsonData();
        jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        jsonData.setDialog(has);
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData),
                true, RequestMethod.POST, "https://t.api.example/deleDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("vedioData", response.get());
                        BaseData baseData = (BaseData) JsonUtils.fromJson(response.get(), BaseData.class);
                        if (baseData.getErrCode() == 0) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void setAnimation() {

    }

    /**
     * Callbacks fired from setOnKeyboardChangeListener. onKeyboardShow receives the keyboard
     * height with the baseline gap already subtracted.
     */
    public interface KeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_blank;
    }
}
