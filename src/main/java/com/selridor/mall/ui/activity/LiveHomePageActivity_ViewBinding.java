/*
 * Connects LiveHomePageActivity's annotated fields to views in a given root view, and routes
 * clicks on the back, photo and video views to the activity's onViewClicked. Creating it does all
 * the lookups and listener setup at once. unbind undoes this: it clears the activity's fields and
 * removes the three click listeners. A second call to unbind throws.
 */
package com.selridor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selridor.mall.R;
import com.selridor.mall.widget.CustomRecyclerView;
import com.selridor.mall.widget.NoScrollViewPager;
import com.yundangbao.commoncore.widget.CircleImageView;

public class LiveHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LiveHomePageActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View tvPhotoView;

  private View tvVideoView;

  public LiveHomePageActivity_ViewBinding(LiveHomePageActivity target) {
    // Looks views up under the window's decor view, which holds the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LiveHomePageActivity_ViewBinding(final LiveHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the message names the field, which
    // helps spot a layout that lacks the view.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup as above, but the view is also cast to the field's type; a view of another type
    // fails with a message naming the field.
    target.rlltTitle = Utils.findRequiredViewAsType(source, R.id.rllt_title, "field 'rlltTitle'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", CustomRecyclerView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rlltInfo = Utils.findRequiredViewAsType(source, R.id.rllt_info, "field 'rlltInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytClass = Utils.findRequiredViewAsType(source, R.id.llyt_class, "field 'llytClass'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    LiveHomePageActivity target = this.target;
    // Unbinding twice is an error and not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.ivBack = null;
    target.rlltTitle = null;
    target.civHead = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.rlvLayout = null;
    target.tvFans = null;
    target.rlltInfo = null;
    target.tvPhoto = null;
    target.tvVideo = null;
    target.llytClass = null;
    target.vpContent = null;
    target.appBar = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
