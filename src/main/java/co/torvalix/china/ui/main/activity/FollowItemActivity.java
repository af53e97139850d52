/*
 * Shows a comment thread in a vertical list under a translucent status bar, and closes with a
 * slide-down animation. initData loads the thread from the server and, when the screen is launched
 * with flag 2, opens CommentsActivity on top straight away. Each later resume sends the request
 * again, so the list is rebuilt from fresh server data whenever the screen returns to the front.
 * The intent extras TARGET, CODE and LANG feed both the request and the adapter.
 */
package co.torvalix.china.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.commentdata.Root;
import co.torvalix.china.ui.main.adapt.CommentAdapt;
import co.torvalix.china.ui.main.fragment.VideoFragment;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

public class FollowItemActivity extends BaseActivity {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.close)
    ImageView close;
    public VideoFragment videoFragment;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color90000000));
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_item_activity;
    }

    @Override
    public void initView() {
        getSupportActionBar().hide();
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initData() {
        getData();
        //界面监听
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom);
            }
        });
        // For flag 2 the caller's extras are forwarded under other keys: CODE becomes HASCODE,
        // TARGET goes under AppConstant.COMMENT, USERID becomes TARGET, and flag is set to 1. The
        // zero transition opens that screen without animation.
        if (getIntent().getIntExtra("flag", 0) == 2) {
            Intent intent = new Intent(mContext, CommentsActivity.class);
            intent.putExtra("HASCODE", getIntent().getStringExtra("CODE"));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra(AppConstant.COMMENT, getIntent().getStringExtra("TARGET"));
            intent.putExtra("flag", 1);
            intent.putExtra("TARGET", getIntent().getStringExtra("USERID"));
            intent.putExtra("TOP", getIntent().getStringExtra("TOP"));

            mContext.startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Posts the comment id, the stored user code and the language as JSON with request id 1. On
     * success the parsed Root replaces the whole adapter; a failure leaves the current list
     * unchanged.
     */
    public void getData() {
        JsonData jsonData = new JsonData();
        jsonData.setComment(getIntent().getStringExtra("TARGET"));
        jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        jsonData.setLang(getIntent().getStringExtra("LANG"));
        CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), false, RequestMethod.POST, "https://api.example/getDetailCommentsList", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("vedioData", response.get());
                Root baseData = (Root) JsonUtils.fromJson(response.get(), Root.class);
                recycleView.setAdapter(new CommentAdapt(mContext, baseData, getIntent().getStringExtra("CODE"), getIntent().getStringExtra("LANG")));
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // close is non-null only once the views are bound, so this skips the reload before
        // binding; after that, every resume triggers a fresh request.
        if (close!=null){
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-down animation as the close button, so both ways out look alike.
        overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom);


    }
}
