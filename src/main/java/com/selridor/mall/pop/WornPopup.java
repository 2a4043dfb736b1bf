/*
 * Inflates the pop_worn layout with no parent and binds its title, cancel, submit and container
 * views into fields. It creates no window and sets no listeners itself.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;

/**
 * A warning card: title, cancel and submit.
 */
public class WornPopup {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    public WornPopup(Activity activity) {
        ButterKnife.bind(this, activity.getLayoutInflater().inflate(R.layout.pop_worn, null));
    }
}
