/*
 * A bottom gift panel. It loads the gift list from the backend and splits it into four-column grid
 * pages in a ViewPager, with one dot per page. It reports either a send of the picked gift or a
 * recharge request carrying the last balance set. initPopWindow binds the views, wires the clicks,
 * builds the window and starts the request, and the pages appear when the answer arrives.
 * showPopWindow dims the activity window, and the dismiss listener restores it. A single pick is
 * shared across all pages through mSelectedGift.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.pop.adapter.GiftAdapter;
import com.selridor.mall.pop.adapter.ViewPagerAdapter;
import com.selridor.mall.pop.bean.GiftBean;
import com.yundangbao.commoncore.utils.DensityUtil;
import com.yundangbao.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The gift panel: the gifts in pages of a grid with a dot per page, the balance, send and recharge.
 * One shared popup per process, like GoodsPopup.
 */
public class GiftPopup {
    /**
     * Gifts on one page: two rows of four.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Built once and rebuilt only after onDestory clears it. getInstance ignores the activity
     * passed whenever an instance already exists.
     */
    private static GiftPopup mInstance;
    private Activity mContext;
    private PopupWindow mPopupWindow;
    @BindView(R.id.vp_live_gift)
    ViewPager vpLiveGift;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.tv_live_balance)
    TextView tvLiveBalance;
    @BindView(R.id.tv_live_pay)
    TextView tvLivePay;
    @BindView(R.id.tv_live_gift_send)
    TextView tvLiveGiftSend;
    @BindView(R.id.rllt_bottom)
    RelativeLayout rlltBottom;
    /**
     * One adapter per page, kept so a tap on one page can refresh the highlight on every other
     * page.
     */
    private List<GiftAdapter> mGiftAdapters = new ArrayList<>();
    /**
     * The gift tapped last; it is the bean whose selected flag is true.
     */
    private GiftBean.DataBean mSelectedGift;
    /**
     * The balance last given to setMoney, passed unchanged to onGiftPay.
     */
    private String mMoney;
    private OnGiftListener mOnGiftListener;

    public void setOnGiftListener(OnGiftListener onGiftListener) {
        mOnGiftListener = onGiftListener;
    }

    public GiftPopup(Activity mContext) {
        this.mContext = mContext;
    }

    public static synchronized GiftPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new GiftPopup(context);
        }
        return mInstance;
    }

    /**
     * Builds the window and loads the gifts; run it before setMoney and showPopWindow.
     */
    public void initPopWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_live_gift, null);
        // Fills the @BindView fields from the inflated layout; they are null until this call.
        ButterKnife.bind(this, view);
        vpLiveGift.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        tvLiveGiftSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a gift is picked.
                if (mSelectedGift != null && mOnGiftListener != null) {
                    mOnGiftListener.onGiftSend(mSelectedGift);
                }
            }
        });
        tvLivePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes before the listener runs, so the dismiss listener has already
                // restored the window's alpha.
                mPopupWindow.dismiss();
                if (mOnGiftListener != null) {
                    mOnGiftListener.onGiftPay(mMoney);
                }
            }
        });
        // Built without the focusable argument, so focus is turned on separately on the next line.
        mPopupWindow = new PopupWindow(view
                , RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Puts back the full alpha that showPopWindow lowered, however the window was closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        // The request is asynchronous, so the panel can be shown with an empty pager before the
        // gifts arrive.
        getGiftData();
    }

    private void getGiftData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GIFT_LIST)
                .get().build().enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String bodyStr, String msg) {
                // Errors and failures do nothing, and an answer that does not parse or has no data
                // leaves the pager as it was.
                GiftBean giftBean = JSONUtils.jsonString2Bean(bodyStr, GiftBean.class);
                if (giftBean != null && giftBean.getData() != null) {
                    showGifts(giftBean.getData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * One grid page per PAGE_SIZE gifts, and a dot for each page.
     */
    private void showGifts(List<GiftBean.DataBean> gifts) {
        // For 19 gifts the pages start at 0, 8 and 16 and hold 8, 8 and 3 gifts, which gives three
        // pages and three dots. An empty list gives no page and no dot.
        List<View> pages = new ArrayList<>();
        llDot.removeAllViews();
        // The dot is 6 dp converted to pixels. Half that size as margin on each side leaves one
        // dot width between neighbours.
        int dotSize = DensityUtil.dip2px(mContext, 6);
        for (int from = 0; from < gifts.size(); from += PAGE_SIZE) {
            RecyclerView page = new RecyclerView(mContext);
            // PAGE_SIZE / 2 is 4 columns, so a full page of 8 fills two rows.
            page.setLayoutManager(new GridLayoutManager(mContext, PAGE_SIZE / 2));
            GiftAdapter giftAdapter = new GiftAdapter(mContext);
            // Each page gets the same DataBean objects that the tap handler flips, so a selection
            // shows on whichever page holds the gift.
            giftAdapter.refreshList(gifts.subList(from, Math.min(from + PAGE_SIZE, gifts.size())));
            giftAdapter.setOnItemClickListener(mOnItemClickListener);
            page.setAdapter(giftAdapter);
            mGiftAdapters.add(giftAdapter);
            pages.add(page);

            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            dot.setBackgroundResource(R.drawable.selector_gift_dot);
            llDot.addView(dot, lp);
        }
        vpLiveGift.setAdapter(new ViewPagerAdapter(pages, mContext));
        // Marks the dot for the page now shown, since onPageSelected fires only on a later page
        // change.
        showDot(vpLiveGift.getCurrentItem());
    }

    /**
     * The selected state drives selector_gift_dot; a position at or beyond the dot count leaves
     * every dot unselected.
     */
    private void showDot(int position) {
        for (int i = 0; i < llDot.getChildCount(); i++) {
            llDot.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * A tap selects that gift and unselects the one before, on whatever page it was.
     */
    private AFinalRecyclerViewAdapter.OnItemClickListener<GiftBean.DataBean> mOnItemClickListener = new AFinalRecyclerViewAdapter.OnItemClickListener<GiftBean.DataBean>() {
        @Override
        public void onItemClick(View view, int position, GiftBean.DataBean item) {
            // The previous pick is cleared first, so at most one gift is marked at a time.
            if (mSelectedGift != null) {
                mSelectedGift.setSelected(false);
            }
            item.setSelected(true);
            mSelectedGift = item;
            // Every page's adapter is refreshed, because the previous pick may sit on a different
            // page from the new one.
            for (GiftAdapter giftAdapter : mGiftAdapters) {
                giftAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemLongClick(View view, int position, GiftBean.DataBean item) {

        }
    };

    public void setMoney(String money) {
        mMoney = money;
        // The balance text comes from the live_balance string resource, with money as its format
        // argument.
        tvLiveBalance.setText(mContext.getString(R.string.live_balance, money));
    }

    public void showPopWindow(View view) {
        if (mPopupWindow == null) {
            return;
        }
        // Lowers the activity window to 70 percent alpha while the panel is up; the dismiss
        // listener sets it back to 1.
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        // The animation style is set before showAtLocation so it applies to this showing.
        mPopupWindow.setAnimationStyle(R.style.BottomDialog);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onDestory() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // After this, showPopWindow returns without showing, and the next getInstance builds a new
        // panel.
        mPopupWindow = null;
        mInstance = null;
    }

    public interface OnGiftListener {
        void onGiftSend(GiftBean.DataBean giftEntity);

        void onGiftPay(String money);
    }
}
