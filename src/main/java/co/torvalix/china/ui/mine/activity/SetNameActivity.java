/*
 * Lets the user edit the nickname stored under NAME. initView fills the field from preferences,
 * raises the keyboard and builds a confirm dialog. The back button and the system back key both
 * finish at once when the trimmed text equals the stored name; otherwise they show that dialog.
 * Confirm calls setname, which posts the trimmed name with the HASCODE user, and only when errCode
 * is 0 saves it under NAME and closes the screen. Cancel discards the edit and closes it.
 */
package co.torvalix.china.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;
import co.torvalix.china.views.ClearEditText;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

public class SetNameActivity extends BaseActivity {

	/**********
	 * 控件区域
	 ***********/
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.name)
	ClearEditText name;

	/*********
	 * 变量区域
	 *********/
	Dialog dialog;

	/**********
	 * 生命周期区域
	 ***********/


	@Override
	public void initView() {
		// The 100 ms delay gives the field time to attach and take focus before the keyboard is
		// requested; an immediate showSoftInput can be ignored.
		name.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(name, 0);
			}
		}, 100);

		name.setText((String) SharedPreferencesUtils.getParam(mContext, "NAME", ""));
		// The dialog is built once here and reused by every back attempt, so its buttons are wired
		// a single time.
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
		dialog.setContentView(view);
		dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		dialog.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setname();

			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed before comparing, so added spaces alone do not count as a
				// change.
				if (name.getText().toString().trim().equals(SharedPreferencesUtils.getParam(mContext, "NAME", ""))) {
					finish();
				} else {
					dialog.show();
				}
			}
		});
	}

	public void setname() {
		// An empty or whitespace-only name is refused with a toast before any request, leaving the
		// dialog open.
		if ("".equals(name.getText().toString().trim())) {
			ToastUitl.show("名字不能为空", Toast.LENGTH_LONG);
			return;
		}
		JsonData jsonData = new JsonData();
		jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
		jsonData.setNickname(name.getText().toString().trim());

		CallServer.getInstance().addBodyString(
				(Activity) mContext, 1, JsonUtils.toJson(jsonData), true,
				RequestMethod.POST,
				"https://api.sample-app.example/setting",
				new HttpListener<String>() {
					@Override
					public void onSucceed(int what, Response<String> response) {
						Log.e("root", response.get());
						BaseData baseData=JsonUtils.fromJson(response.get(), BaseData.class);
						// A non-zero errCode, like a failed request, leaves the dialog open, the
						// screen in place and NAME unchanged.
						if (baseData.getErrCode()==0){
							dialog.dismiss();
							// Storing the nickname locally is what lets SetActivity's onResume
							// show it on return.
							SharedPreferencesUtils.setParam(mContext,"NAME",jsonData.getNickname());
							finish();
						}
					}

					@Override
					public void onFailed(int what, Response<String> response) {

					}
				});


	}

	@Override
	public void onBackPressed() {
		// Applies the same check as the back button, so both ways out behave alike.
		if (name.getText().toString().trim().equals(SharedPreferencesUtils.getParam(mContext, "NAME", ""))) {
			super.onBackPressed();
		} else {
			dialog.show();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_set_name;
	}

	@Override
	public void initData() {

	}
}
