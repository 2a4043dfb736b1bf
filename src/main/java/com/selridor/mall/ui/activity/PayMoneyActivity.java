/*
 * The recharge screen. It shows the balance passed in the "money" extra, loads the purchasable
 * options into a three-column grid and lets the user select one. On pay it opens PayMoneyPopup to
 * pick a payment type. The popup calls back onPayTypeClick, which posts the selected option's id
 * and the type and finishes the screen on success. The shared popup is set up in initData and torn
 * down in onDestroy.
 */
package com.selridor.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.pop.PayMoneyPopup;
import com.selridor.mall.ui.adapter.PayMoneyAdapter;
import com.selridor.mall.ui.bean.PayMoneyBean;
import com.yundangbao.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Recharge: the balance (extra "money"), the options to buy, and pay for the selected one by the type
 * picked in PayMoneyPopup.
 */
public class PayMoneyActivity extends BaseActivity implements PayMoneyPopup.OnPayMoneyListener {

    private PayMoneyAdapter mPayMoneyAdapter;
    /**
     * Null until the first tap and never set back to null afterwards; pay does nothing while it is
     * null.
     */
    private PayMoneyBean mSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvBalance = findViewById(R.id.tv_balance);
        // The balance comes only from the intent extra and is not reloaded here.
        tvBalance.setText(getString(R.string.live_balance, getIntent().getStringExtra("money")));

        RecyclerView rvPayMoney = findViewById(R.id.rv_pay_money);
        rvPayMoney.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPayMoneyAdapter = new PayMoneyAdapter(mContext);
        rvPayMoney.setAdapter(mPayMoneyAdapter);
        mPayMoneyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<PayMoneyBean>() {
            @Override
            public void onItemClick(View view, int position, PayMoneyBean item) {
                // The previous choice is unmarked first, so only one option shows as selected.
                if (mSelected != null) {
                    mSelected.setSelect(false);
                }
                item.setSelect(true);
                mSelected = item;
                mPayMoneyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, PayMoneyBean item) {

            }
        });

        // The popup is initialised and given this listener before any pay tap can show it.
        PayMoneyPopup.getInstance(mContext).initPopWindow();
        PayMoneyPopup.getInstance(mContext).setOnPayMoneyListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay type is asked only once an option is picked.
                if (mSelected != null) {
                    PayMoneyPopup.getInstance(mContext).showPopWindow(v);
                }
            }
        });
        // Until this answers, the grid is empty and pay does nothing, because nothing can be
        // selected yet.
        getPayMoneyList();
    }

    private void getPayMoneyList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY_LIST).get()
                .build().enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // The options are read from the answer's data node; a null parse result leaves the
                // grid empty.
                List<PayMoneyBean> list = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "data"), PayMoneyBean.class);
                if (list != null) {
                    mPayMoneyAdapter.refreshList(list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(getString(R.string.error_again));
            }
        });
    }

    /**
     * Pays for the selected option; the billing answers whether it was paid.
     *
     * @param type 1:支付宝    2:微信
     */
    @Override
    public void onPayTypeClick(int type) {
        // mSelected is non-null here, because the popup is shown only after an option has been
        // selected.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY).addParam("id", mSelected.getId())
                .addParam("type", type).post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                // On success the backend's message is shown and the screen closes.
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(getString(R.string.error_again));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared popup and clears its instance, so the next screen gets a fresh one.
        PayMoneyPopup.getInstance(mContext).onDestory();
    }
}
