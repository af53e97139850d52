/*
 * Second edit step: shows EditVideoStepTwoFragment in the shared preview layout, using the same
 * status bar colour as step one. Unlike step one it builds no data and works only on what earlier
 * steps stored. It registers with AppManager so it can be closed from elsewhere, and unregisters
 * on destroy.
 */
package co.torvalix.china.ui.task.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.ui.task.fragment.EditVideoStepTwoFragment;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;

public class EditPreviewStepTwoActivity extends BaseActivity {
    @Bind(R.id.fragment)
    FrameLayout fragment;
    public EditVideoStepTwoFragment editVideoFragment;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_43486D));

    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_previewlayout;
    }

    @Override
    public void initView() {
        // Registering here, rather than in initData, still lets UploadActivity.finishAll close
        // this screen.
        AppManager.getAppManager().addActivity(this);

    }


    @Override
    public void initData() {
        // Reuses the tagged fragment after recreation instead of adding a second copy.
        editVideoFragment = (EditVideoStepTwoFragment) getSupportFragmentManager().findFragmentByTag("editVideoFragment");
        if (editVideoFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editVideoFragment = EditVideoStepTwoFragment.newInstance();
        fragmentTransaction.add(R.id.fragment, editVideoFragment, "editVideoFragment");
        // Allowing state loss lets the commit run even after the activity state was saved.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal only happens while an instance of this class is still tracked.
        if (AppManager.getAppManager().isOpenActivity(EditPreviewStepTwoActivity.class)) {
            AppManager.getAppManager().removeActivity(this);
        }
    }
}
