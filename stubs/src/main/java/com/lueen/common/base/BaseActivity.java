package com.lueen.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import butterknife.ButterKnife;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the old screens' activity
 * base. onCreate: doBeforeSetcontentView, the layout of getLayoutId, ButterKnife binding, the presenter and
 * model named by the type arguments (wired to this screen), initPresenter, initView, initData.
 * It also holds the screens' shared loading dialog (dialogDefalt) and the log-in check (isLogin).
 */
public abstract class BaseActivity<T extends BasePresenter, E> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public LoadingDailog dialogDefalt;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        dialogDefalt = new LoadingDailog.Builder(this).setCancelable(false).setCancelOutside(false).create();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this, mModel);
        }
        initPresenter();
        initView();
        initData();
    }

    public void doBeforeSetcontentView() {
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initView();

    public abstract void initData();

    /** Colours the status bar. */
    protected void SetStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Logged in: the log-in screen stored ISLOGIN true. */
    public boolean isLogin() {
        return (Boolean) SharedPreferencesUtils.getParam(this, "ISLOGIN", false);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
    }
}
