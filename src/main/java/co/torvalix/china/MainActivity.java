/*
 * Hosts the main screen: a two-page ViewPager with feed and profile tabs, plus a task button that
 * opens the camera screen. On data load it sends a device check-in POST and an app-info GET
 * through CallServer. Both replies go to one shared listener, which tells them apart by request
 * code. A successful check-in saves the returned user code and only then gives the pager its
 * pages, so the pager is empty until that reply arrives. The app-info reply is compared with this
 * build's version name to decide whether to show the update dialog built in initView.
 */
package co.torvalix.china;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.bean.AppCheckInData;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.LangPopuwindowData;
import co.torvalix.china.bean.checkin.CheckInData;
import co.torvalix.china.ui.main.adapt.TabFragmentPagerAdapter;
import co.torvalix.china.ui.main.fragment.FeedFragment;
import co.torvalix.china.ui.mine.fragment.MineFragmentNew;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.ui.task.fragment.TaskFragment;
import co.torvalix.china.utils.APPUtils;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by MainActivity$$ViewBinder, which assigns these fields directly from the same
     * package, so they cannot be private.
     */
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.feed)
    ImageView feed;
    @Bind(R.id.feedlayout)
    LinearLayout feedlayout;
    @Bind(R.id.task)
    ImageView task;
    @Bind(R.id.tasklayout)
    LinearLayout tasklayout;
    @Bind(R.id.my)
    ImageView my;
    @Bind(R.id.mylayout)
    LinearLayout mylayout;
    /**
     * Pages handed to the pager adapter. It is empty until the check-in reply arrives, then holds
     * the feed page at index 0 and the profile page at index 1, matching onPageSelected and
     * onClick.
     */
    private ArrayList baseFragmentList;
    public FeedFragment feedFragment;
    private Fragment mineFragment;
    private TaskFragment taskFragment;
    private Dialog updateDialog;
    /**
     * Shared by both requests: request code 5 is the check-in reply from appCheckIn, and every
     * other code, here 2 from getUpdateState, is read as app-info.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            Log.e("hasCode", response.get() + "");
            if (what == 5) {
                CheckInData checkInData = JsonUtils.fromJson(response.get(), CheckInData.class);
                // A null user in the reply stores nothing and leaves the pager without an adapter.
                if (checkInData.getUser() != null) {
                    // Saved under HASCODE so the next initData sends it back to the server through
                    // appCheckIn.
                    SharedPreferencesUtils.setParam(MainActivity.this, "HASCODE", checkInData.getUser());
                    Log.e("hasCode", checkInData.getUser() + "");
                    // Added in this order so position 0 is the feed page and position 1 the
                    // profile page.
                    baseFragmentList.add(feedFragment);
                    baseFragmentList.add(mineFragment);
                    TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), baseFragmentList);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0);
                }
            } else {
                BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                // Versions are compared as integers after the dots are dropped: this build's 0.5.5
                // becomes 55, so a minVer of 0.6.0 (60) shows the dialog and a minVer of 0.5.5
                // (55) does not.
                if (Integer.parseInt(baseData.getMinVer().replace(".", "")) > Integer.parseInt(getASVersionName().replace(".", ""))) {
                    updateDialog.show();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }



    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.colorF2F2F2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();
        baseFragmentList = new ArrayList();
        feedFragment = FeedFragment.newInstance();
        mineFragment = MineFragmentNew.newInstance();

        tasklayout.setOnClickListener(this);
        feedlayout.setOnClickListener(this);
        mylayout.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        feed.setImageResource(R.mipmap.ic_feed_on);
                        my.setImageResource(R.mipmap.ic_me_off);
                        break;
                    case 1:
                        feed.setImageResource(R.mipmap.ic_feed_off);
                        my.setImageResource(R.mipmap.ic_me_on);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initView() {
        AppManager.getAppManager().addActivity(this);
        // Built once here and shown only by the app-info reply, so it must exist before that reply
        // arrives.
        updateDialog = new Dialog(mContext);
        updateDialog.setContentView(R.layout.dialog_update_app);
        // Outside taps do not close it, and the transparent window background lets the dialog
        // layout draw its own shape.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancleUpdate = (TextView) updateDialog.findViewById(R.id.cancle_update_app);
        TextView startUppdate = (TextView) updateDialog.findViewById(R.id.update_app);
        startUppdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a process named "co.torvalix.global" is sent to its store page. Every other
                // process opens the APK download link in a viewer.
                if (getApplicationInfo().processName.equals("co.torvalix.global")){
                    launchAppDetail(mContext, (getApplicationInfo().processName));
                }else {
                    // Opens the link from CallServer.local with whatever app handles ACTION_VIEW
                    // for that URI.
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(CallServer.local("https://downloads.example/apk/app.apk")));
                        startActivity(viewIntent);
                }
            }
        });
        cancleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
    }

    public static void launchAppDetail(Context context, String appPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            // NEW_TASK lets this start from any Context, not only from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        DataUtil.getInstance().loadLangs(this);
        appCheckIn((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        getUpdateState();
    }

    private void getUpdateState() {
        Map<String, Object> map = new HashMap<>();
        // The value 2 matches setOs_kind(2) in the check-in body.
        map.put("os", 2);
        // Request code 2 routes this reply to the app-info branch of httpListener.
        CallServer.getInstance().addString(this, 2, map, true, RequestMethod.GET, "https://api.example/getAppInfo", httpListener);
    }

    /**
     * 这里做唯一识别码的通信
     */
    private void appCheckIn(String hasCode) {
        // An index outside 0–3 falls through the switch below, and lang_ui is then sent as an
        // empty string.
        String local = "";
        int localNumber = (int) SharedPreferencesUtils.getParam(this, "LOCALNUMBER", 0);
        switch (localNumber) {
            case 0:
                local = "zhs";
                break;
            case 1:
                local = "en";
                break;
            case 2:
                local = "zht";
                break;
            case 3:
                local = "ko";
                break;
        }
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // The default display's pixel size becomes scr_width and scr_height.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String friendlyName = android.os.Build.MODEL;   // 手机型号
        String brand = android.os.Build.BRAND;
        String version = android.os.Build.VERSION.RELEASE;
        String localLangAllString = (String) SharedPreferencesUtils.getParam(mContext, "LOCALLANGLISTALL", "");
        String popuwindowListString = (String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLIST", "");
        // Both stored JSON strings are parsed into LangPopuwindowData, and their getLocalLang
        // values become lang_pref and lang_study below.
        LangPopuwindowData localLangData = JsonUtils.fromJson(localLangAllString, LangPopuwindowData.class);//所有可选语言
        LangPopuwindowData popuwindowData = JsonUtils.fromJson(popuwindowListString, LangPopuwindowData.class);
        AppCheckInData appCheckInData = new AppCheckInData();
        appCheckInData.setApp_build(APPUtils.getVersionCode(mContext));
        appCheckInData.setUser(hasCode);
        appCheckInData.setUdid(APPUtils.getAppUUid(mContext));
        appCheckInData.setScr_width(width);
        appCheckInData.setScr_height(height);
        appCheckInData.setApp_ver(APPUtils.getVersionName(mContext));
        appCheckInData.setApp_build(APPUtils.getVersionCode(mContext));
        // The session_idx preference defaults to 0 when it has never been stored.
        appCheckInData.setSession_idx((int) SharedPreferencesUtils.getParam(mContext, "session_idx", 0));
        appCheckInData.setDevice_model(brand + " " + friendlyName);
        appCheckInData.setDevice_name("");
        appCheckInData.setLang_ui(local);
        appCheckInData.setOs_ver(version);
        appCheckInData.setOs_kind(2);
        appCheckInData.setCountry((String) SharedPreferencesUtils.getParam(mContext, "COUNTRY", ""));
        appCheckInData.setLang_pref(localLangData.getLocalLang());
        appCheckInData.setLang_study(popuwindowData.getLocalLang());
        // The serialized object is sent as the raw POST body, and request code 5 routes the reply
        // to the check-in branch.
        String hasCodeData = JsonUtils.toJson(appCheckInData);
        CallServer.getInstance().addBodyString(this, 5, hasCodeData, true, RequestMethod.POST, "https://api.example/checkIn", httpListener);
    }


    @Override
    public void onClick(View v) {
        // The feed and profile buttons select pager pages 0 and 1. The task button leaves the
        // pager unchanged and starts CameraActivity.
        switch (v.getId()) {
            case R.id.feedlayout:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tasklayout:
                startActivity(CameraActivity.class);
                break;
            case R.id.mylayout:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press is
     * always more than 2000 ms later.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast. A second press at 11500 ms, 1500 ms later,
        // finishes the activity; one at 12500 ms shows the toast again and restarts the window.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(mContext, getString(R.string.error_logout_doubleclick), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }

    }

    /**
     * Moves the pager to position, and when the page changes, onPageSelected updates the tab icons
     * too.
     */
    public void selectViewpage(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Returns the version name compiled into BuildConfig, which the app-info reply checks against
     * the server's minVer.
     */
    public String  getASVersionName(){
        return BuildConfig.VERSION_NAME;
    }

}
