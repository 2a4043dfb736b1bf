/*
 * Shows a list of personal information entries as rows with one text label each. The base adapter
 * inflates a row and builds a ViewHolder that binds the label, then show(position) writes the
 * entry's name into it; no click handling is set up here.
 */
package com.selridor.mall.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.adapter.BaseRecyclerViewHolder;
import com.selridor.mall.pop.bean.PersonalInformationBean;
import com.yundangbao.commoncore.utils.StringUtils;

public class PersonalInformationAdapter extends AFinalRecyclerViewAdapter<PersonalInformationBean> {
    public PersonalInformationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false lets the RecyclerView attach the row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_personal_information, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int i) {
        ((ViewHolder) holder).show(i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(final int position) {
            final PersonalInformationBean item = getItem(position);

            // The empty case clears the label so a reused row does not keep an earlier name.
            if (!StringUtils.isEmpty(item.getName())) {
                tvLabel.setText("" + item.getName());
            } else {
                tvLabel.setText("");
            }

        }
    }
}
