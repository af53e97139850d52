/*
 * Shows the list of accounts a given user follows. initView gives the list a vertical layout and
 * makes the back button close the screen. initData posts a JSON body naming the user from the
 * "hash" intent extra, with state 1. On success it parses the reply into Root and hands it to
 * FollowedAdapt. The empty-state image stays visible unless the returned follow list has at least
 * one entry, and a failed request leaves the list with no adapter.
 */
package co.torvalix.china.ui.mine.activity;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.followedData.Root;
import co.torvalix.china.ui.mine.adapt.FollowedAdapt;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

public class FollowedActivity extends BaseActivity {
	/*******
	 * 控件区域
	 *******/
	@Bind(R.id.followedRecyclerView)
	RecyclerView followedRecyclerView;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.empty)
	ImageView empty;

	/*******
	 * 生命周期区域
	 *******/

	@Override
	public void doBeforeSetcontentView() {
		super.doBeforeSetcontentView();
		SetStatusBarColor(ContextCompat.getColor(this, R.color.colorF2F2F2));
	}

	@Override
	public void initView() {
		// Without a layout manager, the adapter set later in onSucceed would draw no rows.
		followedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		JsonData jsonData = new JsonData();
		// The user sent is whatever the caller put in the "hash" extra; a missing extra gives null
		// here.
		jsonData.setUser(getIntent().getStringExtra("hash"));
		jsonData.setState(1);
		CallServer.getInstance().addBodyString(
				(Activity) mContext, 1, JsonUtils.toJson(jsonData), true,
				RequestMethod.POST,
				"https://api.sample-app.example/followList",
				new HttpListener<String>() {
					@Override
					public void onSucceed(int what, Response<String> response) {
						Log.e("root", response.get());
						Root root = JsonUtils.fromJson(response.get(), Root.class);
						// The placeholder is hidden only for a non-empty list. An empty list keeps
						// it on screen, while an adapter with no rows is still set below.
						if (root.getFollowList().size()!=0){
							empty.setVisibility(View.INVISIBLE);
						}
						followedRecyclerView.setAdapter(new FollowedAdapt(mContext, root));

					}

					@Override
					public void onFailed(int what, Response<String> response) {

					}
				});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_followed;
	}
}
