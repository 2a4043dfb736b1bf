/*
 * Keeps the rows in m_List and leaves making and filling holders to subclasses through the two
 * abstract hooks, which RecyclerView reaches via onCreateViewHolder and onBindViewHolder. Changes
 * to the list through clear, appendToList or refreshList each redraw the whole list with
 * notifyDataSetChanged.
 */
package com.selridor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items all have view type 1; subclasses make and fill the holders.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Both context fields hold the same context given to the constructor.
     */
    protected Context m_Activity;
    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected List<T> m_List = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Context context) {
        m_Activity = context;
        m_Context = context;
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // One type for every row, so all rows share one pool of holders and
        // onCreateCustomerViewHolder always gets viewType 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    public T getItem(int position) {
        // A position outside 0 to getItemCount() - 1 throws IndexOutOfBoundsException.
        return m_List.get(position);
    }

    public void clear() {
        m_List.clear();
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        // Rows are added after those already shown; a null list throws NullPointerException.
        m_List.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshList(List<T> list) {
        m_List.clear();
        // Clearing first and then appending gives a single redraw that shows only the new rows.
        appendToList(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Only stored here; this class never calls it, so subclasses must call it from their
        // holders.
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
