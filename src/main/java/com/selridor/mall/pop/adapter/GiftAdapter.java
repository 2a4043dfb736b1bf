/*
 * Shows a list of gift items as rows with an image, a name, an amount followed by a localized unit
 * string, and a highlighted background when the item is selected. The base adapter calls
 * onCreateCustomerViewHolder to inflate a row and build a ViewHolder, whose constructor binds its
 * views, then onBindCustomerViewHolder fills it through show(position). A tap on a row is passed
 * to the base adapter's item listener with its position and item.
 */
package com.selridor.mall.pop.adapter;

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
import com.selridor.mall.pop.bean.GiftBean;
import com.shehuan.niv.NiceImageView;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.StringUtils;

public class GiftAdapter extends AFinalRecyclerViewAdapter<GiftBean.DataBean> {
    public GiftAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies its layout params.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_live_gift, viewGroup, false));
    }

    /**
     * The cast relies on holders built by onCreateCustomerViewHolder above.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int i) {
        ((ViewHolder) holder).show(i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_gift_img)
        NiceImageView ivGiftImg;//礼品图片
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;//名字
        @BindView(R.id.tv_gift_integral)
        TextView tvGiftIntegral;//积分
        @BindView(R.id.rllt_live_gift)
        RelativeLayout rlltLiveGift;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void show(final int position) {
            final GiftBean.DataBean item = getItem(position);

            // The icon path is turned into a full photo URL before loading; the activity and
            // ic_default_pic are passed along with it.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getIcon()), ivGiftImg, m_Activity, R.mipmap.ic_default_pic);

            // The empty case clears the text so a reused row does not keep the previous item's
            // name.
            if (!StringUtils.isEmpty(item.getName())) {
                tvGiftName.setText("" + item.getName());
            } else {
                tvGiftName.setText("");
            }

            // The amount is written only when m_Context can supply the unit string; e.g. money
            // "10" shows as "10" followed by that string.
            if (!StringUtils.isEmpty(item.getMoney())) {
                if (m_Context != null) {
                    tvGiftIntegral.setText(item.getMoney() + m_Context.getString(R.string.broadcast_money));
                }
            } else {
                tvGiftIntegral.setText("");
            }

            // Both branches set a background, so the selection look is redrawn on every bind.
            if (item.isSelected()) {
                rlltLiveGift.setBackgroundResource(R.drawable.shape_4_2994fe_05);
            } else {
                rlltLiveGift.setBackgroundResource(R.color.transparent);
            }

            // The listener is replaced on every bind so it holds the current position and item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
