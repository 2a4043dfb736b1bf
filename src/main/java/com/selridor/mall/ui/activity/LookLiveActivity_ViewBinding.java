/*
 * Connects LookLiveActivity's fragmentContainer field to its view in a given root view. unbind
 * clears that field and throws if it is called a second time.
 */
package com.selridor.mall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class LookLiveActivity_ViewBinding implements Unbinder {
  private LookLiveActivity target;

  public LookLiveActivity_ViewBinding(LookLiveActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LookLiveActivity_ViewBinding(LookLiveActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a FrameLayout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LookLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
