/*
 * A full-screen login chooser that offers Facebook, WeChat and phone login plus a close button.
 * Facebook results reach a shared CallbackManager, which is fed from onActivityResult and delivers
 * to callbacks on both the button and LoginManager. A Facebook success toasts the access token as
 * a string. The WeChat option sends an auth request through the WeChat SDK, and the phone option
 * opens LoginActivity.
 */
package co.torvalix.china.ui.login.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.ToastUitl;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

/*
第三方登录或者手机登录(无title)
 */

public class ThirdpartyLoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.login_button)
    LoginButton loginButton;
    @Bind(R.id.wxLogin)
    LinearLayout wxLogin;
    @Bind(R.id.phLogin)
    LinearLayout phLogin;
    @Bind(R.id.close)
    ImageView close;
    /**
     * Created in initView; onActivityResult forwards to it and relies on it being set by then.
     */
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";

    @Override
    public void doBeforeSetcontentView() {
        // The full-screen flag is set here, before the content view exists.
        super.doBeforeSetcontentView();
        //去掉系统状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        wxLogin.setOnClickListener(this);
        close.setOnClickListener(this);
        phLogin.setOnClickListener(this);
        callbackManager = CallbackManager.Factory.create();
        // Requests only the email read permission.
        loginButton.setReadPermissions(Arrays.asList(EMAIL));

        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ToastUitl.show(loginResult.getAccessToken() + "", Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                ToastUitl.show("exception", Toast.LENGTH_LONG);
            }
        });
        // Registers the same toast behavior on LoginManager against the same CallbackManager, so
        // logins started through LoginManager are reported too.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        ToastUitl.show(loginResult.getAccessToken() + "", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        ToastUitl.show("exception", Toast.LENGTH_LONG);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Without this forwarding the Facebook SDK cannot deliver the login result to the
        // registered callbacks.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wxLogin:
                final String APP_ID = "YOUR_WECHAT_APP_ID";
                // The third argument turns on signature checking; registerApp must run before
                // sendReq.
                IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
                api.registerApp(APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                // 获取微信用户信息的 scope = "snsapi_userinfo"
                req.scope = "snsapi_userinfo";
                // 用于保持请求和回调的状态，授权请求后原样带回给第三方
                req.state = "wechat_sdk_xb_live_state";
                // sendReq reports whether the request was handed off; the result is only logged.
                boolean b = api.sendReq(req);
                // The activity stays open and is registered with AppManager.
                AppManager.getAppManager().addActivity(this);
                Log.e("b", b + "");
                break;
            case R.id.phLogin:
                Intent intent = new Intent(mContext, LoginActivity.class);
                // Passes the marker "1" to LoginActivity as the intent type.
                intent.setType("1");
                startActivity(intent);

                break;
            case R.id.close:
                // Close simply finishes the screen without logging in.
                finish();
                break;
        }

    }
}
