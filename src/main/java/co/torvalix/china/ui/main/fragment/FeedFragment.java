/*
 * Shows a feed list for one language, plus a popup for switching among the language codes saved in
 * shared preferences under POPUWINDOWLIST. initView sets the header label and the shared DataUtil
 * code to the first saved code, then builds the popup with one tag per code. Tapping
 * languageLayout toggles the popup, and the triangle's tag records its state: "0" is closed, "1"
 * is open. Picking a tag, resuming, or rebuilding after a hide calls getFeedList, and returnFeed
 * shows the results. A null feedListAdapt means the next result gets a new adapter; a null
 * popupWindow means initView runs before the next show.
 */
package co.torvalix.china.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.bean.LangPopuwindowData;
import co.torvalix.china.bean.feed.FeedData;
import co.torvalix.china.bean.json.JsonBaseData;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.main.adapt.FeedListAdapt;
import co.torvalix.china.ui.main.contract.FeedFragmentContract;
import co.torvalix.china.ui.main.model.FeedFragmentModel;
import co.torvalix.china.ui.main.presenter.FeedFragmentPresenter;
import co.torvalix.china.utils.DataUtil;

import com.lueen.common.base.BaseFragment;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class FeedFragment extends BaseFragment<FeedFragmentPresenter, FeedFragmentModel> implements View.OnClickListener, FeedFragmentContract.View {
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.language)
    TextView language;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.triangle)
    ImageView triangle;
    @Bind(R.id.languageLayout)
    LinearLayout languageLayout;

    /**
     * newInstance stores an empty Bundle, so this stays null unless a caller puts a "param1"
     * string in the arguments.
     */
    private String mParam1;
    /**
     * Set to null when "more languages" is tapped; onClick and onHiddenChanged then rebuild it
     * through initView, which reads POPUWINDOWLIST again.
     */
    public PopupWindow popupWindow;

    private FeedFragment.OnFragmentInteractionListener mListener;

    public FeedFragment() {
        // Required empty public constructor
    }

    public static FeedFragment newInstance() {
        FeedFragment fragment = new FeedFragment();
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

    @Override
    protected void initView() {
        // Expects POPUWINDOWLIST to hold a language list with at least one code, because index 0
        // is read right below and again in initData.
        LangPopuwindowData langPopuwindowData = JsonUtils.fromJson((String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLIST", ""), LangPopuwindowData.class);
        // Appending to "" yields a String code. onResume and onHiddenChanged fetch the feed for
        // this value.
        DataUtil.getInstance().code = "" + langPopuwindowData.getLocalLang().get(0);
        // getIdentifier returns 0 when no "lang_name_<code>" string exists, so every saved code
        // needs a matching string resource.
        language.setText(mContext.getResources().getIdentifier("lang_name_" + langPopuwindowData.getLocalLang().get(0), "string", mContext.getPackageName()));
        languageLayout.setOnClickListener(this);
        WindowManager wm = ((MainActivity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int windowW = dm.widthPixels;
        int windowH = dm.heightPixels;
        int statusBarHeight = 0;//状态栏高度
        // If the platform has no status_bar_height dimen, the status bar height stays 0 and the
        // popup simply becomes taller.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The popup spans the full width and fills the screen below the header and status bar. For
        // example, a 1920px screen, with dip2px giving 135 for 45 and a 72px status bar, yields
        // 1920 - 135 - 72 = 1713px.
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, windowH - DensityUtil.dip2px(mContext, 45) - statusBarHeight);
        View view = LayoutInflater.from(mContext).inflate(R.layout.language_select_layout_video, null);

        // This local shadows the layout field: it is the popup's own root view, and the tap
        // handler below uses it to close the popup.
        final View layout = view.findViewById(R.id.layout);
        view.findViewById(R.id.morelanguages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow and tag are reset to the closed state before the popup is dropped, so
                // the next languageLayout tap opens a newly built popup instead of trying to
                // dismiss.
                triangle.setImageResource(R.mipmap.ic_down_black);
                popupWindow.dismiss();
                triangle.setTag("0");
                popupWindow = null;
                startActivity(MoreLanguageActivity.class);
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuwindowDismiss(layout);
            }
        });
        popupWindow.setContentView(view);
        TagCloudView tcv = (TagCloudView) view.findViewById(R.id.tag_cloud_view);
        final List<TextView> views = new ArrayList<>();

        // Each saved code becomes one tappable TextView whose tag is the code. The first one
        // starts highlighted, matching the header label set above.
        for (int i = 0; i < langPopuwindowData.getLocalLang().size(); i++) {
            int id = mContext.getResources().getIdentifier("lang_name_" + langPopuwindowData.getLocalLang().get(i), "string", mContext.getPackageName());
            final TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.popuwindow_textview, null);
            textView.setText(id);
            textView.setTag(langPopuwindowData.getLocalLang().get(i));
            views.add(textView);
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundResource(R.drawable.layout_43486d_on);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tag is reset to the unselected style first, so only the tapped one
                    // ends up highlighted.
                    for (TextView view1 : views) {
                        view1.setBackgroundResource(R.drawable.layout_43486d);
                        view1.setTextColor(Color.parseColor("#43486d"));
                    }

                    v.setBackgroundResource(R.drawable.layout_43486d_on);
                    // Clearing the adapter makes returnFeed create a new adapter for the new
                    // language instead of updating the old one.
                    feedListAdapt=null;
                    // The request uses the tapped tag directly. The code is then saved in DataUtil
                    // so that onResume fetches the same language.
                    getFeedList((String) v.getTag());
                    DataUtil.getInstance().code = (String) v.getTag();
                    language.setText(((TextView) v).getText().toString());
                    ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
                    // Here the triangle's tag is "1" while the popup is open, so popuwindowDismiss
                    // takes its closing branch.
                    popuwindowDismiss(layout);
                }
            });
            tcv.addView(textView);
        }

    }


    /**
     * Always dismisses first, then acts on the triangle's tag. With "1" it keeps the popup closed
     * and sets "0"; with "0" it reopens the popup anchored to the given view and sets "1".
     */
    private void popuwindowDismiss(View layout) {
        popupWindow.dismiss();
        if ("0".equals((String) triangle.getTag())) {
            triangle.setImageResource(R.mipmap.ic_up_black);
            triangle.setTag("1");
            popupWindow.showAsDropDown(layout);
        } else {
            triangle.setImageResource(R.mipmap.ic_down_black);
            popupWindow.dismiss();
            triangle.setTag("0");
        }
    }

    @Override
    protected void initData() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Reads the same preference as initView, so the first feed request is for the first saved
        // code.
        LangPopuwindowData langPopuwindowData = JsonUtils.fromJson((String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLIST", ""), LangPopuwindowData.class);
        getFeedList((String) langPopuwindowData.getLocalLang().get(0));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_feed;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The request body has the language code, an empty title, and the user from the HASCODE
     * preference (empty if unset). It goes to mPresenter as JSON, and feed results are shown
     * through returnFeed.
     */
    private void getFeedList(String lang) {
        JsonBaseData jsonBaseData = new JsonBaseData();
        jsonBaseData.setLang(lang);
        jsonBaseData.setTitle("");
        jsonBaseData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        mPresenter.getFeed(mContext, JsonUtils.toJson(jsonBaseData));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        Log.e("eee", "3333");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again for the language currently in DataUtil. If an adapter already exists,
        // returnFeed updates it in place.
        getFeedList(DataUtil.getInstance().code);
        Log.e("eee", "1111");
    }

    /**
     * Rebuilds the popup on show or hide only when it was dropped. A rebuild resets the label and
     * DataUtil code to the first saved language, so the feed is refetched for it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (popupWindow == null) {
            initView();
            feedListAdapt = null;
            getFeedList(DataUtil.getInstance().code);
        }
        Log.e("eee", "2222");

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Null until the first result arrives, and set back to null whenever the language changes, so
     * the next result installs a new adapter.
     */
    FeedListAdapt feedListAdapt;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.languageLayout:
                // Rebuilding here covers the case where "more languages" dropped the popup.
                if (popupWindow == null) {
                    initView();
                }
                // If triangle has no tag yet, this check is false, so that tap takes the dismiss
                // branch and only sets "0".
                if ("0".equals((String) triangle.getTag())) {
                    triangle.setImageResource(R.mipmap.ic_up_black);
                    triangle.setTag("1");
                    popupWindow.showAsDropDown(layout);
                } else {
                    triangle.setImageResource(R.mipmap.ic_down_black);
                    popupWindow.dismiss();
                    triangle.setTag("0");
                }
                break;
            default:
        }
    }

    @Override
    public void returnFeed(FeedData feedData) {
        // A new adapter is attached to the list. Otherwise the existing one gets the new data and
        // a full refresh.
        if (feedListAdapt == null) {
            feedListAdapt = new FeedListAdapt(mContext, feedData);
            recycleView.setAdapter(feedListAdapt);
        } else {
            feedListAdapt.setFeedData(feedData);
            feedListAdapt.notifyDataSetChanged();
        }
    }
}
