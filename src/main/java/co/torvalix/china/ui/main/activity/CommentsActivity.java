/*
 * Sends one comment or reply and closes when the server accepts it. initView only sets the hint
 * and the buttons. send builds the body from the stored user and the intent extras, posts it as
 * JSON and closes on errCode 0.
 */
package co.torvalix.china.ui.main.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

/**
 * Writes a comment on a dialog (flag 3: HASCODE, CODE) or a reply to a comment (flag 1:
 * AppConstant.COMMENT is the comment answered, TARGET its writer, TOP the thread's top comment,
 * name shown as "@name"). Sending posts it and closes the screen once the server accepts it; the
 * list screens reload in onResume.
 */
public class CommentsActivity extends BaseActivity {
    private EditText edit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void initView() {
        edit = findViewById(R.id.edit);
        TextView send = findViewById(R.id.send);
        // A missing flag defaults to 3, so any launch without flag 1 is a plain comment and gets
        // no hint.
        if (getIntent().getIntExtra("flag", 3) == 1 && getIntent().getStringExtra("name") != null) {
            edit.setHint("@" + getIntent().getStringExtra("name"));
        }
        findViewById(R.id.close).setOnClickListener(v -> finish());
        send.setOnClickListener(v -> send());
    }

    @Override
    public void initData() {
    }

    private void send() {
        // Trimmed first, so input of only spaces counts as empty and nothing is sent or shown.
        String reply = edit.getText().toString().trim();
        if (TextUtils.isEmpty(reply)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // The user comes from stored preferences under HASCODE, with an empty-string default. The
        // intent extra of the same name on the next line is the dialog, not the user.
        data.put("user", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        data.put("dialog", getIntent().getStringExtra("HASCODE"));
        data.put("lang", getIntent().getStringExtra("CODE"));
        data.put("reply", reply);
        // The reply fields are added only for flag 1; any other value, including 3 or a missing
        // flag, posts a plain comment.
        if (getIntent().getIntExtra("flag", 3) == 1) {
            data.put("comment", getIntent().getStringExtra(AppConstant.COMMENT));
            data.put("target", getIntent().getStringExtra("TARGET"));
            data.put("top", getIntent().getStringExtra("TOP"));
        }
        // Request id 1 with a POST JSON body; the result arrives in the listener below.
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(data), true, RequestMethod.POST,
                "https://api.example/comment", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                        // errCode 0 means accepted and closes the screen. Otherwise the server's
                        // errMsg is shown and the typed text stays, so the user can send again.
                        if (baseData.errCode == 0) {
                            finish();
                        } else {
                            ToastUitl.show(baseData.errMsg, 1);
                        }
                    }

                    // On a failed request nothing happens: the screen stays open with the text
                    // kept.
                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                });
    }
}
