/*
 * Lets the user pick one or more study languages from a two-column grid and saves them to the
 * server. initView builds a list of language codes from DataUtil's langRoot and hands it to
 * SelectLangAdapt, which collects picked codes in its selectNames list. initData wires the back
 * and select views. Pressing select posts the user id and the picked codes to the settings
 * endpoint. On errCode 0 the locale is updated from the selection and the guide screens close:
 * either the whole tracked stack gives way to a fresh MainActivity, or only the earlier guide
 * screens close when MainActivity is already open.
 */
package co.torvalix.china.ui.guide.activity;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.ui.guide.adapt.SelectLangAdapt;
import co.torvalix.china.utils.APPUtils;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

public class MoreLanguageActivity extends BaseActivity {
    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Created in initView and read again in initData through selectNames, so initView must run
     * first.
     */
    SelectLangAdapt selectLangAdapt;
    ArrayList<String> names;

    /**
     * Empty override, so the system back key does nothing; only the back view closes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.more_language_layout;
    }

    @Override
    public void initView() {
        APPUtils.setLoca(mContext);
        names = new ArrayList<>();
        // Only each language's code goes into names, in langRoot order.
        for (Langs langs : DataUtil.getInstance().langRoot.getLangs()) {
            names.add(langs.getCode());
        }
        // Both branches make select visible, so the saved POPUWINDOWLISTPOSITION value does not
        // change its visibility here.
        if (!"".equals((String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLISTPOSITION", ""))) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.VISIBLE);
        }
        // Two columns, so a list of five codes fills three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        selectLangAdapt = new SelectLangAdapt(mContext, names);
        selectLangAdapt.setOnclick(new SelectLangAdapt.OnclickListener() {
            @Override
            public void Onclick(int position) {
                // Position 0 hides select, and INVISIBLE keeps its space in the layout; any other
                // position shows it.
                if (position != 0) {
                    select.setVisibility(View.VISIBLE);
                } else {
                    select.setVisibility(View.INVISIBLE);
                }
            }
        });
        recyclerView.setAdapter(selectLangAdapt);
    }

    @Override
    public void initData() {
        // Closes only this screen and sends nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty selection a toast asks for at least one choice and no request is
                // made.
                if (selectLangAdapt.selectNames.size() < 1) {
                    ToastUitl.show("至少选择1个", Toast.LENGTH_LONG);
                } else {
                    JsonData jsonData = new JsonData();
                    // The user id comes from the HASCODE preference and is an empty string when
                    // unset.
                    jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                    jsonData.setStudyLang(selectLangAdapt.selectNames);
                    // The body is the JSON form of jsonData, and the reply arrives in the listener
                    // below with request id 1.
                    CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://api.app.example/setting", new HttpListener<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            Log.e("vedioData", response.get());
                            // Only the BaseData part of the reply is read; a nonzero errCode
                            // leaves the screen open with no message.
                            BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                            if (baseData.getErrCode() == 0) {

                                // The locale is updated from the same selectNames list that was
                                // just sent.
                                APPUtils.setLocaN(selectLangAdapt.selectNames, mContext);
                                // If AppManager tracks no open MainActivity, every tracked
                                // activity is finished and MainActivity is started. Otherwise the
                                // two earlier guide screens and this one close, leaving the
                                // existing MainActivity on top.
                                if (!AppManager.getAppManager().isOpenActivity(MainActivity.class)) {
                                    AppManager.getAppManager().finishAllActivity();
                                    finish();
                                    startActivity(MainActivity.class);
                                } else {
                                    AppManager.getAppManager().finishActivity(SelectMotherTongueActivity.class);
                                    AppManager.getAppManager().finishActivity(SelectCountryActivity.class);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                            // Any request failure closes the screen without saving the selection.
                            finish();
                        }
                    });
                }
            }
        });
    }
}
