/*
 * Shows the user's profile screen. It routes taps to the bookmark, follow, followed, login,
 * settings and language screens, and fills three counters from a POST request. initView and
 * initData attach the click listeners, and initData makes the first fetch. onResume reads the
 * login flag, name, HASCODE and AVATAR from SharedPreferences, then shows the name and avatar and
 * fetches again.
 */
package co.torvalix.china.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.persondata.Root;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.mine.activity.BookmarkActivity;
import co.torvalix.china.ui.mine.activity.FollowActivity;
import co.torvalix.china.ui.mine.activity.FollowedActivity;
import co.torvalix.china.ui.mine.activity.SetActivity;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.lueen.common.base.BaseFragment;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each view field stays null until the binder has run and is null again after unbind, which is
     * why onResume checks topimage before touching views.
     */
    @Bind(R.id.set)
    ImageView set;
    @Bind(R.id.bookmarkLayout)
    LinearLayout bookmarkLayout;
    @Bind(R.id.followedLayout)
    LinearLayout followedLayout;
    @Bind(R.id.followLayout)
    LinearLayout followLayout;
    @Bind(R.id.loginlayout)
    LinearLayout loginlayout;
    @Bind(R.id.bookmark)
    TextView bookmark;
    @Bind(R.id.follow)
    TextView follow;
    @Bind(R.id.followed)
    TextView followed;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.topimage)
    ImageView topimage;
    @Bind(R.id.hit)
    TextView hit;
    @Bind(R.id.morelanguages)
    TextView morelanguages;
    @Bind(R.id.progress_Bar)
    RoundCornerProgressBar progressBar;

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    /**
     * Attaches an empty Bundle, so onCreate finds no ARG_PARAM1 and mParam1 stays null.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initView() {
        // Only the settings icon goes through the double-click guard. The other rows use this
        // fragment's onClick.
        set.setOnClickListener(noDoubleClickListener);
    }

    @Override
    protected void initData() {
        bookmarkLayout.setOnClickListener(this);
        followedLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        loginlayout.setOnClickListener(this);
        morelanguages.setOnClickListener(this);
        getData();
    }

    private void getData() {
        JsonData jsonData = new JsonData();
        // Both user and follow get the same stored HASCODE, which is "" when nothing has been
        // saved.
        jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        jsonData.setFollow((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        // Sends the JSON body as a POST with request code 1 and handles the reply in the anonymous
        // listener below.
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), false, RequestMethod.POST, "https://api.example/person", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The counts are appended to "" so setText gets text rather than an int, which
                // TextView would read as a string resource id.
                Root root = (Root) JsonUtils.fromJson(response.get(), Root.class);
                bookmark.setText(root.getPerson().getCollect() + "");
                follow.setText(root.getPerson().getFollow() + "");
                followed.setText(root.getPerson().getFollowed() + "");
            }

            // A failed request leaves the counters showing whatever they held before.
            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the update before the views are bound. With no stored login flag
        // the default false also skips it, so the hint stays visible.
        if (topimage != null && (boolean) SharedPreferencesUtils.getParam(mContext, "ISLOGIN", false)) {
            hit.setVisibility(View.INVISIBLE);
            name.setText((String) SharedPreferencesUtils.getParam(mContext, "NAME", ""));
            // For HASCODE "abc" and AVATAR "17" the address is avatar/abc.jpg?time=17, so a new
            // AVATAR value gives a different URL.
            Glide.with(mContext).load(CallServer.local("http://cdn.example/avatar/" + SharedPreferencesUtils.getParam(mContext, "HASCODE", "") + ".jpg?time=" + (String) SharedPreferencesUtils.getParam(mContext, "AVATAR", ""))).into(topimage);
            // The counts are fetched again on every resume while logged in.
            getData();
        }
    }

    //防止双击
    OnNoDoubleClickListener noDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.set:
                    startActivity(SetActivity.class);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookmarkLayout:
                startActivity(BookmarkActivity.class);
                break;
            case R.id.followedLayout:
                startActivity(FollowedActivity.class);
                break;
            case R.id.followLayout:
                startActivity(FollowActivity.class);
                break;
            // When already logged in, a tap on this row does nothing.
            case R.id.loginlayout:
                if (!(Boolean) SharedPreferencesUtils.getParam(mContext, "ISLOGIN", false)) {
                    startActivity(ThirdpartyLoginActivity.class);
                }
                break;
            case R.id.morelanguages:
                // The cast needs the host to be MainActivity, otherwise it throws
                // ClassCastException. The feed fragment's popupWindow is cleared before the
                // language screen opens.
                MainActivity mainActivity = (MainActivity) mContext;
                mainActivity.feedFragment.popupWindow = null;
                startActivity(MoreLanguageActivity.class);
                break;

        }
    }

}
