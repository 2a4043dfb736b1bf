/*
 * Shows a full-screen transparent popup with totals from a live stream: orders, viewers and
 * duration, each appended to a localized label. The view is inflated and bound in the constructor,
 * so setContent works right after construction. The submit button closes the popup, and so does a
 * touch released above or below the llyt_pop panel.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.yundangbao.commoncore.utils.ScreenUtils;

/**
 * 直播获益弹窗
 */
public class LiveProfitPopup extends PopupWindow {
    private Activity mContext;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private View view;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;


    public LiveProfitPopup(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    public void setContent(String order, String watch, String time) {
        // Worked example: with order "12" the row reads the total_orders string followed directly
        // by 12, since no separator is added here.
        tvOrder.setText(mContext.getString(R.string.total_orders) + order);
        tvWatch.setText(mContext.getString(R.string.number_of_viewer) + watch);
        tvTime.setText(mContext.getString(R.string.cumulative_duration) + time);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_live_profit, null);

        ButterKnife.bind(this, view);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置弹出窗体的View
        this.setContentView(view);
        // Clipping is off and the height adds the status bar and navigation bar heights to the
        // screen height, so the transparent backdrop can reach past the usual screen bounds.
        this.setClippingEnabled(false);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.ConterDialog);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Only vertical position is tested: a release beside the panel but between its top
                // and bottom does not dismiss.
                int top = view.findViewById(R.id.llyt_pop).getTop();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();

                    }
                }
                // Returning true claims each touch that reaches the content view, which is what
                // lets it receive the ACTION_UP of the same gesture.
                return true;
            }
        });

    }


}
