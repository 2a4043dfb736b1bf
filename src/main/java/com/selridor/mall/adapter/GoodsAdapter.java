/*
 * Binds each GoodsBean to an item_goods row: the thumb is loaded into the picture view, and the
 * name, shop price and sales go unchanged into the three text views.
 */
package com.selridor.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selridor.mall.R;
import com.selridor.mall.bean.GoodsBean;
import com.yundangbao.commoncore.utils.ImageUtils;

/**
 * The rows of the live's goods list: picture, name, price and sales.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        // The thumb is used as given, without NetUrlUtils.createPhotoUrl, unlike MemberAdapter's
        // avatars.
        ImageUtils.getPic(item.getThumb(), holder.getView(R.id.iv_goods), holder.itemView.getContext(), R.mipmap.ic_live_goods_img);
        holder.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, item.getShop_price())
                .setText(R.id.tv_goods_num, item.getSales());
    }
}
