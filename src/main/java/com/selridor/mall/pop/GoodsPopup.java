/*
 * Keeps one shared popup, handed out by getInstance, that lists a live stream's goods fetched from
 * the server and, on a tap, reports the chosen item to the JavaScript side before closing the
 * Activity. Calls need an order: getInstance, then initPopWindow to inflate and bind the views,
 * then getLiveGoodsData and showPopWindow. showPopWindow does nothing before initPopWindow has
 * run. While the popup shows, the host window is dimmed to 0.7 alpha, and the dismiss listener
 * sets it back to 1. onDestory dismisses the popup and clears the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.PGPlugintest;
import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.pop.adapter.GoodsAdapter;
import com.selridor.mall.pop.bean.GoodsBean;
import com.yundangbao.commoncore.utils.JSONUtils;

import io.dcloud.common.util.JSUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;

public class GoodsPopup {
    private static GoodsPopup mInstance;
    private Activity mContext;
    private PopupWindow mPopupWindow;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private GoodsAdapter mGoodsAdapter;
    private String mUserId;
    private String mStream;

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public void setmStream(String mStream) {
        this.mStream = mStream;
    }

    public GoodsPopup(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Only the Activity from the first call is kept; later calls with another Activity get the
     * same object until onDestory resets mInstance.
     */
    public static synchronized GoodsPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new GoodsPopup(context);
        }
        return mInstance;
    }

    public void initPopWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_live_goods, null);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvLayout.setLayoutManager(layoutManager);
        mGoodsAdapter = new GoodsAdapter(mContext);
        rlvLayout.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<GoodsBean.DataBean>() {
            @Override
            public void onItemClick(View view, int position, GoodsBean.DataBean goodsBean) {
                // The array sent is, in order: 2, the goods id, mUserId, mStream, 2, with the two
                // strings being whatever the setters last stored.
                JSONArray list = new JSONArray();
                list.put(2);
                list.put(goodsBean.getLives_goods_id());
                list.put(mUserId);
                list.put(mStream);
                list.put(2);
                JSUtil.execCallback(PGPlugintest.mWebview, PGPlugintest.mCallBackID, list, JSUtil.OK, false);
                try {
                    // Pauses the tap handler for 500 ms between sending the callback and finishing
                    // the Activity.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mContext.finish();
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsBean.DataBean goodsBean) {

            }
        });
        // Full width with height wrapping the list; focusable and outside-touchable let the popup
        // take key input and react to touches outside it.
        mPopupWindow = new PopupWindow(view
                , RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that showPopWindow lowered to 0.7.
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Requires initPopWindow to have run first, since the callbacks use llytNoData and
     * mGoodsAdapter, which are set only there.
     */
    public void getLiveGoodsData(String stream) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_GOODS_LIST)
                .addParam("stream",stream)
                .form()
                .get().build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String bodyStr, String msg) {
                GoodsBean goodsBean = JSONUtils.jsonString2Bean(bodyStr, GoodsBean.class);
                // Only a body that fails to parse shows the empty view; a parsed bean with an
                // empty data list hides it and shows an empty list.
                if (goodsBean != null) {
                    llytNoData.setVisibility(View.GONE);
                    mGoodsAdapter.refreshList(goodsBean.getData());
                } else {
                    llytNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Server errors and network failures both fall back to the empty-state view,
                // leaving any earlier list contents in the adapter.
                llytNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                llytNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showPopWindow(View view) {
        // mPopupWindow is null until initPopWindow runs and again after onDestory.
        if (mPopupWindow == null) {
            return;
        }
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;//设置阴影透明度
        window.setAttributes(lp);
        mPopupWindow.setAnimationStyle(R.style.BottomDialog);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onDestory() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        // With mInstance cleared, the next getInstance call creates a new popup tied to the
        // Activity it is given.
        mInstance = null;
    }
}
