package com.lueen.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lueen.common.commonutils.SharedPreferencesUtils;

import butterknife.ButterKnife;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the old screens' fragment
 * base. onCreateView inflates getLayoutResource into rootView, binds it with ButterKnife, makes the
 * presenter and model named by the type arguments (wired to this fragment), then initView, initPresenter
 * (VideoFragment's works on the views and values initView sets up), initData.
 */
public abstract class BaseFragment<T extends BasePresenter, E> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    public Context mContext;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) rootView = inflater.inflate(getLayoutResource(), container, false);
        mContext = getActivity();
        ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this, mModel);
        }
        initView();
        initPresenter();
        initData();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public void initPresenter() {
    }

    protected abstract void initView();

    protected void initData() {
    }

    /** Logged in: the log-in screen stored ISLOGIN true. */
    public boolean isLogin() {
        return (Boolean) SharedPreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
