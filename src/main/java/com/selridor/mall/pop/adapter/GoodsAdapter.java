/*
 * Shows a list of goods as rows with a picture, a title, a price and a cart icon. The base adapter
 * calls onCreateCustomerViewHolder to inflate a row and build a ViewHolder, whose constructor
 * binds its views, then onBindCustomerViewHolder fills it through show(position). Taps on the row
 * and taps on the cart icon both go to the base adapter's item listener with the same position and
 * item.
 */
package com.selridor.mall.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.adapter.BaseRecyclerViewHolder;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.pop.bean.GoodsBean;
import com.shehuan.niv.NiceImageView;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.StringUtils;

public class GoodsAdapter extends AFinalRecyclerViewAdapter<GoodsBean.DataBean> {
    public GoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies its layout params.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_live_goods, viewGroup, false));
    }

    /**
     * The cast relies on holders built by onCreateCustomerViewHolder above.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int i) {
        ((ViewHolder) holder).show(i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.niv_goods_img)
        NiceImageView nivGoodsImg;//商品图片
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;//商品主题
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;//商品价格
        @BindView(R.id.iv_live_shopping_cart)
        ImageView ivLiveShoppingCart;//购物车

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(final int position) {
            final GoodsBean.DataBean item = getItem(position);
            // The title picture path is turned into a full photo URL before loading, with
            // ic_live_goods_img passed along.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getTitle_pic()), nivGoodsImg, m_Activity, R.mipmap.ic_live_goods_img);

            // Empty values clear the text so a reused row does not show the previous item's title
            // or price.
            if (!StringUtils.isEmpty(item.getGoods_name())) {
                tvGoodsTitle.setText("" + item.getGoods_name());
            } else {
                tvGoodsTitle.setText("");
            }

            // The price string is shown exactly as received, with no unit added.
            if (!StringUtils.isEmpty(item.getGoods_price())) {
                tvGoodsPrice.setText("" + item.getGoods_price());
            } else {
                tvGoodsPrice.setText("");
            }

            // Listeners are replaced on every bind so they hold the current position and item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // The same listener gets the same position and item here; only the view v passed in
            // tells a cart tap from a row tap.
            ivLiveShoppingCart.setOnClickListener(new View.OnClickListener() {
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
