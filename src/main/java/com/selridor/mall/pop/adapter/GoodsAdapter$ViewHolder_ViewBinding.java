/*
 * Looks up the four views of a goods row by resource id when a goods ViewHolder is built and
 * stores them in its fields, then clears those fields on unbind; the saved target is the only
 * state and is what limits unbind to one run.
 */
package com.selridor.mall.pop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.shehuan.niv.NiceImageView;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.ViewHolder target;

  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is of
    // another type.
    target.nivGoodsImg = Utils.findRequiredViewAsType(source, R.id.niv_goods_img, "field 'nivGoodsImg'", NiceImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivLiveShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_live_shopping_cart, "field 'ivLiveShoppingCart'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.ivLiveShoppingCart = null;
  }
}
