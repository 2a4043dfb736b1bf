/*
 * Binds OpenLiveActivity's view fields by id and sends clicks on five of them to
 * target.onViewClicked. Clickable views are found as plain Views, cast into their typed fields and
 * also kept in this object's own fields. That way unbind can detach their listeners after it nulls
 * every field on the activity. A second unbind throws.
 */
package com.selridor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.selridor.mall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.limlee.hiframeanimationlib.FrameAnimationView;

public class OpenLiveActivity_ViewBinding implements Unbinder {
  private OpenLiveActivity target;

  /**
   * Raw references to the five clickable views, kept only so unbind can remove their listeners;
   * each is the same object as the matching typed field on the target.
   */
  private View ivBackView;

  private View ivLiveShoppingView;

  private View imageSendView;

  private View llGoodsInfoView;

  private View tvExitView;

  /**
   * Uses the whole window as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public OpenLiveActivity_ViewBinding(final OpenLiveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: holds the untyped lookup result until it is cast, remembered
    // and given a listener.
    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivDisconnectShow = Utils.findRequiredViewAsType(source, R.id.iv_disconnect_show, "field 'ivDisconnectShow'", ImageView.class);
    // viewStatusBar and viewTop are kept as plain View, so no cast is checked for them.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.galtLittleGift = Utils.findRequiredViewAsType(source, R.id.galt_little_gift, "field 'galtLittleGift'", GiftAnimLayout.class);
    target.frameAnimation = Utils.findRequiredViewAsType(source, R.id.frame_animation, "field 'frameAnimation'", FrameAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
    // re-enable step, and that flag is shared by all such listeners, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_shopping, "field 'ivLiveShopping' and method 'onViewClicked'");
    target.ivLiveShopping = Utils.castView(view, R.id.iv_live_shopping, "field 'ivLiveShopping'", ImageView.class);
    ivLiveShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", RelativeLayout.class);
    target.rlltRoot = Utils.findRequiredViewAsType(source, R.id.rllt_root, "field 'rlltRoot'", RelativeLayout.class);
    // Same find, cast, remember and listen steps as the back icon; the quoted text keeps the
    // field's capitalised name ImgSend.
    view = Utils.findRequiredView(source, R.id.image_send, "field 'ImgSend' and method 'onViewClicked'");
    target.ImgSend = Utils.castView(view, R.id.image_send, "field 'ImgSend'", ImageView.class);
    imageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAvatarNum = Utils.findRequiredViewAsType(source, R.id.tv_avatar_num, "field 'tvAvatarNum'", TextView.class);
    target.ivViewerAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_viewer_avatar1, "field 'ivViewerAvatar1'", ImageView.class);
    target.ivViewerAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_viewer_avatar2, "field 'ivViewerAvatar2'", ImageView.class);
    target.ivViewerAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_viewer_avatar3, "field 'ivViewerAvatar3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo' and method 'onViewClicked'");
    target.llGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Last of the five clickable views; its stored reference is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenLiveActivity target = this.target;
    // Without this check a second call would reach the click views below after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any bound field, since each now reads null.
    target.videoView = null;
    target.ivDisconnectShow = null;
    target.viewStatusBar = null;
    target.rlvChatInfo = null;
    target.edtInputContent = null;
    target.galtLittleGift = null;
    target.frameAnimation = null;
    target.ivBack = null;
    target.ivLiveShopping = null;
    target.llytOptions = null;
    target.rlltRoot = null;
    target.ImgSend = null;
    target.tvOrderNum = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.tvAvatarNum = null;
    target.ivViewerAvatar1 = null;
    target.ivViewerAvatar2 = null;
    target.ivViewerAvatar3 = null;
    target.llGoodsInfo = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.rlTitle = null;
    target.tvExit = null;
    target.viewTop = null;
    target.tvOtherInfo = null;

    // Each listener holds target, so removing it stops the views from keeping the activity
    // reachable; the stored view is dropped right after.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLiveShoppingView.setOnClickListener(null);
    ivLiveShoppingView = null;
    imageSendView.setOnClickListener(null);
    imageSendView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
