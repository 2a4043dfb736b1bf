/*
 * A plain holder over one row view, the holder type of every AFinalRecyclerViewAdapter.
 */
package com.selridor.mall.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
