/*
 * Gives fragments one start: the subclass inflates its layout, the views are bound, then initView
 * and initData run, again each time the fragment's view is created.
 */
package com.selridor.mall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yundangbao.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Binds the fragment's views, then calls initView and initData, as a pager page or added on its own.
 */
public abstract class LazyBaseFragments extends Fragment {

    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other context throws ClassCastException here.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflater is passed, so the subclass inflates without the container.
        View view = bindLayout(inflater);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    protected void toast(String msg) {
        // mContext is set in onAttach, so this needs the fragment to be attached.
        ToastUtils.show(mContext, msg);
    }
}
