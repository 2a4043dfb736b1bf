/*
 * Binds the home-page cell holder's photo, live-flag label and root layout by id from the cell
 * view, and clears them in unbind. Each lookup fails if the id is missing or the view has another
 * type. After one unbind, a further unbind call throws.
 */
package com.selridor.mall.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.shehuan.niv.NiceImageView;

public class LiveHomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveHomePageAdapter.ViewHolder target;

  public LiveHomePageAdapter$ViewHolder_ViewBinding(LiveHomePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", NiceImageView.class);
    target.tvLiveFlag = Utils.findRequiredViewAsType(source, R.id.tv_live_flag, "field 'tvLiveFlag'", TextView.class);
    target.rlytRoot = Utils.findRequiredViewAsType(source, R.id.rlyt_root, "field 'rlytRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveHomePageAdapter.ViewHolder target = this.target;
    // Nulling target after the first unbind makes repeated unbinds fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvLiveFlag = null;
    target.rlytRoot = null;
  }
}
