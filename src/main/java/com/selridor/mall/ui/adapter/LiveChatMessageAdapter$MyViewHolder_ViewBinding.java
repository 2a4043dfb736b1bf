/*
 * Binds the chat row holder's message text, message container and nickname views by id from the
 * row view when constructed, and clears them in unbind. Each lookup fails at bind time if the id
 * is missing or the view has another type.
 */
package com.selridor.mall.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridor.mall.R;

public class LiveChatMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveChatMessageAdapter.MyViewHolder target;

  public LiveChatMessageAdapter$MyViewHolder_ViewBinding(LiveChatMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.rlytMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_message, "field 'rlytMessage'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatMessageAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageContent = null;
    target.rlytMessage = null;
    target.tvNickName = null;
  }
}
