/*
 * Settings screen for the signed-in user's profile: name, phone, avatar, the language stored under
 * MOTHERTONGUE, country and a chosen language list. initView fills labels from SharedPreferences
 * and wires clicks to the name editor, the login screen, the language picker and the avatar
 * dialog. onResume rebuilds the language list and name each time the screen comes back. The avatar
 * dialog starts ImagePicker on the camera or the gallery and posts the cropped file; the shared
 * httpListener then stores the returned time and reloads the image. onActivityResult and
 * onRequestPermissionsResult forward to the same imagePicker so those flows can finish.
 */
package co.torvalix.china.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bumptech.glide.Glide;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetActivity extends BaseActivity {
	/*******
	 * 控件区域
	 *******/
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.image)
	ImageView image;

	@Bind(R.id.loginagain)
	TextView loginagain;
	@Bind(R.id.phonenumb)
	TextView phonenumb;
	@Bind(R.id.language)
	TextView language;
	@Bind(R.id.country)
	TextView country;
	@Bind(R.id.nativeLang)
	TextView nativeLang;
	/**************
	 * 变量区域
	 **************/
	Dialog dialog;
	/**
	 * Created in initData; both the avatar dialog and the forwarded results below use it.
	 */
	ImagePicker imagePicker;

	/**
	 * Shared by the camera and gallery uploads. On success it saves the server's avatar_time under
	 * AVATAR and reloads the avatar URL built from HASCODE, with ?time= set to that value. For
	 * example, HASCODE abc and time 42 give .../avatar/abc.jpg?time=42, a new URL, so Glide
	 * fetches the fresh picture rather than a cached one. Both outcomes close the current dialog.
	 */
	private HttpListener<String> httpListener = new HttpListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			Log.e("updateAvatar", response.get());
			BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
			SharedPreferencesUtils.setParam(mContext, "AVATAR", "" + baseData.getAvatar_time());
			Glide.with(mContext).load(CallServer.local("http://cdn.sample-app.example/avatar/" + SharedPreferencesUtils.getParam(mContext, "HASCODE", "") + ".jpg" + "?time=" + SharedPreferencesUtils.getParam(mContext, "AVATAR", ""))).into(image);
			dialog.dismiss();
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			dialog.dismiss();
			Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
		}
	};

	/************
	 * 生命周期区域
	 ************/

	@Override
	public void doBeforeSetcontentView() {
		SetStatusBarColor(ContextCompat.getColor(this, R.color.colorF2F2F2));
	}

	@Override
	public void initView() {
		String s = (String) SharedPreferencesUtils.getParam(mContext, "MOTHERTONGUE", "");
		// getIdentifier returns 0 when no "lang_name_" + code string exists, and getString(0)
		// throws. A stored MOTHERTONGUE must match a resource.
		int language_name = mContext.getResources().getIdentifier("lang_name_" + s, "string", mContext.getPackageName());
		nativeLang.setText(mContext.getResources().getString(language_name));
		Log.e("Lcountry", "" + SharedPreferencesUtils.getParam(mContext, "Lcountry", ""));
		// The country label is set only when a code is stored. It follows the same lookup rule
		// with the "country_" prefix.
		if (!"".equals((String) SharedPreferencesUtils.getParam(mContext, "Lcountry", ""))) {
			int country_id = mContext.getResources().getIdentifier("country_" + SharedPreferencesUtils.getParam(mContext, "Lcountry", ""), "string", mContext.getPackageName());
			country.setText(mContext.getResources().getString(country_id));
		}
		// Name, phone and avatar are filled only when ISLOGIN is true; otherwise the layout's own
		// text and image stay.
		if ((Boolean) SharedPreferencesUtils.getParam(mContext, "ISLOGIN", false)) {
			name.setText((String) SharedPreferencesUtils.getParam(mContext, "NAME", ""));
			phonenumb.setText((String) SharedPreferencesUtils.getParam(mContext, "PHONE", ""));
			// Uses the same URL pattern as httpListener, with the AVATAR time last stored so the
			// latest upload is the one requested.
			Glide.with(mContext).load(CallServer.local("http://cdn.sample-app.example/avatar/" + SharedPreferencesUtils.getParam(mContext, "HASCODE", "") + ".jpg" + "?time=" + SharedPreferencesUtils.getParam(mContext, "AVATAR", ""))).into(image);
		}

		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(SetNameActivity.class);
			}
		});
		// Registers this screen in AppManager's shared activity list.
		AppManager.getAppManager().addActivity(this);
		loginagain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, ThirdpartyLoginActivity.class));
			}
		});
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDialog();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		language.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				startActivity(MoreLanguageActivity.class);
			}
		});
	}

	@Override
	public void initData() {
		// Cropping is switched on once here, so every camera or gallery pick goes through the crop
		// step and reaches onCropImage before any upload.
		imagePicker = new ImagePicker();
		imagePicker.setTitle("设置头像");
		imagePicker.setCropImage(true);
	}

	/**********
	 * 自定义方法区域
	 ***********/

	@Override
	protected void onResume() {
		super.onResume();
		// The null check skips the refresh while the bound views are not present.
		if (name != null) {
			String languages = "";
			List<String> strings = new ArrayList<>();
			// POPUWINDOWLISTPOSITION holds comma-separated indexes into DataUtil's language list,
			// not codes. Each index is mapped to its code, then to the "lang_name_" string. For
			// example, "0,2" with codes [en, fr, ja] gives the lang_name_en and lang_name_ja texts
			// joined by a comma.
			String[] split = ((String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLISTPOSITION", "")).split(",");
			List<Langs> langs = DataUtil.getInstance().langRoot.getLangs();
			for (Langs langs1 : langs) {
				strings.add(langs1.getCode());
			}
			for (int i = 0; i < split.length; i++) {
				// The first name is added with no separator and later ones after a comma, so the
				// text never starts with a comma.
				if (i == 0) {
					int language_name = mContext.getResources().getIdentifier("lang_name_" + strings.get(Integer.parseInt(split[i])), "string", mContext.getPackageName());
					languages += mContext.getString(language_name);
				} else {
					int language_name = mContext.getResources().getIdentifier("lang_name_" + strings.get(Integer.parseInt(split[i])), "string", mContext.getPackageName());
					languages = languages + "," + mContext.getString(language_name);
				}
			}
			languages.replaceFirst(",", "");

			// Re-reading NAME here shows a nickname just saved by SetNameActivity when the user
			// returns to this screen.
			name.setText((String) SharedPreferencesUtils.getParam(mContext, "NAME", ""));
			language.setText(languages);
		}
	}

	/**
	 * 设置dialog
	 */
	private void setDialog() {
		// Builds a bottom dialog from dialog_delete and reuses its edit and delete buttons as
		// take-photo and pick-from-gallery. A new Dialog replaces the field on each avatar tap.
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// The 10dp padding on the left, right and bottom, with the transparent background set
		// below, leaves a margin around the full-width content at the screen's bottom. dimAmount
		// 0.4 dims the screen behind it by 40%.
		window.getDecorView().setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10));
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.dimAmount = 0.4f;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
		dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
		dialog.show();

		// findViewById on the dialog works only after setContentView. The texts set here overwrite
		// the shared layout's own labels.
		TextView takePhoto = (TextView) dialog.findViewById(R.id.edit);
		takePhoto.setText(getString(R.string.setting_photo_takePhoto));
		TextView gallery = (TextView) dialog.findViewById(R.id.delete);
		gallery.setText(getString(R.string.setting_photo_fromePhotos));
		takePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The camera and gallery paths differ only in how the picture is taken. Both
				// ignore onPickImage, because cropping is on, and upload from onCropImage.
				imagePicker.startCamera(((Activity) mContext), new ImagePicker.Callback() {
					@Override
					public void onPickImage(Uri imageUri) {
					}

					@Override
					public void onCropImage(Uri imageUri) {
						super.onCropImage(imageUri);
						HashMap<String, Object> hashMap = new HashMap<>();
						Log.e("imageUri", imageUri.getPath());
						// The cropped file goes under "file" and HASCODE under "user"; the
						// response is handled by httpListener.
						hashMap.put("file", new FileBinary(new File(imageUri.getPath())));
						hashMap.put("user", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
						CallServer.getInstance().addString(
								(Activity) mContext, 1, hashMap, false,
								RequestMethod.POST,
								"https://api.sample-app.example/updateAvatar",
								httpListener);

					}

					@Override
					public void cropConfig(CropImage.ActivityBuilder builder) {
						Log.e("cropConfig", "cropConfig");
						// Output is an oval crop, requested at 150 by 150 with a square 5:5 ratio,
						// and with guidelines and multi-touch off. PNG is lossless, so
						// Bitmap.compress ignores the quality value of 1.
						builder
								.setOutputCompressFormat(Bitmap.CompressFormat.PNG)
								.setMultiTouchEnabled(false)
								.setOutputCompressQuality(1)
								.setGuidelines(CropImageView.Guidelines.OFF)
								.setCropShape(CropImageView.CropShape.OVAL)
								.setRequestedSize(150, 150)
								.setAspectRatio(5, 5);
					}
				});


			}
		});
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imagePicker.startGallery((Activity) mContext, new ImagePicker.Callback() {
					@Override
					public void onPickImage(Uri imageUri) {
					}

					@Override
					public void onCropImage(Uri imageUri) {

						super.onCropImage(imageUri);
						Log.e("onCropImage", imageUri.getPath());
						HashMap<String, Object> hashMap = new HashMap<>();
						Log.e("imageUri", imageUri.getPath());
						hashMap.put("file", new FileBinary(new File(imageUri.getPath())));
						hashMap.put("user", SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
						CallServer.getInstance().addString(
								(Activity) mContext, 1, hashMap, false,
								RequestMethod.POST,
								"https://api.sample-app.example/updateAvatar",
								httpListener);
					}

					@Override
					public void cropConfig(CropImage.ActivityBuilder builder) {
						Log.e("cropConfig", "cropConfig");
						builder
								.setOutputCompressFormat(Bitmap.CompressFormat.PNG)
								.setMultiTouchEnabled(false)
								.setOutputCompressQuality(1)
								.setGuidelines(CropImageView.Guidelines.OFF)
								.setCropShape(CropImageView.CropShape.OVAL)
								.setRequestedSize(150, 150)
								.setAspectRatio(5, 5);
					}
				});
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera, gallery and crop results come back through here, and passing them to imagePicker
		// is what leads to onCropImage.
		imagePicker.onActivityResult(((Activity) mContext), requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results are passed on as well, so imagePicker can act on a grant it asked
		// for.
		imagePicker.onRequestPermissionsResult(((Activity) mContext), requestCode, permissions, grantResults);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_set;
	}
}
