/*
 * Full-screen loading screen that sends the recorded audio for speech recognition and then opens
 * the first edit step. initView starts a chain of two requests that share one listener: request 1
 * uploads the audio file, and its success sends request 2, which asks the server to recognize it.
 * The parsed GoogleRoot is stored in DataUtil for EditPreviewStepOneActivity. An empty result or a
 * failed request shows a toast instead. Every finished path closes the activity.
 */
package co.torvalix.china.ui.task.activity;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.google.GoogleRoot;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bumptech.glide.Glide;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;

public class PreviewActivity extends BaseActivity {
    @Bind(R.id.loading_gif)
    ImageView loading_gif;

    private GoogleRoot googleRoot;

    /**
     * One listener serves both requests; the what code given with each request selects the branch.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 1:
                    // The upload reply body is not read; the recognize request carries only the
                    // creator and the target language.
                    JsonData jsonData = new JsonData();
                    jsonData.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                    jsonData.setLang(DataUtil.getInstance().tlangs);
                    String json = JsonUtils.toJson(jsonData);
                    Log.e("jsonData", json);
                    CallServer.getInstance().addBodyString((Activity) mContext, 2, json, false, RequestMethod.POST, "https://task.example/recognizeUploadedAudio", httpListener);
                    break;
                case 2:
                    // Stored globally so that EditPreviewStepOneActivity can build sentences from
                    // it.
                    googleRoot = JsonUtils.fromJson(response.get(), GoogleRoot.class);
                    DataUtil.getInstance().googleRoot = googleRoot;
                    // An empty data list means nothing was recognized, so the edit step is not
                    // opened.
                    if (googleRoot.getData().size() != 0) {
                        startActivity(EditPreviewStepOneActivity.class);
                    } else {
                        ToastUitl.show(getString(R.string.edit_audio_failure), 1);
                    }
                    // The activity closes whether or not the edit step starts, so going back never
                    // returns to this loader.
                    finish();
                    Log.e("recogizeUploadedAudio", response.get());
                    break;

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure in either request ends the flow with the same message as an empty result.
            ToastUitl.show(getString(R.string.edit_audio_failure), 1);
            finish();
        }
    };

    @Override
    public void initView() {
        getSupportActionBar().hide();
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.loading_icon)
                .into(loading_gif);
        HashMap<String, Object> params = new HashMap<>();
        // The audio is read from the fixed file aac.aac in the video directory, which must already
        // exist.
        params.put("file", new FileBinary(new File(AppConstant.videofilesDir + "aac.aac")));
        params.put("creator", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        CallServer.getInstance().addString((Activity) mContext, 1, params, false,
                RequestMethod.POST, "https://task.example/uploadAudio", httpListener);
    }

    @Override
    public void doBeforeSetcontentView() {
        // The title feature must be requested before the content view is set, which is why it
        // happens here; unlike the other screens, this override does not call the base method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.previewlayout;
    }

    @Override
    public void initData() {

    }


}
