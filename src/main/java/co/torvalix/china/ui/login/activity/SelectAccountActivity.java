/*
 * An account-choice screen with a back button and two check boxes that act as a pair of exclusive
 * options. Checking either one unchecks the other. The status bar is tinted before the content
 * view is set.
 */
package co.torvalix.china.ui.login.activity;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Bind;

import co.torvalix.china.R;

import com.lueen.common.base.BaseActivity;

public class SelectAccountActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.checkboxlocal)
    CheckBox checkboxlocal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_account;
    }

    @Override
    public void initView() {
        // The activity itself is the click listener; onClick finishes the screen for the back id.
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Checking one box unchecks the other. Unchecking does nothing, so both may end up
        // unchecked, but never both checked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxlocal.setChecked(false);
                }
            }
        });
        checkboxlocal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox.setChecked(false);
                }
            }
        });
    }


    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Tints the status bar with color_rb_out_white after the base class setup runs.
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_rb_out_white));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
