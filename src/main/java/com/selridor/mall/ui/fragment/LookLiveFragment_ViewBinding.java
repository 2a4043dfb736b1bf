/*
 * Binds a LookLiveFragment to the views of its inflated layout and wires eight of them to the
 * fragment's onViewClicked. The constructor finds each required view by id and casts it to its
 * field's type; for each clickable view it also keeps the uncast view in a field of its own and
 * attaches a debouncing listener that forwards to the target. unbind undoes both parts: it nulls
 * the target's fields, then detaches each kept view's listener and drops the view. unbind must run
 * at most once, after the constructor; a second call throws IllegalStateException.
 */
package com.selridor.mall.ui.fragment;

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
import com.selridor.mall.ui.widget.RollAdsLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yundangbao.commoncore.widget.CircleImageView;

import org.limlee.hiframeanimationlib.FrameAnimationView;

public class LookLiveFragment_ViewBinding implements Unbinder {
  private LookLiveFragment target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still reach
   * them after nulling those fields and remove their listeners.
   */
  private View civUserPhotoView;

  private View rlytGuanzhuView;

  private View rlytCloseView;

  private View ivLiveShoppingView;

  private View ivLiveGiftView;

  private View ivLiveShareView;

  private View ivLiveLikeView;

  private View llGoodsInfoView;

  public LookLiveFragment_ViewBinding(final LookLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the layout or the view is not of the
    // field's type, so a layout change fails when the binding is built rather than at first use.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivDisconnectShow = Utils.findRequiredViewAsType(source, R.id.iv_disconnect_show, "field 'ivDisconnectShow'", ImageView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    // loveLyt, like viewStatusBar below, is stored as a plain View, so no type check is made for
    // it.
    target.loveLyt = Utils.findRequiredView(source, R.id.love_lyt, "field 'loveLyt'");
    // view is reused for each clickable element: find it, cast it into the target's field, keep it
    // here, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.civ_user_photo, "field 'civUserPhoto' and method 'onViewClicked'");
    target.civUserPhoto = Utils.castView(view, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    civUserPhotoView = view;
    // The debouncing listener drops clicks on any debounced view until the main thread has run the
    // re-enable posted by the first click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method and pass the clicked view, so the target has to
        // tell the sources apart by that view.
        target.onViewClicked(clicked);
      }
    });
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.llytUserInfo = Utils.findRequiredViewAsType(source, R.id.llyt_user_info, "field 'llytUserInfo'", LinearLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    // rlytGuanzhu goes through the same find, cast, keep and listen steps as civUserPhoto.
    view = Utils.findRequiredView(source, R.id.rlyt_guanzhu, "field 'rlytGuanzhu' and method 'onViewClicked'");
    target.rlytGuanzhu = Utils.castView(view, R.id.rlyt_guanzhu, "field 'rlytGuanzhu'", RelativeLayout.class);
    rlytGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlytClose follows the same steps; its click also ends in onViewClicked rather than a handler
    // of its own.
    view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onViewClicked'");
    target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
    rlytCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here through llytJinbiInfo are bound without listeners, so this binding gives
    // them no click handling.
    target.rlytTop = Utils.findRequiredViewAsType(source, R.id.rlyt_top, "field 'rlytTop'", RelativeLayout.class);
    target.rollAdsMsg = Utils.findRequiredViewAsType(source, R.id.roll_ads_msg, "field 'rollAdsMsg'", RollAdsLayout.class);
    target.galtLittleGift = Utils.findRequiredViewAsType(source, R.id.galt_little_gift, "field 'galtLittleGift'", GiftAnimLayout.class);
    target.frameAnimation = Utils.findRequiredViewAsType(source, R.id.frame_animation, "field 'frameAnimation'", FrameAnimationView.class);
    target.ivHuodong = Utils.findRequiredViewAsType(source, R.id.iv_huodong, "field 'ivHuodong'", ImageView.class);
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.rlytRedEnvelopesInfo = Utils.findRequiredViewAsType(source, R.id.rlyt_red_envelopes_info, "field 'rlytRedEnvelopesInfo'", RelativeLayout.class);
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
    target.llytJinbiInfo = Utils.findRequiredViewAsType(source, R.id.llyt_jinbi_info, "field 'llytJinbiInfo'", LinearLayout.class);
    // ivLiveShopping and ivLiveGift follow the clickable pattern, with their raw views kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_live_shopping, "field 'ivLiveShopping' and method 'onViewClicked'");
    target.ivLiveShopping = Utils.castView(view, R.id.iv_live_shopping, "field 'ivLiveShopping'", ImageView.class);
    ivLiveShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_gift, "field 'ivLiveGift' and method 'onViewClicked'");
    target.ivLiveGift = Utils.castView(view, R.id.iv_live_gift, "field 'ivLiveGift'", ImageView.class);
    ivLiveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This binding attaches no listener to the input field or the send image; they are plain
    // fields only.
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.imageSend = Utils.findRequiredViewAsType(source, R.id.image_send, "field 'imageSend'", ImageView.class);
    // ivLiveShare and ivLiveLike are bound and kept like the other clickable views.
    view = Utils.findRequiredView(source, R.id.iv_live_share, "field 'ivLiveShare' and method 'onViewClicked'");
    target.ivLiveShare = Utils.castView(view, R.id.iv_live_share, "field 'ivLiveShare'", ImageView.class);
    ivLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_like, "field 'ivLiveLike' and method 'onViewClicked'");
    target.ivLiveLike = Utils.castView(view, R.id.iv_live_like, "field 'ivLiveLike'", ImageView.class);
    ivLiveLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", RelativeLayout.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", RelativeLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // llGoodsInfo is clickable as a whole; the name, count and price views bound just before it
    // and ivGoods after it get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo' and method 'onViewClicked'");
    target.llGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated call fails the null check above instead of
    // running the cleanup again.
    this.target = null;

    // After this the fragment no longer refers to the layout's views, and reading any of these
    // fields yields null.
    target.videoView = null;
    target.ivDisconnectShow = null;
    target.imgThumb = null;
    target.loveLyt = null;
    target.civUserPhoto = null;
    target.tvUserNickname = null;
    target.tvOtherInfo = null;
    target.llytUserInfo = null;
    target.tvGuanzhu = null;
    target.rlytGuanzhu = null;
    target.rlytClose = null;
    target.rlytTop = null;
    target.rollAdsMsg = null;
    target.galtLittleGift = null;
    target.frameAnimation = null;
    target.ivHuodong = null;
    target.rlvChatInfo = null;
    target.tvCountDown = null;
    target.rlytRedEnvelopesInfo = null;
    target.tvJinbi = null;
    target.llytJinbiInfo = null;
    target.ivLiveShopping = null;
    target.ivLiveGift = null;
    target.edtInputContent = null;
    target.imageSend = null;
    target.ivLiveShare = null;
    target.ivLiveLike = null;
    target.llytOptions = null;
    target.llytRoot = null;
    target.viewStatusBar = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.llGoodsInfo = null;
    target.ivGoods = null;
    target.tvNickName = null;
    target.ivAvatar = null;

    // Each anonymous listener holds the target fragment, so removing it stops the view from
    // keeping the fragment reachable, and the kept view is then dropped too. These calls need the
    // constructor to have finished, since a kept view that is still null would throw here.
    civUserPhotoView.setOnClickListener(null);
    civUserPhotoView = null;
    rlytGuanzhuView.setOnClickListener(null);
    rlytGuanzhuView = null;
    rlytCloseView.setOnClickListener(null);
    rlytCloseView = null;
    ivLiveShoppingView.setOnClickListener(null);
    ivLiveShoppingView = null;
    ivLiveGiftView.setOnClickListener(null);
    ivLiveGiftView = null;
    ivLiveShareView.setOnClickListener(null);
    ivLiveShareView = null;
    ivLiveLikeView.setOnClickListener(null);
    ivLiveLikeView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
  }
}
