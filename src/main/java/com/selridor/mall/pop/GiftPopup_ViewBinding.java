/*
 * Finds six required child views of a gift popup's inflated layout by id and stores them in the
 * popup's fields, then nulls those same fields on unbind. The constructor needs a view that holds
 * every id with the expected type, since each lookup is required and fails otherwise. Each binding
 * can be unbound once only.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class GiftPopup_ViewBinding implements Unbinder {
  private GiftPopup target;

  public GiftPopup_ViewBinding(GiftPopup target, View source) {
    this.target = target;

    target.vpLiveGift = Utils.findRequiredViewAsType(source, R.id.vp_live_gift, "field 'vpLiveGift'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.tvLiveBalance = Utils.findRequiredViewAsType(source, R.id.tv_live_balance, "field 'tvLiveBalance'", TextView.class);
    target.tvLivePay = Utils.findRequiredViewAsType(source, R.id.tv_live_pay, "field 'tvLivePay'", TextView.class);
    target.tvLiveGiftSend = Utils.findRequiredViewAsType(source, R.id.tv_live_gift_send, "field 'tvLiveGiftSend'", TextView.class);
    target.rlltBottom = Utils.findRequiredViewAsType(source, R.id.rllt_bottom, "field 'rlltBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftPopup target = this.target;
    // The binding drops its own target before clearing fields, so a second unbind finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLiveGift = null;
    target.llDot = null;
    target.tvLiveBalance = null;
    target.tvLivePay = null;
    target.tvLiveGiftSend = null;
    target.rlltBottom = null;
  }
}
