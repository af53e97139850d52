/*
 * Hosts MineFragmentNew inside the R.id.fragment container. It stores the hash, name and time
 * intent extras in public fields for other code to read from the activity.
 */
package co.torvalix.china.ui.mine.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;

import co.torvalix.china.R;
import co.torvalix.china.ui.mine.fragment.MineFragmentNew;

import com.lueen.common.base.BaseActivity;

public class PersonalPageActivity extends BaseActivity {
	public  String hashstr;
	public  String namestr;
	public  String time;
	@Override
	public void doBeforeSetcontentView() {
		super.doBeforeSetcontentView();
		SetStatusBarColor(ContextCompat.getColor(this, R.color.colorF2F2F2));

	}

	@Override
	public void initView() {
		// The tag check stops a second copy being added when the fragment manager has already
		// restored the first one under the same tag after recreation.
		if (getSupportFragmentManager().findFragmentByTag("mineFragmentNew") != null) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment, MineFragmentNew.newInstance(), "mineFragmentNew");
		// commitAllowingStateLoss lets the add go through even after state has been saved. The
		// cost is that the transaction can be lost if that saved state is later restored.
		transaction.commitAllowingStateLoss();

	}

	@Override
	public void initData() {
		hashstr=getIntent().getStringExtra("hash");
		namestr=getIntent().getStringExtra("name");
		time=getIntent().getStringExtra("time");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_personal_page;
	}

}
