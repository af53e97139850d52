package com.lueen.common.base;

import android.content.Context;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the presenter base the old
 * screens' MVP contracts extend. BaseFragment/BaseActivity hand it its context, view and model.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }
}
