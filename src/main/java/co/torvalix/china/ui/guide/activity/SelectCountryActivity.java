/*
 * Shows a wheel of country names and saves the chosen country to the server before moving on to
 * language choice. initView turns each code in DataUtil's langRootNew country list into a
 * localized name, and sets the wheel to the device's region. Names are added in the same order as
 * the codes, so initData maps the wheel index straight back to a code. On errCode 0 the code is
 * stored under COUNTRY and MoreLanguageActivity starts. This activity is then registered with
 * AppManager so that screen can close it.
 */
package co.torvalix.china.ui.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.Langjson.LangRoot;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCountryActivity extends BaseActivity {
    @Bind(R.id.wheelview)
    WheelView wheelview;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Display names only, index-aligned with langRootNew's country codes.
     */
    List<String> listItem = new ArrayList<>();

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_select_country;
    }

    @Override
    public void initView() {

        // Only logged; the wheel's start position comes from getCountryZipCode instead.
        String currentLocal = Locale.getDefault().toString();
        Log.e("locale", currentLocal);

        currentLocal.split("_");

        LangRoot langRootNew = DataUtil.getInstance().langRootNew;

        // The region of the resources' locale, such as US for en_US, or empty when the locale has
        // no region.
        String countryCode = getCountryZipCode(mContext);
        for (String countryCodeDefault : langRootNew.getCountries()) {
            // Each country code needs a string resource named country_<code>. getIdentifier
            // returns 0 for a missing resource, and getString then throws.
            String countryName = mContext.getResources().getString(mContext.getResources().getIdentifier("country_" + countryCodeDefault, "string", getPackageName()));
            listItem.add(countryName);
        }
        wheelview.setTextSize(18);
        wheelview.setLineSpacingMultiplier(2);
        wheelview.setTextColorCenter(Color.parseColor("#ffffff"));
        // Non-cyclic, so scrolling stops at the first and last country.
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<String>(listItem));

        // indexOf gives -1 when the region is not in the list; with codes [CN, US] and region US
        // the wheel starts at index 1.
        wheelview.setCurrentItem(langRootNew.getCountries().indexOf(countryCode));
    }


    @Override
    public void initData() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonData jsonData = new JsonData();
                // Empty string when HASCODE was never stored.
                jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                // The wheel index picks the code, not the shown name, from the list that built the
                // wheel; final so the callback can read it.
                final String country = DataUtil.getInstance().langRootNew.getCountries().get(wheelview.getCurrentItem());
                jsonData.setCountry(country);
                Log.e("jsonData", JsonUtils.toJson(jsonData));
                CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://api.app.example/setting", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("vedioData", response.get());
                        BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                        // A nonzero errCode leaves this screen open with no message.
                        if (baseData.getErrCode() == 0) {
                            // The stored country is the one that was sent with the request.
                            SharedPreferencesUtils.setParam(mContext, "COUNTRY", country);
                            startActivity(MoreLanguageActivity.class);
                            // Registered after the start, so MoreLanguageActivity's finishActivity
                            // call can close this screen after a successful save.
                            AppManager.getAppManager().addActivity(SelectCountryActivity.this);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // Any request failure closes the screen and stores no country.
                        finish();
                    }
                });

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Returns the uppercase region of the configuration locale, or an empty string when it has
     * none.
     */
    public static String getCountryZipCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
