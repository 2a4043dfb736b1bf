/*
 * Attaches ShapePopup's two share text views and sends their clicks to onViewClicked. Each view is
 * kept in its own field so unbind can remove the listener set on it.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class ShapePopup_ViewBinding implements Unbinder {
  private ShapePopup target;

  private View wxView;
  private View cricleView;

  public ShapePopup_ViewBinding(ShapePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    wxView = view;
    // DebouncingOnClickListener ignores a click that comes right after another handled one, so a
    // quick double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cricle, "field 'tvCricle' and method 'onViewClicked'");
    target.tvCricle = Utils.castView(view, R.id.tv_cricle, "field 'tvCricle'", TextView.class);
    cricleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShapePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvCricle = null;

    // Removing the listeners stops later taps from reaching the popup after unbinding.
    wxView.setOnClickListener(null);
    wxView = null;
    cricleView.setOnClickListener(null);
    cricleView = null;
  }
}
