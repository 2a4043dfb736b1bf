/*
 * Assigns GoodsPopup's list view and empty-state layout from an inflated layout, throwing if
 * either id is missing or has the wrong type, and nulls both fields again on unbind, which works
 * only once per binding.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class GoodsPopup_ViewBinding implements Unbinder {
  private GoodsPopup target;

  public GoodsPopup_ViewBinding(GoodsPopup target, View source) {
    this.target = target;

    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLayout = null;
    target.llytNoData = null;
  }
}
