/*
 * Binds each MemberBean to an item_member row, with the nickname in tv_name and the avatar loaded
 * into iv_avatar.
 */
package com.selridor.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.bean.MemberBean;
import com.yundangbao.commoncore.utils.ImageUtils;

/**
 * A row a member: avatar and name.
 */
public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public MemberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), holder.getView(R.id.iv_avatar), getContext(), R.mipmap.ic_header);
    }
}
