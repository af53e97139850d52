/*
 * Lists the users followed by the account named in the intent's "hash" extra, and lets that
 * account's owner unfollow them by swiping. initData adds the swipe remove menu only when the hash
 * matches the stored HASCODE, then loads the list through getFollow and builds a reusable confirm
 * dialog. A swipe tap saves the row position in number and shows the dialog. Confirming posts the
 * unfollow, and on error code 0 that position is removed from the adapter's list. followedAdapt,
 * created when the list arrives, holds the list that both paths share.
 */
package co.torvalix.china.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.followedData.Root;
import co.torvalix.china.ui.mine.adapt.FollowedAdapt;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FollowActivity extends BaseActivity {


    @Bind(R.id.followRecyclerView)
    SwipeMenuRecyclerView followRecyclerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.empty)
    ImageView empty;
    private FollowedAdapt followedAdapt;
    TextView dialog_delete_commit;
    TextView dialog_delete_cancle;
    private Dialog dialog_delete;
    /**
     * Position of the last swiped row. The confirm handler reads it; it starts at 0.
     */
    private int number = 0;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.colorF2F2F2));
    }
    @Override
    public void initView() {
        followRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The click listener is always attached, but rows get a menu only if initData installs the
        // creator.
        followRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        followRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        // only the owner of the list may remove entries
        if (((String)SharedPreferencesUtils.getParam(mContext,"HASCODE","")).equals(getIntent().getStringExtra("hash"))){
            // Without a creator no row gets a remove button, so someone viewing another user's
            // list can never open the confirm dialog.
            followRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        }
        // The list request is asynchronous, so the dialog below is built before any response
        // arrives.
        getFollow();
        dialog_delete = new Dialog(mContext);
        dialog_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_delete.setContentView(R.layout.dialog_selete_bookmark);
        dialog_delete_commit = (TextView) dialog_delete.findViewById(R.id.dialog_delete_commit);
        dialog_delete_cancle = (TextView) dialog_delete.findViewById(R.id.dialog_delete_cancle);
        dialog_delete_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_delete.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog_delete_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonData jsonData=new JsonData();
                // The unfollow is sent as the stored HASCODE user, and the followed user is taken
                // from the row at number.
                jsonData.setUser((String)SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
                jsonData.setFollowed(followedAdapt.root.getFollowList().get(number).getUser_id());
                jsonData.setState(1);
                CallServer.getInstance().addBodyString((Activity) mContext,1,JsonUtils.toJson(jsonData),true,RequestMethod.POST,"https://api.service.example/follow", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("root",response.get());
                        BaseData base=JsonUtils.fromJson(response.get(),BaseData.class);
                        if (base.getErrCode()==0){
                            // The row removed is whichever one sits at index number when the reply
                            // arrives. The same index drives the removal animation.
                            followedAdapt.root.getFollowList().remove(number);
                            // The empty image is shown again once the last followed user is
                            // removed.
                            if (followedAdapt.root.getFollowList().size()==0){
                                empty.setVisibility(View.VISIBLE);
                            }
                            followedAdapt.notifyItemRemoved(number);
                            // The dialog closes only on error code 0. On any other code, or in
                            // onFailed, it stays open.
                            dialog_delete.dismiss();
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                });
            }
        });
    }
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.delete)
                    .setText(getString(R.string.ui_remove))
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(DensityUtil.dip2px(mContext, 60))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            number = position;
            dialog_delete.show();
        }
    };

    public void getFollow(){
        JsonData jsonData=new JsonData();
        // The list is requested for the intent's hash, which may belong to another user, and is
        // sent with state 0.
        jsonData.setUser(getIntent().getStringExtra("hash"));
        jsonData.setState(0);
        Log.e("date",JsonUtils.toJson(jsonData));
        CallServer.getInstance().addBodyString((Activity) mContext,1,JsonUtils.toJson(jsonData),true,RequestMethod.POST,"https://api.service.example/followList", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("root",response.get());
                Root root=JsonUtils.fromJson(response.get(),Root.class);
                // Unlike the bookmark screen, this does not check the error code. An adapter is
                // set for any parsed response, and getFollowList must be non-null because size()
                // is called on it.
                if (root.getFollowList().size()!=0){
                    empty.setVisibility(View.INVISIBLE);
                }
                followedAdapt = new FollowedAdapt(mContext, root);
                followRecyclerView.setAdapter(followedAdapt);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }
}
