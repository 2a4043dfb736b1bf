/*
 * Shows a list of PayMoneyBean entries in a RecyclerView, one item_pay_money row per entry. The
 * base adapter gets holders from onCreateCustomerViewHolder and fills them through
 * onBindCustomerViewHolder, which passes the position to the holder's show method. show reads the
 * entry from the enclosing adapter, writes its money with a ¥ prefix and its gold as text, picks
 * one of two backgrounds from the select flag, and forwards a row click to the adapter's item
 * click listener when one is set.
 */
package com.selridor.mall.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.adapter.BaseRecyclerViewHolder;
import com.selridor.mall.ui.bean.PayMoneyBean;
import com.yundangbao.commoncore.utils.StringUtils;

public class PayMoneyAdapter extends AFinalRecyclerViewAdapter<PayMoneyBean> {

    public PayMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_pay_money, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on the holder having been made by onCreateCustomerViewHolder above.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.show(position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rllt_bg)
        RelativeLayout rlltBg;
        public ViewHolder(View itemView) {
            super(itemView);
            // Filling the three bound fields in the constructor means show can use them on every
            // bind that follows.
            ButterKnife.bind(this, itemView);
        }


        public void show(final int position) {
            final PayMoneyBean item = PayMoneyAdapter.this.getItem(position);

            if (!StringUtils.isEmpty(item.getMoney())) {
                // For money "10" the row shows "¥10"; when the value is empty the text is set to
                // "" so a reused row does not keep an earlier entry's amount.
                tvMoney.setText("¥" + item.getMoney());
            } else {
                tvMoney.setText("");
            }
            if (!StringUtils.isEmpty(item.getGold())) {
                tvTop.setText("" + item.getGold());
            } else {
                tvTop.setText("");
            }
            if (item.isSelect()) {
                rlltBg.setBackgroundResource(R.mipmap.ic_pay_select);
            } else {
                rlltBg.setBackgroundResource(R.drawable.shape_4_f6f6f6);
            }

            // A new listener is set on every bind, capturing this bind's position and item, so a
            // reused row never reports an older entry.
            itemView.setOnClickListener(new View.OnClickListener() {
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
