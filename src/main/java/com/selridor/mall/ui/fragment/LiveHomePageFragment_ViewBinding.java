/*
 * Binds LiveHomePageFragment's four view fields to the views of its inflated layout and clears
 * them again. The constructor finds each required view by id and casts it to the field's type;
 * unbind nulls the fields and its own target reference, so it may run once, and a second call
 * throws IllegalStateException.
 */
package com.selridor.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveHomePageFragment_ViewBinding implements Unbinder {
  private LiveHomePageFragment target;

  public LiveHomePageFragment_ViewBinding(LiveHomePageFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, when the binding is built, rather than
    // on first use.
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.llytNoData = null;
    target.srfLayout = null;
    target.tvLiveNum = null;
  }
}
