/*
 * Shows a grid or list of user photos for the live home page, one cell per InfoBean item held by
 * the base adapter. Creating a holder inflates the cell layout. Binding passes the position to the
 * holder, which loads that item's photo.
 */
package com.selridor.mall.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.adapter.BaseRecyclerViewHolder;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.ui.bean.UserInfoBean;
import com.shehuan.niv.NiceImageView;
import com.yundangbao.commoncore.utils.ImageUtils;

public class LiveHomePageAdapter extends AFinalRecyclerViewAdapter<UserInfoBean.InfoBean> {
  public LiveHomePageAdapter(Activity context) {
    super(context);
  }

  @Override
  protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(m_Inflater.inflate(R.layout.item_live_home_page, parent, false));
  }

  @Override
  protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // Only the position is passed; the holder looks the item up itself through the adapter's
    // getItem.
    viewHolder.show(position);
  }

  public class ViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.iv_photo)
    NiceImageView ivPhoto;
    @BindView(R.id.tv_live_flag)
    TextView tvLiveFlag;
    @BindView(R.id.rlyt_root)
    RelativeLayout rlytRoot;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }

    public void show(int pos) {
      // The item's url is turned into a full photo address by NetUrlUtils. The image is then
      // loaded into the rounded image view, with the default picture used as placeholder or
      // fallback by ImageUtils.
      ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getItem(pos).getUrl()), ivPhoto, m_Activity, R.mipmap.ic_default_pic);


    }
  }
}
