/*
 * Offers a shared bottom popup for choosing between two payment methods and reports the choice to
 * a listener as 1 or 2. initPopWindow must run before showPopWindow, because showPopWindow uses
 * mPopupWindow without a null check. Choosing a row closes the popup first, swaps the two check
 * icons so only the picked one looks selected, then notifies the listener if one is set. Showing
 * dims the host window to 0.7 alpha, and dismissal restores it to 1.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;

public class PayMoneyPopup {
    private static PayMoneyPopup mInstance;
    private Activity mContext;
    private PopupWindow mPopupWindow;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pay_select_zfb)
    ImageView ivPaySelectZfb;
    @BindView(R.id.rllt_zfb)
    RelativeLayout rlltZfb;
    @BindView(R.id.iv_pay_select_wx)
    ImageView ivPaySelectWx;
    @BindView(R.id.rllt_wx)
    RelativeLayout rlltWx;
    private int mType = 1;
    private OnPayMoneyListener mOnPayMoneyListener;

    public void setOnPayMoneyListener(OnPayMoneyListener onPayMoneyListener) {
        mOnPayMoneyListener = onPayMoneyListener;
    }

    public PayMoneyPopup(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Only the Activity from the first call is kept; later calls reuse that instance until
     * onDestory clears mInstance.
     */
    public static synchronized PayMoneyPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new PayMoneyPopup(context);
        }
        return mInstance;
    }

    public void initPopWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_pay_money, null);
        // Binding has to come before the listener setup, since every listener below is attached to
        // a bound field.
        ButterKnife.bind(this, view);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        rlltZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon change stays on the cached views, so the next showPopWindow shows the
                // last choice already marked, as long as initPopWindow is not called again.
                mPopupWindow.dismiss();
                ivPaySelectZfb.setImageResource(R.mipmap.ic_pay_select_1);
                ivPaySelectWx.setImageResource(R.mipmap.ic_pay_no_select);
                if (mOnPayMoneyListener != null) {
                    mOnPayMoneyListener.onPayTypeClick(1);
                }
            }
        });
        rlltWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ivPaySelectZfb.setImageResource(R.mipmap.ic_pay_no_select);
                ivPaySelectWx.setImageResource(R.mipmap.ic_pay_select_1);
                if (mOnPayMoneyListener != null) {
                    mOnPayMoneyListener.onPayTypeClick(2);
                }
            }
        });
        mPopupWindow = new PopupWindow(view
                , RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    public void showPopWindow(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;//设置阴影透明度
        window.setAttributes(lp);
        mPopupWindow.setAnimationStyle(R.style.BottomDialog);
        // Both the dim and the show act on the Activity given to the first getInstance call.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onDestory() {
        // Only the shared slot is cleared, so the next getInstance creates a new popup; a popup
        // that is still showing is left as it is.
        mInstance = null;
    }

    public interface OnPayMoneyListener {
        /**
         * 支付方式
         *
         * @param type 1:支付宝    2:微信
         */
        void onPayTypeClick(int type);
    }
}
