/*
 * Shows a full-screen wheel of language names built from the language list that DataUtil loads,
 * and preselects the entry whose code matches the language part of the device locale. Tapping next
 * posts the chosen code to the setting endpoint. When errCode is 0 it saves the code under
 * MOTHERTONGUE and opens SelectCountryActivity; a network failure finishes the activity. initView
 * also builds a non-cancelable code-entry dialog whose submit button posts the code to
 * activateCode and dismisses the dialog on success.
 */
package co.torvalix.china.ui.guide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.Langjson.LangRoot;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.utils.APPUtils;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择母语界面(无title、status栏目)
 */

public class SelectMotherTongueActivity extends BaseActivity {

    @Bind(R.id.wheelview)
    WheelView wheelview;
    @Bind(R.id.next)
    TextView next;
    /**
     * listItem holds the display names and codeItem holds the codes at the same indexes, so one
     * wheel position indexes both lists.
     */
    List<String> listItem = new ArrayList<>();
    private List<String> codeItem = new ArrayList<>();
    private Dialog dialog;
    private EditText code;
    private TextView submit_code;

    /**
     * Besides supplying the layout, it sets the window to full screen.
     */
    @Override
    public int getLayoutId() {
        //去掉系统状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_select_mother_tongue;
    }

    @Override
    public void initView() {
        // For example, "en_US" splits into ["en", "US"], and only strings[0], "en", is matched
        // against the language codes.
        String s = Locale.getDefault().toString();//获取当前本地语言
        Log.e("locale",s);
        String[] strings = s.split("_");
        // Must run before langRootNew is read, since it fills that list.
        DataUtil.getInstance().loadLangs(mContext);
        LangRoot langRootNew = DataUtil.getInstance().langRootNew;
        // Stays 0 when no code matches the locale, so the first entry is then selected.
        int index = 0;
        for (Langs langs : langRootNew.getLangs()) {
            // Entries with an empty code go into neither list, which keeps the two lists aligned.
            if (!"".equals(langs.getCode())) {
                // Each non-empty code needs a string resource named "lang_name_<code>".
                // getIdentifier returns 0 when it is missing, and getString(0) then throws.
                listItem.add(mContext.getResources().getString(mContext.getResources().getIdentifier("lang_name_" + langs.getCode(), "string", getPackageName())));
                codeItem.add(langs.getCode());
                if (langs.getCode().equals(strings[0])) {
                    // If several entries match, the last one wins.
                    index = listItem.size() - 1;
                }
            }
        }
        wheelview.setTextSize(18);
        wheelview.setLineSpacingMultiplier(2.00f);
        wheelview.setTextColorCenter(Color.parseColor("#ffffff"));
        wheelview.setCyclic(false);//设置可循环和不可循环
        wheelview.setAdapter(new ArrayWheelAdapter<>(listItem));
        wheelview.setCurrentItem(index);

        /*
        输入验证码对话框
         */
        dialog = new Dialog(mContext);
        // Together with setCancelable(false) below, neither an outside tap nor the back key closes
        // the dialog; only a successful verifyCode dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invite);
        dialog.setCancelable(false);//show不主动去 dismiss 的时候.
        code = (EditText) dialog.findViewById(R.id.code);
        submit_code = (TextView) dialog.findViewById(R.id.submit_code);
        submit_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code shows a toast and sends no request.
                if (code.getText().toString().trim().equals("")) {
                    ToastUitl.show("输入验证码为空", Toast.LENGTH_LONG);
                } else {
                    verifyCode();
                }
            }
        });
        Window window = dialog.getWindow();
        // Fully transparent, so only the dialog_invite layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Target width is the dp280 dimension converted to pixels.
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp280);
    }

    //验证码激活
    public void verifyCode() {
        JsonData jsonData = new JsonData();
        jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));//获得账号
        jsonData.setCode(code.getText().toString().trim());//验证码
        jsonData.setUdid(APPUtils.getAppUUid(mContext));//获得uuid
        Log.e("verifyCode", JsonUtils.toJson(jsonData));
        CallServer.getInstance().addBodyString(((Activity) mContext), 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://api.app.example/activateCode", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("vedioData", response.get());
                BaseData data = JsonUtils.fromJson(response.get(), BaseData.class);
                if (data.getErrCode() == 0) {
                    dialog.dismiss();//关闭
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }

    /**
     * Wires the next button; the wheel and codeItem were already filled by initView.
     */
    @Override
    public void initData() {

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is final so the callback below can read the same code that was sent.
                final List<String> nativeLang = new ArrayList<>();
                // getCurrentItem indexes codeItem because it was filled in step with the wheel's
                // listItem.
                nativeLang.add(codeItem.get(wheelview.getCurrentItem()));

                JsonData jsonData = new JsonData();
                jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));//获得账号
                jsonData.setNativeLang(nativeLang);//母语

                CallServer.getInstance().addBodyString(((Activity) mContext), 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://api.app.example/setting", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("vedioData", response.get());
                        BaseData data = JsonUtils.fromJson(response.get(), BaseData.class);
                        if (data.getErrCode() == 0) {
                            // The choice is saved locally only after the server accepts it. The
                            // code that was sent is the one saved.
                            SharedPreferencesUtils.setParam(mContext, "MOTHERTONGUE", nativeLang.get(0));
                            // The activity is registered with AppManager and is not finished here.
                            AppManager.getAppManager().addActivity(SelectMotherTongueActivity.this);
                            startActivity(SelectCountryActivity.class);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // Any request failure closes this screen.
                        finish();
                    }
                });
            }
        });
    }
}
