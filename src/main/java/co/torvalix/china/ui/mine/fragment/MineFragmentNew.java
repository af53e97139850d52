/*
 * Shows a user profile page: name, avatar, country flag, native and learning languages, follow
 * counts, a follow button, and a two-tab grid of created items and collected items. Each request
 * takes its user from the host. Under MainActivity it uses the "HASCODE" preference; under any
 * other host it uses the launching intent's "hash" extra. initView builds the tabs and loads the
 * created list, and initData loads the profile through getData. onResume reloads both when the
 * host is MainActivity and the login flag is set. All requests go through CallServer and update
 * views only in their success callbacks, so a failure leaves the views as they were.
 */
package co.torvalix.china.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.collectionData.CollectionList;
import co.torvalix.china.bean.collectionData.Root;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.mine.activity.BookmarkActivity;
import co.torvalix.china.ui.mine.activity.FollowActivity;
import co.torvalix.china.ui.mine.activity.FollowedActivity;
import co.torvalix.china.ui.mine.activity.PersonalPageActivity;
import co.torvalix.china.ui.mine.activity.SetActivity;
import co.torvalix.china.ui.mine.adapt.BookmarkAdaptNew;
import co.torvalix.china.ui.mine.adapt.MineAdapt;
import co.torvalix.china.ui.mine.adapt.MineDecoration;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lueen.common.base.BaseFragment;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class MineFragmentNew extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.set)
    ImageView set;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.country)
    TextView country;
    @Bind(R.id.nativeLang)
    TextView nativeLang;
    @Bind(R.id.leaningLang)
    TextView leaningLang;
    @Bind(R.id.followLayout)
    LinearLayout followLayout;
    @Bind(R.id.followedLayout)
    LinearLayout followedLayout;
    @Bind(R.id.follow)
    TextView follow;
    @Bind(R.id.followed)
    TextView followed;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.followornot)
    ImageView followornot;
    @Bind(R.id.followLayoutorNot)
    LinearLayout followLayoutorNot;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.followtext)
    TextView followtext;
    @Bind(R.id.creatlayout)
    LinearLayout creatlayout;
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Both tabs are kept in fields so that getData can rewrite their titles with counts, and
     * onResume can ask whether the created tab is selected.
     */
    TabLayout.Tab tabCreat;
    TabLayout.Tab tabLikes;
    /**
     * Reacts only to the set view, which opens SetActivity. A click on any other view given this
     * listener does nothing.
     */
    OnNoDoubleClickListener noDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            if (view.getId()==R.id.set){
                Intent intent = new Intent(mContext, SetActivity.class);
                startActivity(intent);
            }
        }
    };
    /**
     * Holds the last collection list from the server, and stays null until the first successful
     * collection request. On the next switch to the second tab, getBookMarkData shows this list at
     * once, and the new response then replaces it.
     */
    List<CollectionList> collectionList;

    public static MineFragmentNew newInstance() {
        MineFragmentNew fragment = new MineFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    // Turns a two-letter country code into its flag emoji (regional indicator symbols)
    private String localeToEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        // Shifts A..Z onto the regional indicator letters by their offset from 'A' (0x41). For
        // "US", 'U' is 0x55, so 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA, and 'S' gives 0x1F1F8. A country
        // of fewer than two characters makes codePointAt throw. Locale stores the country in upper
        // case, so lower-case input maps the same way.
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        // Both code points lie above 0xFFFF, so toChars returns a surrogate pair for each. The
        // four chars together render as one flag.
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }


    @Override
    protected void initView() {
        //创作列表
        getMineData();
        tabCreat = tabLayout.newTab().setText(getString(R.string.mypage_tab_created));
        tabLikes = tabLayout.newTab().setText(R.string.mypage_tab_likes);
        // The first addTab also selects that tab. The selection listener is attached only
        // afterwards, so it does not fire for the initial tab, and the direct getMineData call
        // above loads that tab instead.
        tabLayout.addTab(tabCreat);
        tabLayout.addTab(tabLikes);
        // Under MainActivity, the back button and the follow button are hidden. Under any other
        // host, the empty-state layout and the settings button are hidden instead.
        if (getActivity() instanceof MainActivity) {
            back.setVisibility(View.INVISIBLE);
            followLayoutorNot.setVisibility(View.GONE);
        } else {
            creatlayout.setVisibility(View.INVISIBLE);
            set.setVisibility(View.INVISIBLE);
        }
        // Provisional flag and name. A successful person response in getData overwrites both, and
        // onResume sets the name from the "NAME" preference.
        country.setText(localeToEmoji(new Locale("", "US")));
        name.setText("Alex");
        set.setOnClickListener(noDoubleClickListener);
        // A height of 0 hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected calls only the empty onTabReselected,
                // so it does not reload. Position 1 also makes the grid visible and hides the
                // empty-state layout before the request.
                switch (tab.getPosition()) {
                    case 0:
                        getMineData();
                        break;
                    case 1:
                        recycleView.setVisibility(View.VISIBLE);
                        creatlayout.setVisibility(View.INVISIBLE);
                        getBookMarkData();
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
        followedLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        creatlayout.setOnClickListener(this);
        // Both lists share this two-column grid and its decoration; each loader only swaps the
        // adapter.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleView.addItemDecoration(new MineDecoration(mContext));
    }
    /**
     * Shows any cached list at once, then posts the user to the collection endpoint. On errCode 0
     * it caches and shows the new list. An empty list hides the grid but, unlike getMineData, does
     * not show the empty-state layout.
     */
    private void getBookMarkData() {
        Log.e("root","1");
        //我收藏列表
        if (collectionList != null) {
            recycleView.setAdapter(new BookmarkAdaptNew(mContext, collectionList));
        }
        JsonData data = new JsonData();
        if (getActivity() instanceof MainActivity) {
            data.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        } else {
            data.setUser(getActivity().getIntent().getStringExtra("hash"));
        }
        Log.e("root1","2");
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), false, RequestMethod.POST, "https://api.service.example/collectionList",
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("root", response.get());
                        Root root = (Root) JsonUtils.fromJson(response.get(), Root.class);
                        if (root.getErrCode() == 0) {
                            collectionList = root.getCollectionList();
                            if (collectionList.size() == 0) {
                                recycleView.setVisibility(View.INVISIBLE);
                            } else {
                                creatlayout.setVisibility(View.INVISIBLE);
                                recycleView.setVisibility(View.VISIBLE);
                                recycleView.setAdapter(new BookmarkAdaptNew(mContext, collectionList));
                            }
                            // Runs after the branch above, so outside MainActivity the empty-state
                            // layout stays invisible whatever the list size.
                            if (!(getActivity() instanceof MainActivity)) {
                                creatlayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                        Log.e("root3","3");
                    }
                });
    }

    /**
     * Loads the created list for the host's user, with state 2 under MainActivity or 1 otherwise,
     * and perPage 100 in both cases. On errCode 0, an empty list shows creatlayout and hides the
     * grid. Otherwise it hides creatlayout and sets a MineAdapt built from the whole response.
     */
    private void getMineData() {
        JsonData data = new JsonData();
        if (getActivity() instanceof MainActivity) {
            data.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
            data.setState(2);
            data.setPerPage(100);
        } else {
            data.setUser(getActivity().getIntent().getStringExtra("hash"));
            data.setState(1);
            data.setPerPage(100);
        }
        Log.e("data",JsonUtils.toJson(data));
        //我创作列表
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), false, RequestMethod.POST, "https://api.service.example/creatorList",
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("root", response.get());
                        co.torvalix.china.bean.mine.Root root = (co.torvalix.china.bean.mine.Root) JsonUtils.fromJson(response.get(), co.torvalix.china.bean.mine.Root.class);
                        if (root.getErrCode() == 0) {
                            if (root.getCreatorList().size() == 0) {
                                creatlayout.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.INVISIBLE);
                            } else {
                                creatlayout.setVisibility(View.INVISIBLE);
                                recycleView.setVisibility(View.VISIBLE);
                                recycleView.setAdapter(new MineAdapt(mContext, root));
                            }
                            // Comes after the branch above, so for a host other than MainActivity
                            // it overrides the VISIBLE that an empty list set.
                            if (!(getActivity() instanceof MainActivity)) {
                                creatlayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                });
    }

    /**
     * Under PersonalPageActivity, the name and avatar are filled from values the activity already
     * holds. A successful person response from getData then overwrites them.
     */
    @Override
    protected void initData() {
        getData();
        if (getActivity() instanceof PersonalPageActivity) {
            PersonalPageActivity personalPageActivity = (PersonalPageActivity) getActivity();
            name.setText(personalPageActivity.namestr);
            // The time query comes from the activity's time field, as getData uses avatar_time. A
            // different time gives a different URL, which Glide loads as a new image.
            String imageUrl = CallServer.local("http://cdn.service.example/avatar/" + personalPageActivity.hashstr + ".jpg?time=" + personalPageActivity.time);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_img_photo_temp);
            Glide.with((Context) mContext)
                    .load(imageUrl)
                    .apply(options)
                    .into(image);
        }
    }

    /**
     * Posts the stored user, plus a follow value taken from the host, to the person endpoint. On
     * errCode 0 it fills the tab counts, avatar, follow counts, name, languages and flag. It
     * stores the country under "Lcountry", and the avatar time under "AVATAR" for MainActivity. It
     * also sets the follow button's tag and look. The follow and back listeners are set on every
     * call, so a later call from onResume replaces them.
     */
    private void getData() {
        JsonData data = new JsonData();
        data.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        if (getActivity() instanceof MainActivity) {
            data.setFollow((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        } else {
            data.setFollow(getActivity().getIntent().getStringExtra("hash"));
        }
        Log.e("jsonData", JsonUtils.toJson(data));
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), false, RequestMethod.POST, "https://api.service.example/person",
                new HttpListener<String>() {
                    @RequiresApi(api = 26)
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("person", response.get());
                        co.torvalix.china.bean.persondata.Root root = (co.torvalix.china.bean.persondata.Root) JsonUtils.fromJson(response.get(), co.torvalix.china.bean.persondata.Root.class);
                        if (root.getErrCode() == 0) {
                            if (getActivity() instanceof MainActivity) {
                                SharedPreferencesUtils.setParam(mContext, "AVATAR", root.getPerson().getAvatar_time() + "");
                            }
                            // With created = 3, the first tab reads as its base label followed by
                            // "(3)"; the second tab shows collects the same way.
                            tabCreat.setText(getString(R.string.mypage_tab_created) + "(" + root.getPerson().getCreated() + ")");
                            tabLikes.setText(getString(R.string.mypage_tab_likes) + "(" + root.getPerson().getCollects() + ")");
                            String imageUrl = CallServer.local("http://cdn.service.example/avatar/" + root.getPerson().getUser() + ".jpg?time=" + root.getPerson().getAvatar_time());
                            Log.e("imageUrl",imageUrl);
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.ic_img_photo_temp);
                            Glide.with((Context) mContext)
                                    .load(CallServer.local("http://cdn.service.example/avatar/" + root.getPerson().getUser() + ".jpg?time=" + root.getPerson().getAvatar_time()))
                                    .apply(options)
                                    .into(image);
                            // Appending "" turns the count into a String, so a numeric count is
                            // not taken by setText as a resource id.
                            follow.setText(root.getPerson().getFollow() + "");
                            followed.setText(root.getPerson().getFollowed() + "");
                            name.setText(root.getPerson().getName());
                            // Each code becomes a label through its "lang_name_" resource. The
                            // labels are joined with commas after the localized prefix and a
                            // full-width colon, so two codes give "prefix：first,second".
                            List<String> nativelist = new ArrayList<>();
                            List<String> learninglist = new ArrayList<>();
                            for (String str : root.getPerson().getNativeLang()) {
                                Log.e("str",str);
                                // getIdentifier returns 0 for an unknown name, and getString(0)
                                // throws. Every language code received needs a matching
                                // "lang_name_" string resource.
                                int resId = mContext.getResources().getIdentifier("lang_name_" + str, "string", mContext.getPackageName());
                                String result = getString(resId);
                                nativelist.add(result);
                            }
                            for (String str : root.getPerson().getStudyLang()) {
                                int resId = mContext.getResources().getIdentifier("lang_name_" + str, "string", mContext.getPackageName());
                                String result = getString(resId);
                                learninglist.add(result);
                            }
                            // The country is saved before the flag is drawn. localeToEmoji throws
                            // on a country shorter than two characters, here inside the success
                            // callback.
                            SharedPreferencesUtils.setParam(mContext, "Lcountry", root.getPerson().getCountry());
                            country.setText(localeToEmoji(new Locale("", root.getPerson().getCountry())));
                            nativeLang.setText(getString(R.string.setting_native) + "：" + nativelist.stream().collect(Collectors.joining(",")));
                            leaningLang.setText(getString(R.string.setting_learning) + "：" + learninglist.stream().collect(Collectors.joining(",")));
                            // The tag holds the state value that the next click sends: "0"
                            // (follow) when the response state is 0, otherwise "1" (unfollow).
                            if (root.getPerson().getState() == 0) {
                                //没有follow，显示+follow
                                followornot.setTag("0");
                                followornot.setImageResource(R.mipmap.ic_follow_add_person_on);
                                followLayoutorNot.setBackgroundResource(R.drawable.blackground_ffffff_person);
                                followtext.setTextColor(Color.parseColor("#43486D"));
                            } else {
                                //（已经follow）不显示，显示followed，点击取消follow
                                followornot.setTag("1");
                                followornot.setImageResource(R.mipmap.ic_follow_add_person);
                                followLayoutorNot.setBackgroundResource(R.drawable.blackground_43486d_person);
                                followtext.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                }
        );
        // Sends a request only for a logged-in user and otherwise opens ThirdpartyLoginActivity.
        // The cast expects a PersonalPageActivity host; under MainActivity, initView hides this
        // layout.
        followLayoutorNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    PersonalPageActivity activity = (PersonalPageActivity) getActivity();
                    JsonData data = new JsonData();
                    data.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                    data.setFollowed(activity.hashstr);
                    // The tag stays null until a person response has set it, so a click before
                    // then sends nothing.
                    final String tag = (String) followornot.getTag();
                    if (tag == null) {
                        return;
                    }
                    data.setState(Integer.parseInt(tag));
                    CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), false, RequestMethod.POST, "https://api.service.example/follow",
                            new HttpListener<String>() {
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    Log.e("root", response.get());
                                    BaseData root = (BaseData) JsonUtils.fromJson(response.get(), BaseData.class);
                                    if (root.getErrCode() == 0) {
                                        // Checks the tag captured at click time. A "0" request
                                        // switches the button to the following look with tag "1",
                                        // and a "1" request switches it back, each with its own
                                        // toast. A nonzero errCode or a failure leaves the tag
                                        // unchanged, so the next click repeats the same request.
                                        if (tag.equals("0")) {
                                            followornot.setTag("1");
                                            ToastUitl.showToastWithImg(getString(R.string.error_following_sucess));
                                            followornot.setImageResource(R.mipmap.ic_follow_add_person);
                                            followLayoutorNot.setBackgroundResource(R.drawable.blackground_43486d_person);
                                            followtext.setTextColor(Color.parseColor("#ffffff"));
                                        } else {
                                            followornot.setTag("0");
                                            ToastUitl.showToastWithImg(getString(R.string.error_unfollow_sucess));
                                            followornot.setImageResource(R.mipmap.ic_follow_add_person_on);
                                            followLayoutorNot.setBackgroundResource(R.drawable.blackground_ffffff_person);
                                            followtext.setTextColor(Color.parseColor("#43486D"));
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {

                                }
                            });
                } else {
                    startActivity(ThirdpartyLoginActivity.class);
                }
            }
        });
        // Finishes the host activity; under MainActivity this button is invisible.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_new;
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

        // Only the MainActivity host refreshes here, and only while the views are bound (followed
        // is non-null) and "ISLOGIN" is true. The refresh reloads the profile and reloads the
        // created list only if its tab is selected; the collection tab is not reloaded.
        if (getActivity() instanceof MainActivity) {
            if (followed != null)
                if ((boolean) SharedPreferencesUtils.getParam(mContext, "ISLOGIN", false)) {
                    name.setText((String) SharedPreferencesUtils.getParam(mContext, "NAME", ""));
                    getData();
                    if (tabCreat.isSelected()) {
                        getMineData();
                    }
                }
        }
    }

    @Override
    public void onClick(View view) {
        // initView registers this handler on followedLayout, followLayout and creatlayout. Each of
        // the two follow layouts opens its list with a "hash" extra chosen the same way as in the
        // requests.
        switch (view.getId()) {
            case R.id.bookmarkLayout:
                startActivity(BookmarkActivity.class);
                break;
            case R.id.followedLayout:
                Intent intent6 = new Intent(mContext, FollowedActivity.class);
                if (getActivity() instanceof MainActivity) {
                    intent6.putExtra("hash", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                } else {
                    intent6.putExtra("hash", getActivity().getIntent().getStringExtra("hash"));
                }
                startActivity(intent6);
                break;
            case R.id.followLayout:
                Intent intent7 = new Intent(mContext, FollowActivity.class);
                if (getActivity() instanceof MainActivity) {
                    intent7.putExtra("hash", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                } else {
                    intent7.putExtra("hash", getActivity().getIntent().getStringExtra("hash"));
                }
                startActivity(intent7);
                break;
            // The cast needs a MainActivity context. The feed fragment's popup reference is
            // cleared before MoreLanguageActivity opens.
            case R.id.morelanguages:
                ((MainActivity) mContext).feedFragment.popupWindow = null;
                startActivity(MoreLanguageActivity.class);
                break;
            // An empty created list makes creatlayout visible, and tapping it opens
            // CameraActivity.
            case R.id.creatlayout:
                //点击立即创造的跳转
                startActivity(CameraActivity.class);
                break;
        }
    }
}
