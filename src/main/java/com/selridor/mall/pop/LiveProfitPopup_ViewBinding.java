/*
 * Assigns LiveProfitPopup's three text rows, its submit button and its panel layout from the
 * inflated popup layout, throwing if any id is absent or has the wrong type, and clears those five
 * fields on unbind. The binding forgets its target before clearing, so a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class LiveProfitPopup_ViewBinding implements Unbinder {
  private LiveProfitPopup target;

  public LiveProfitPopup_ViewBinding(LiveProfitPopup target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveProfitPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvWatch = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.llytPop = null;
  }
}
