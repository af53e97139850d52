/*
 * Runs the task screen, which has two lists filled from one GET request, placeholder taps that
 * only show a toast, a button that opens CameraActivity, and a dialog for picking a language and a
 * country. initView sets the list layout managers and builds the dialog, and initData wires the
 * clicks and sends the request. httpListener parses the response into TaskData and gives the top
 * list a TranslatedAdapt and the bottom list a ReviewAdapt. In the dialog, two wheels share
 * leftLang and rightLang, and the chosen indexes are saved under two preference keys.
 */
package co.torvalix.china.ui.task.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.bean.taskData.TaskData;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.ui.task.adapt.ReviewAdapt;
import co.torvalix.china.ui.task.adapt.TranslatedAdapt;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lueen.common.base.BaseFragment;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.lueen.common.commonwidget.OnNoDoubleClickListener;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskFragment extends BaseFragment {

	/**
	 * Set by the view binder from the layout ids, and null again after it unbinds.
	 */
	@Bind(R.id.recycleViewTop)
	RecyclerView recycleViewTop;
	@Bind(R.id.recycleViewBottom)
	RecyclerView recycleViewBottom;
	@Bind(R.id.creatVideo)
	ImageView creatVideo;
	@Bind(R.id.toplayout)
	RelativeLayout toplayout;
	@Bind(R.id.translatedLayout)
	TextView translatedLayout;
	@Bind(R.id.reviewLayout)
	TextView reviewLayout;

	private static final String ARG_PARAM1 = "param1";
	private String mParam1;
	private OnFragmentInteractionListener mListener;
	/**
	 * Called with the response to the request sent in initData. The body is parsed as TaskData
	 * JSON, and each list gets a new adapter over the parsed lists. Because it uses the bound
	 * views, the response must arrive while they are set.
	 */
	private HttpListener<String> httpListener = new HttpListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			TaskData taskData = JsonUtils.fromJson(response.get(), TaskData.class);
			recycleViewTop.setAdapter(new TranslatedAdapt(mContext, taskData.getTask().getTranslation()));
			recycleViewBottom.setAdapter(new ReviewAdapt(mContext, taskData.getTask().getPerview()));

		}

		@Override
		public void onFailed(int what, Response<String> response) {

		}
	};
	private Dialog dialog;
	/**
	 * leftLang is an index into the language list. rightLang is an index into that language's
	 * country list, so it only has meaning together with the current leftLang.
	 */
	private int leftLang = 0;
	private int rightLang = 0;

	public TaskFragment() {

	}

	/**
	 * The argument bundle is empty, so onCreate finds no ARG_PARAM1 and mParam1 stays null.
	 */
	public static TaskFragment newInstance() {
		TaskFragment fragment = new TaskFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
		}
	}



	@Override
	protected void initView() {
		// Both lists stack vertically. Their adapters arrive later through httpListener, so until
		// the response comes the lists have no adapter.
		recycleViewTop.setLayoutManager(new LinearLayoutManager(mContext));
		recycleViewBottom.setLayoutManager(new LinearLayoutManager(mContext));
		initDialog();
	}

	@Override
	protected void initData() {
		translatedLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUitl.show("Coming Soon",1);
			}
		});
		reviewLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUitl.show("Coming Soon",1);
			}
		});
		toplayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUitl.show("Coming Soon",1);
			}
		});
		// The cast needs mContext to be a MainActivity, or a ClassCastException is thrown here.
		// The response goes to httpListener.
		CallServer.getInstance().addString((MainActivity) mContext, 5, new HashMap<String, Object>(), true, RequestMethod.GET, "https://api.tasks.example/task", httpListener);

		creatVideo.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				startActivity(CameraActivity.class);
			}
		});
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_task;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	/**
	 * Builds two parallel lists from DataUtil's language data. langNames[k] is the display name of
	 * language k, and countryLists[k] holds the display names of that language's country codes in
	 * the same order, so one left-wheel index picks both. Names come from string resources called
	 * "lang_name_" or "country_" plus the code. Every such resource must exist, because getString
	 * with id 0 throws Resources.NotFoundException.
	 */
	private void initDialog() {
		List<String> langNames = new ArrayList<>();
		List<List<String>> countryLists = new ArrayList<>();
		for (Langs lang : DataUtil.getInstance().langRoot.getLangs()) {
			langNames.add(mContext.getResources().getString(mContext.getResources().getIdentifier("lang_name_" + lang.getCode(), "string", mContext.getPackageName())));
			List<String> country = new ArrayList<>();
			for (String contry : lang.getString()) {
				country.add(mContext.getResources().getString(mContext.getResources().getIdentifier("country_" + contry, "string", mContext.getPackageName())));
			}
			countryLists.add(country);
		}
		dialog = new Dialog(mContext, R.style.mydialog);
		// A tap outside does not close the dialog. Among the listeners set here, only cancle and
		// confim dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		View view = getLayoutInflater().inflate(R.layout.video_dialog_layout, null);
		HorizontalScrollView scrollView = view.findViewById(R.id.scrollView);
		WheelView wheelviewleft = view.findViewById(R.id.wheelviewleft);
		WheelView wheelviewright = view.findViewById(R.id.wheelviewright);
		TextView setLang = view.findViewById(R.id.setLang);
		wheelviewleft.setTextSize(16);
		wheelviewright.setTextSize(16);
		wheelviewleft.setCyclic(false);
		wheelviewright.setCyclic(false);
		wheelviewleft.setAdapter(new ArrayWheelAdapter(langNames));
		// The right wheel starts on the first language's countries, so at least one language must
		// exist. Both wheels are moved to the saved choice at the end of this method.
		wheelviewright.setAdapter(new ArrayWheelAdapter(countryLists.get(0)));
		wheelviewleft.setCurrentItem(0);
		wheelviewleft.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// A change of language resets the country to index 0, since the old index may be
				// past the end of the new list. For example, index 2 kept after moving to a
				// language with one country would point outside its one-element list.
				leftLang = index;
				rightLang = 0;
				wheelviewright.setAdapter(new ArrayWheelAdapter(countryLists.get(index)));
				wheelviewright.setCurrentItem(0);
			}
		});
		wheelviewright.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				rightLang = index;
			}
		});
		// Blocks manual scrolling; pages are switched by the buttons only
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		ImageView getVideo = view.findViewById(R.id.getVideo);
		ImageView back = view.findViewById(R.id.back);
		TextView cancle = view.findViewById(R.id.cancle);
		TextView confim = view.findViewById(R.id.confim);
		TextView getLang = view.findViewById(R.id.getLang);

		// The saved language and country indexes default to 0 when they have never been set. They
		// must still be valid indexes into the current language data.
		int i = (int) SharedPreferencesUtils.getParam(mContext, "TAKEVIDEOLANG", 0);
		int j = (int) SharedPreferencesUtils.getParam(mContext, "TAKEVIDEOLANGITEM", 0);
		int langid = mContext.getResources().getIdentifier("lang_name_" + DataUtil.getInstance().langRoot.getLangs().get(i).getCode(), "string", mContext.getPackageName());
		int countryid = mContext.getResources().getIdentifier("country_" + DataUtil.getInstance().langRoot.getLangs().get(i).getString().get(j), "string", mContext.getPackageName());
		// The label is the language name, then the country in parentheses, then " >". For names A
		// and B it reads "A(B) >".
		getLang.setText(getString(langid) + "(" + getString(countryid) + ")" + " >");

		// Saves the wheel choice under the two preference keys, scrolls back to the first page,
		// and rebuilds the label in the same format as above. The log lines print the chosen
		// language code and country code.
		setLang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferencesUtils.setParam(mContext, "TAKEVIDEOLANG", leftLang);
				SharedPreferencesUtils.setParam(mContext, "TAKEVIDEOLANGITEM", rightLang);
				scrollView.fullScroll(View.FOCUS_LEFT);
				int langid = mContext.getResources().getIdentifier("lang_name_" + DataUtil.getInstance().langRoot.getLangs().get(leftLang).getCode(), "string", mContext.getPackageName());
				int countryid = mContext.getResources().getIdentifier("country_" + DataUtil.getInstance().langRoot.getLangs().get(leftLang).getString().get(rightLang), "string", mContext.getPackageName());
				Log.e("name", DataUtil.getInstance().langRoot.getLangs().get(leftLang).getCode());
				Log.e("country", DataUtil.getInstance().langRoot.getLangs().get(leftLang).getString().get(rightLang));
				getLang.setText(getString(langid) + "(" + getString(countryid) + ")" + " >");
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The dialog content is one horizontal strip. getLang scrolls to the right-hand page that
		// holds the wheels, while back and setLang return to the left-hand page.
		getLang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollView.fullScroll(View.FOCUS_RIGHT);
			}
		});
		confim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollView.fullScroll(View.FOCUS_LEFT);
			}
		});
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		View decor = window.getDecorView();
		// Adds 10dp of padding on the left, right and bottom, converted to pixels for this screen,
		// and none at the top.
		decor.setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10));
		WindowManager.LayoutParams lp = window.getAttributes();

		// 0.4 dims whatever is behind the dialog. MATCH_PARENT width with WRAP_CONTENT height
		// makes the dialog a full-width strip sized by its content.
		lp.dimAmount = 0.4f;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		window.setAttributes(lp);
		// The decor gets a fully transparent background, so only the inflated layout's own drawing
		// shows.
		dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));

		wheelviewleft.setCurrentItem(i);
		// The right wheel's adapter is switched to language i before setCurrentItem(j), because j
		// indexes that language's country list.
		wheelviewright.setAdapter(new ArrayWheelAdapter(countryLists.get(i)));
		wheelviewright.setCurrentItem(j);
		// leftLang and rightLang are set directly, so a setLang tap without touching the wheels
		// saves the restored indexes and not 0.
		leftLang = i;
		rightLang = j;
	}

}
