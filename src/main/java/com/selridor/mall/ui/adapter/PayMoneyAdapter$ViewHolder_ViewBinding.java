/*
 * Binds a PayMoneyAdapter.ViewHolder to the views of one inflated row and later detaches them. The
 * constructor finds each required view by id, casts it and stores it in the holder's field; unbind
 * nulls those fields again.
 */
package com.selridor.mall.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class PayMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayMoneyAdapter.ViewHolder target;

  public PayMoneyAdapter$ViewHolder_ViewBinding(PayMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlltBg = Utils.findRequiredViewAsType(source, R.id.rllt_bg, "field 'rlltBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayMoneyAdapter.ViewHolder target = this.target;
    // The target reference is cleared right after this check, so a second unbind call throws here
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvMoney = null;
    target.rlltBg = null;
  }
}
