/*
 * Supplies views and callbacks for the gift animation layout when gifts arrive in a watched live
 * room. The layout asks it for a gift bar view, then has it fill in the sender's face, the gift
 * image and a "sent" label. It reads how many to show from the model's showcount and resets that
 * count when an animation ends. The add and find callbacks only log. Items must be GiftDemoModel
 * instances for the count callbacks, since both cast to that type.
 */
package com.selridor.mall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import cn.qssq666.giftmodule.ui.StrokeTextView;

import com.selridor.mall.R;
import com.yundangbao.commoncore.utils.ImageUtils;

public class LookLiveGiftBarAdapter implements GiftAnimLayout.GiftCallBack {
    private static final String TAG = "GiftBarAdapter";
    private Context mContext;

    public LookLiveGiftBarAdapter(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout) {

        // The bar is inflated against the animation layout for its layout params but not attached,
        // leaving placement to GiftAnimLayout.
        return (ViewGroup) LayoutInflater.from(giftAnimLayout.getContext()).inflate(R.layout.layout_live_gift_bar_prescro, giftAnimLayout, false);
    }

    @Override
    public boolean onBindPic(UserInfoI userInfoI, GiftModelI item, GiftAnimLayout.GiftHolder giftHolder) {

        // Face and gift image load through ImageUtils with separate defaults: an avatar for the
        // sender and a generic picture for the gift.
        ImageUtils.getPic(userInfoI.getFace(), giftHolder.ivFace, mContext, R.mipmap.icon_default_avatar);

        ImageUtils.getPic(item.getGiftImage(), giftHolder.ivGift, mContext, R.mipmap.ic_default_pic);

        TextView tvGiftName = giftHolder.itemView.findViewById(R.id.tv_gift_name);

        // The label is the localized "sent" prefix followed by the gift title.
        tvGiftName.setText(mContext.getString(R.string.send_yes) + item.getTitle());
        return true;
    }

    @Override
    public void onAddNewGift(GiftModelI item) {
        Log.e(TAG, "onAddNewGift:" + item);
    }

    @Override
    public void onAddWaitUnique(GiftModelI item) {
        Log.e(TAG, "onAddWaitUnique:" + item);
    }

    @Override
    public int onRequestShowGiftCount(GiftModelI item, StrokeTextView strokeTextView) {
        // The cast throws ClassCastException for any GiftModelI that is not a GiftDemoModel.
        int showcount = ((GiftDemoModel) item).getShowcount();
        Log.e(TAG, "onRequestShowGiftCount :showCount:" + showcount);

        return showcount;
    }


    @Override
    public void onFindExistGiftAnim(GiftModelI animModel) {

        Log.e(TAG, "onFindExistGiftAnim:" + animModel);
    }

    /**
     * When an animation ends, the model's showcount is set back to 3, so the next
     * onRequestShowGiftCount for this item returns 3.
     */
    @Override
    public void onGiftAnimOver(final GiftModelI item) {
        ((GiftDemoModel) item).setShowcount(3);
        Log.e(TAG, "onGiftAnimOver:" + item);


    }


}
