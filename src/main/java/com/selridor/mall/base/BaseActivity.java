/*
 * Gives each screen one fixed start: window flags and status bar colour, then the layout, view
 * binding and the subclass's initData, in that order.
 */
package com.selridor.mall.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selridor.mall.R;
import com.yundangbao.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Lays the content out under the status bar, in getStatusBarColor(), binds the views, then calls initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the content draw under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // getStatusBarColor gives a colour resource id, which is resolved here; subclasses
        // override it for another colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        setContentView(getLayoutId());
        mContext = this;
        // Binding needs the views from setContentView, and initData runs after it so it can use
        // the bound fields and mContext.
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected int getStatusBarColor() {
        return R.color.black;
    }

    protected abstract void initData();

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }
}
