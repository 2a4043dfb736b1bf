/*
 * Assigns PayMoneyPopup's back button, its two option rows and their two check icons from the
 * inflated payment layout, throwing if any id is missing or has the wrong type. unbind nulls those
 * five fields after dropping its own target, so a second unbind call throws IllegalStateException.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class PayMoneyPopup_ViewBinding implements Unbinder {
  private PayMoneyPopup target;

  public PayMoneyPopup_ViewBinding(PayMoneyPopup target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPaySelectZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_select_zfb, "field 'ivPaySelectZfb'", ImageView.class);
    target.rlltZfb = Utils.findRequiredViewAsType(source, R.id.rllt_zfb, "field 'rlltZfb'", RelativeLayout.class);
    target.ivPaySelectWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_select_wx, "field 'ivPaySelectWx'", ImageView.class);
    target.rlltWx = Utils.findRequiredViewAsType(source, R.id.rllt_wx, "field 'rlltWx'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayMoneyPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPaySelectZfb = null;
    target.rlltZfb = null;
    target.ivPaySelectWx = null;
    target.rlltWx = null;
  }
}
