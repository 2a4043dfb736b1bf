/*
 * Binds MemberListActivity2's five view fields by resource id and nulls them again in unbind. The
 * one-argument constructor searches the activity's window decor view, and each lookup fails,
 * naming the quoted field, if the id is missing or the view has another type. unbind may run only
 * once.
 */
package com.selridor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity2_ViewBinding implements Unbinder {
    private MemberListActivity2 target;

    public MemberListActivity2_ViewBinding(MemberListActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberListActivity2_ViewBinding(MemberListActivity2 target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MemberListActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before clearing the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rvMember = null;
        target.tvBar = null;
        target.refreshLayout = null;
    }
}
