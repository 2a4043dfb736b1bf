/*
 * Looks up the four views of a gift row by resource id when a gift ViewHolder is built and stores
 * them in its fields, then clears those fields on unbind; the saved target is the only state and
 * is what limits unbind to one run.
 */
package com.selridor.mall.pop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.shehuan.niv.NiceImageView;

public class GiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.ViewHolder target;

  public GiftAdapter$ViewHolder_ViewBinding(GiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is of
    // another type.
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", NiceImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftIntegral = Utils.findRequiredViewAsType(source, R.id.tv_gift_integral, "field 'tvGiftIntegral'", TextView.class);
    target.rlltLiveGift = Utils.findRequiredViewAsType(source, R.id.rllt_live_gift, "field 'rlltLiveGift'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftImg = null;
    target.tvGiftName = null;
    target.tvGiftIntegral = null;
    target.rlltLiveGift = null;
  }
}
