/*
 * Looks up the label view of a personal information row by id and stores it in the ViewHolder,
 * then clears it on unbind, which can run only once.
 */
package com.selridor.mall.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class PersonalInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalInformationAdapter.ViewHolder target;

  public PersonalInformationAdapter$ViewHolder_ViewBinding(PersonalInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
