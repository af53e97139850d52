/*
 * Hosts one VideoFragment in the fragment container under a white status bar.
 */
package co.torvalix.china.ui.main.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.ui.main.fragment.VideoFragment;

import com.lueen.common.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {
    public VideoFragment videoFragment;
    @Bind(R.id.fragment)
    FrameLayout fragment;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_rb_out_white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.play_video_activity;
    }

    @Override
    public void initView() {
        // Reusing the fragment found by its tag stops a second copy being added when the
        // FragmentManager has already restored one, for example after a configuration change.
        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("editVideoFragment");
        if (videoFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        videoFragment = VideoFragment.newInstance();
        fragmentTransaction.add(R.id.fragment, videoFragment, "editVideoFragment");
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that the transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }
}
