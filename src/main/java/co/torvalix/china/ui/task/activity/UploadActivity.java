/*
 * Uploads the edited video in three chained requests, shows the progress, and then returns to the
 * main screen. initView posts the video data JSON from DataUtil as request 1, and the dlg_hash in
 * its reply names everything that follows. Request 2 sends a cover frame taken from video.mp4.
 * Request 3 sends video1.mp4, renamed to the hash and encrypted, while the ring tracks the upload
 * progress. The back icon, the backvideo view and the system back key each close the camera and
 * both edit steps and switch MainActivity to page 1.
 */
package co.torvalix.china.ui.task.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.CipherIO;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.utils.MD5Utils;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.yanzhenjie.nohttp.BitmapBinary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OnUploadListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;

public class UploadActivity extends BaseActivity {

    @Bind(R.id.donut_progress)
    DonutProgress donut_progress;
    @Bind(R.id.backvideo)
    LinearLayout backvideo;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.bottomlayout)
    RelativeLayout bottomlayout;  //进度条布局
    @Bind(R.id.back)
    ImageView back;

    /**
     * Set when request 1 succeeds and read when request 2 succeeds.
     */
    private String dlg_hash;
    // 1: dialog uploaded -> upload cover frame; 2: cover uploaded -> upload encrypted video
    private HttpListener httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            Log.e("response", response.get());
            // Each reply is parsed as BaseData. A non-zero errCode, or the reply to request 3,
            // matches neither branch and ends the chain without any message.
            BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
            // A new request is built for every reply but is only sent in the two branches below.
            Request<String> request = NoHttp.createStringRequest(CallServer.local("https://media.example/uploadMedia"), RequestMethod.POST);
            if (baseData.getErrCode() == 0 && what == 1) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(AppConstant.videofilesDir + "video.mp4");
                // With no time argument the retriever picks a representative frame; the retriever
                // is released at once because only the bitmap is needed.
                Bitmap bitmap = media.getFrameAtTime();
                try { media.release(); } catch (Exception e) { e.printStackTrace(); }
                dlg_hash = baseData.getDlg_hash();
                request.add("hash", baseData.getDlg_hash());
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                request.add("file", new BitmapBinary(bitmap, dlg_hash + ".jpg"));
                CallServer.getInstance().add((Activity) mContext, 2, request, false, httpListener);
            } else if (baseData.getErrCode() == 0 && what == 2) {
                request.add("hash", dlg_hash);
                // The key is the first 8 characters of MD5Utils.encode applied to the hash, a
                // fixed middle string and the hash again, so the same hash always gives the same
                // key.
                String md5 = MD5Utils.encode(dlg_hash + "SALT_PLACEHOLDER" + dlg_hash).substring(0, 8);
                // The edited file video1.mp4 becomes <hash>.mp4 and is encrypted into <hash>.mp4z;
                // an encryption error is only logged.
                FileUtil.renameFile(AppConstant.videofilesDir + "video1.mp4", AppConstant.videofilesDir + dlg_hash + ".mp4");
                try {
                    CipherIO.encrypt(AppConstant.videofilesDir + dlg_hash + ".mp4", AppConstant.videofilesDir + dlg_hash + ".mp4z", md5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FileBinary fileBinary = new FileBinary(new File(AppConstant.videofilesDir + dlg_hash + ".mp4z"));
                // This listener's what code, 3, matches the request code, and the listener drives
                // the ring and the file cleanup.
                fileBinary.setUploadListener(3, new OnUploadListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onCancel(int what) {

                    }

                    @Override
                    public void onProgress(int what, int progress) {
                        donut_progress.setProgress(progress);
                        // At 100% the progress layout is hidden and the finished layout is shown,
                        // even before the server reply arrives.
                        if (progress == 100) {
                            layout.setVisibility(View.VISIBLE);
                            bottomlayout.setVisibility(View.INVISIBLE);
                        }
                        Log.e(progress + "", progress + "");
                    }

                    @Override
                    public void onFinish(int what) {
                        // Deletes the plain, encrypted and original video files once the body is
                        // sent; File.delete only returns false when a file is missing.
                        File file1 = new File(AppConstant.videofilesDir + dlg_hash + ".mp4z");
                        File file2 = new File(AppConstant.videofilesDir + dlg_hash + ".mp4");
                        File file3 = new File(AppConstant.videofilesDir + "video.mp4");
                        file1.delete();
                        file2.delete();
                        file3.delete();
                    }

                    @Override
                    public void onError(int what, Exception exception) {

                    }
                });
                request.add("file", fileBinary);
                request.add("creator", (String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                CallServer.getInstance().add((Activity) mContext, 3, request, false, httpListener);
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_43486D));

    }

    @Override
    public int getLayoutId() {
        return R.layout.uploadlayout;
    }

    @Override
    public void initView() {
        // The back icon and the backvideo view both lead to finishAll, and the icon ignores double
        // taps.
        back.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finishAll();
            }
        });
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.uploading_dot)
                .into(image);
        // videoData must already have been built by EditPreviewStepOneActivity; only its inner
        // item is uploaded.
        String json = JsonUtils.toJson(DataUtil.getInstance().videoData.getData());
        Log.e("json", json);
        CallServer.getInstance().addBodyString((Activity) mContext, 1, json, false, RequestMethod.POST, "https://media.example/uploadDialog", httpListener);
        backvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });

    }

    /**
     * Closes the capture and edit screens through AppManager, makes the tracked MainActivity show
     * page 1, then finishes. MainActivity must be tracked, or the call on the null result fails.
     */
    private void finishAll() {
        AppManager.getAppManager().finishActivity(CameraActivity.class);
        AppManager.getAppManager().finishActivity(EditPreviewStepTwoActivity.class);
        AppManager.getAppManager().finishActivity(EditPreviewStepOneActivity.class);
        ((MainActivity) AppManager.getAppManager().getActivity(MainActivity.class)).selectViewpage(1);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back acts like the back buttons instead of only closing this screen.
        finishAll();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
