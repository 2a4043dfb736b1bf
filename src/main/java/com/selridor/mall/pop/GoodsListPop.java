/*
 * Shows a bottom-anchored popup, full screen width and 60% of screen height, listing goods in a
 * vertical list with white 12dp gaps between rows. A caller fills the list through showGoodsInfo.
 * Tapping a row, unless mType is 1, sends that row's goods id as text to the JavaScript callback
 * held in PGPlugintest, then closes the popup and finishes the hosting Activity. The content view
 * exists once the super constructor returns, so initView can look up rv_goods straight after it.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.selridor.mall.PGPlugintest;
import com.selridor.mall.R;
import com.selridor.mall.adapter.GoodsAdapter;
import com.selridor.mall.bean.GoodsBean;
import com.yundangbao.commoncore.utils.DensityUtil;
import com.yundangbao.commoncore.utils.ScreenUtils;
import com.yundangbao.commoncore.utils.ToastUtils;

import io.dcloud.common.util.JSUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GoodsListPop extends BasePopupWindow {


    RecyclerView rvGoods;
    GoodsAdapter goodsAdapter;
    onPopClickListener listener;
    private Context context;
    private int mType = 0;//1: item clicks are ignored

    public void setListener(onPopClickListener listener) {
        this.listener = listener;
    }

    /**
     * The content view is built in the super constructor, so rvGoods is found before initView
     * runs.
     */
    public GoodsListPop(Context context) {
        super(context);
        this.context = context;
        initView();
        setPopupGravity(Gravity.BOTTOM);
        setWidth(ScreenUtils.getScreenWidth(context));
        // Worked example: on a screen 2000 px tall, 2000 * 0.6 = 1200.0, which the cast turns into
        // 1200 px.
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.6));
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    private void initView() {
        rvGoods = findViewById(R.id.rv_goods);
        goodsAdapter = new GoodsAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the value 1 blocks taps; the default 0 and any other value let them
                // through.
                if (mType == 1) {
                    return;
                }
                Log.e("szy", "onItemClick");
                GoodsBean item = (GoodsBean) adapter.getItem(position);
                // A null item only raises a toast, so no callback is sent and both the popup and
                // the page stay open.
                if (item == null) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.shop_error));
                    return;
                }
                Log.e("szy", "Goods_id()=" + item.getGoods_id());
                // String concatenation turns the goods id into text before it is handed to the
                // JavaScript side.
                JSUtil.execCallback(PGPlugintest.mWebview, PGPlugintest.mCallBackID, item.getGoods_id() + "", JSUtil.OK, true);
                dismiss();
                ((Activity) context).finish();
            }
        });
        new DividerBuilder(getContext())
                .showFirstDivider() //显示第一条分割线，也就是头部分割线
                .showLastDivider()  //显示最后一条分割线，也就是底部分割线
                .color(Color.parseColor("#ffffff")) //分割线颜色
                .size(DensityUtil.dip2px(getContext(), 12)) //分割线大小
                .build()
                .addTo(rvGoods);
    }


    public void showGoodsInfo(List<GoodsBean> list) {
        // Replaces the adapter's whole data set rather than appending to it.
        goodsAdapter.setNewInstance(list);
    }

    @Override
    public View onCreateContentView() {
        // The inflated pop_goods_list layout must contain rv_goods, or initView's lookup yields no
        // list.
        return createPopupById(R.layout.pop_goods_list);
    }


    public interface onPopClickListener {
        void onItemCkick(GoodsBean goodsBean);
    }
}
