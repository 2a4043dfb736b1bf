/*
 * Connects PersonalInformationPopup's annotated fields to views in an inflated layout and later
 * releases them. The constructor looks up each id in the source view and writes the result
 * straight into the target's fields, which is why those fields cannot be private; unbind reverses
 * this, and only once.
 */
package com.selridor.mall.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;
import com.selridor.mall.widget.CustomRecyclerView;
import com.yundangbao.commoncore.widget.CircleImageView;

public class PersonalInformationPopup_ViewBinding implements Unbinder {
  private PersonalInformationPopup target;

  public PersonalInformationPopup_ViewBinding(PersonalInformationPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type; the quoted text names the field in that error.
    target.tvLiveReport = Utils.findRequiredViewAsType(source, R.id.tv_live_report, "field 'tvLiveReport'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    target.tvLiveAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_live_attention_num, "field 'tvLiveAttentionNum'", TextView.class);
    // Kept as a plain View, so only its presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLiveHomepage = Utils.findRequiredViewAsType(source, R.id.tv_live_homepage, "field 'tvLiveHomepage'", TextView.class);
    target.tvLiveAttention = Utils.findRequiredViewAsType(source, R.id.tv_live_attention, "field 'tvLiveAttention'", TextView.class);
    target.llytLiveAttention = Utils.findRequiredViewAsType(source, R.id.llyt_live_attention, "field 'llytLiveAttention'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInformationPopup target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the popup object lives on.
    target.tvLiveReport = null;
    target.civHead = null;
    target.tvLiveName = null;
    target.tvLiveContent = null;
    target.rlvLayout = null;
    target.tvLiveAttentionNum = null;
    target.view = null;
    target.tvLiveHomepage = null;
    target.tvLiveAttention = null;
    target.llytLiveAttention = null;
  }
}
