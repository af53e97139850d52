/*
 * Plays a local video and shows two lists built from a comment-list request, switched by tabs,
 * with buttons to comment and to open a read-after screen. initView sets up both lists, starts the
 * video from a file named by the HASCODE extra and makes a touch on the video toggle a paused
 * overlay. initData posts the list request and fills both lists from the same response, then
 * builds two tabs and resizes their views by reflection. onResume requests the list again and
 * restores the bottom bar that tapping the comment area hides.
 */
package co.torvalix.china.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.commentdata.Root;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.main.adapt.RecordAdapt;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.universalvideoview.UniversalVideoView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Field;

/**
 * Handles all its button clicks in onClick, dispatching on the view id.
 */
public class FollowActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.playButton)
    ImageView playButton;
    /**
     * Overlay shown while the video is paused; the touch listener uses its visibility as the play
     * or pause state.
     */
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.recycleViewLeft)
    RecyclerView recycleViewLeft;
    @Bind(R.id.recycleViewRight)
    RecyclerView recycleViewRight;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.hitlayout)
    LinearLayout hitlayout;
    @Bind(R.id.comment_layout)
    LinearLayout comment_layout;
    @Bind(R.id.readafterlayout)
    LinearLayout readafterlayout;
    /**
     * Hidden when the comment area is tapped and made visible again in onResume.
     */
    @Bind(R.id.bottomlayout)
    RelativeLayout bottomlayout;


    @Override
    public void initView() {

        recycleViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewRight.setLayoutManager(new LinearLayoutManager(mContext));

        // The overlay, play button and image start hidden because playback starts at once.
        layout.setVisibility(View.INVISIBLE);

        playButton.setVisibility(View.INVISIBLE);

        image.setVisibility(View.INVISIBLE);

        // The file is filesDir + HASCODE + .mp4; a missing extra becomes the text null inside the
        // path.
        videoView.setVideoPath(AppConstant.filesDir + getIntent().getStringExtra("HASCODE") + ".mp4");

        videoView.start();

        videoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A hidden overlay means playing, so the touch pauses and shows the overlay.
                // Otherwise the touch only hides the overlay and does not resume playback; that
                // needs the play button.
                if (layout.getVisibility() == View.INVISIBLE) {

                    videoView.pause();
                    layout.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    image.setVisibility(View.INVISIBLE);


                } else {
                    layout.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);

                }
                // Returning false leaves the event unconsumed, so the video view's own touch
                // handling still runs.
                return false;
            }
        });

        playButton.setOnClickListener(this);
        back.setOnClickListener(this);
        comment_layout.setOnClickListener(this);
        readafterlayout.setOnClickListener(this);


    }

    @Override
    public void initData() {

        setAnimation();

        getdata();

        initViewPager();

    }


    public void getdata() {

        // Request body: lang from the CODE extra, user from the stored HASCODE preference (empty
        // string if none), and dialog from the HASCODE extra.
        JsonData data = new JsonData();
        data.setLang(getIntent().getStringExtra("CODE"));
        data.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        data.setDialog(getIntent().getStringExtra("HASCODE"));
        // Posts the JSON body; a failure is ignored and leaves the lists with whatever adapters
        // they already had.
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), false, RequestMethod.POST, "https://api.service.example/getCommentsList", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                Log.e("vedioData", response.get());
                // Each list gets its own adapter over the same parsed Root, so both tabs are
                // filled from this one response.
                Root root = (Root) JsonUtils.fromJson(response.get(), Root.class);

                recycleViewRight.setAdapter(new RecordAdapt(mContext, root, getIntent().getStringExtra("HASCODE"), getIntent().getStringExtra("CODE")));

                recycleViewLeft.setAdapter(new RecordAdapt(mContext, root, getIntent().getStringExtra("HASCODE"), getIntent().getStringExtra("CODE")));

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });


    }

    private void initViewPager() {
        /** 监听事件 **/
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Position 0 shows the left list and every other position the right one; INVISIBLE
                // keeps the hidden list's space in the layout.
                switch (tab.getPosition()) {

                    case 0:
                        recycleViewLeft.setVisibility(View.VISIBLE);
                        recycleViewRight.setVisibility(View.INVISIBLE);
                        break;

                    default:
                        recycleViewLeft.setVisibility(View.INVISIBLE);
                        recycleViewRight.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Because the listener is added first, adding New with selected true fires onTabSelected
        // at position 0 and shows the left list.
        tabLayout.addTab(tabLayout.newTab().setText("New"), true);
        tabLayout.addTab(tabLayout.newTab().setText("HOT"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Reads the tab strip field of TabLayout by reflection to reach the tab views (the support
        // library's mTabStrip is the AndroidX TabLayout's slidingTabIndicator). This depends on that
        // field name existing in the library in use.
        Class<?> tabLayoutClass = tabLayout.getClass();
        // tabStrip stays null if the field is not found; the exception is only printed.
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout layout1 = null;
        try {
            if (tabStrip != null) {
                layout1 = (LinearLayout) tabStrip.get(tabLayout);
            }
            // The strip's children are the tab views, one per added tab, so two here.
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View child = layout1.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip equally: two tabs on a 1080 px strip get
                // 540 px each, minus the margins set below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    //再s设置最下面线的宽度
                    params.setMargins(DensityUtil.dip2px(mContext, 40), 0, DensityUtil.dip2px(mContext, 40), 0);
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.follow_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles playback; starting also hides the overlay, while pausing leaves the overlay
            // as it is.
            case R.id.playButton:
                if (videoView.isPlaying()) {

                    videoView.pause();
                } else {
                    videoView.start();
                    image.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.comment_layout:
                // Hidden before leaving; onResume shows it again when this screen comes back.
                bottomlayout.setVisibility(View.INVISIBLE);
                // mContext is cast to FollowActivity, so it must be this activity.
                if (((FollowActivity) mContext).isLogin()) {

                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("HASCODE", getIntent().getStringExtra("HASCODE"));
                    intent.putExtra("flag", 3);
                    // overridePendingTransition(0, 0) right after starting the comments screen
                    // turns off the transition animation.
                    mContext.startActivity(intent);
                    ((FollowActivity) mContext).overridePendingTransition(0, 0);
                } else {
                    // Not logged in: opens the login screen instead, and the bottom bar stays
                    // hidden until onResume.
                    startActivity(ThirdpartyLoginActivity.class);
                }
                break;
            case R.id.readafterlayout:
                // Forwards the CODE, LANG, LocalLang and HASCODE extras unchanged.
                Intent recordIntent = new Intent(mContext, ReadafterActivity.class);
                recordIntent.putExtra("CODE", getIntent().getStringExtra("CODE"));
                recordIntent.putExtra("LANG", getIntent().getStringExtra("LANG"));
                recordIntent.putStringArrayListExtra("LocalLang", getIntent().getStringArrayListExtra("LocalLang"));
                recordIntent.putExtra("HASCODE", getIntent().getStringExtra("HASCODE"));
                startActivity(recordIntent);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses only when playing, so a paused video stays as it is.
        if (videoView != null && videoView.isPlaying()) {

            videoView.pause();


        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (videoView != null) {
            // The list is requested again on every resume, and both adapters are replaced when it
            // arrives.
            getdata();
            // isActivated is the view's activated state, not its playback state; playback restarts
            // only when that state is set.
            if (videoView.isActivated()) {
                videoView.start();
            }

        }
        // Restores the bar hidden by a tap on the comment area.
        if (bottomlayout != null)
            bottomlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Despite the name, this scales from 90% to full size around the view centre over 500 ms,
     * slowing toward the end.
     */
    public Animation getAlphaAnimationIn() {
        ScaleAnimation alphaAnimation =
                new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);
        return alphaAnimation;
    }
    /**
     * Reverse of the in-animation: shrinks from full size to 90% around the centre in 500 ms.
     */
    public Animation getAlphaAnimationOut() {
        ScaleAnimation alphaAnimation =
                new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);
        return alphaAnimation;
    }

    private void setAnimation()
    {
    }


}
