/*
 * Shows a paged three-column grid of user entries loaded from the HOME_PAGE_LIST endpoint, with
 * pull-to-refresh and load-more. initView builds the grid and the refresh listeners; initData then
 * starts an automatic refresh that loads page 1. The mPage field is shared by the listeners and
 * the request callback: refresh sets it to 1, load-more raises it, and the callback uses it to
 * choose between replacing and appending.
 */
package com.selridor.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.LazyBaseFragments;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.ui.adapter.LiveHomePageAdapter;
import com.selridor.mall.ui.bean.UserInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class LiveHomePageFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.tv_live_num)
    TextView tvLiveNum;
    private LiveHomePageAdapter mLiveHomePageAdapter;
    private int[] img = {R.mipmap.ic_01, R.mipmap.ic_02, R.mipmap.ic_03, R.mipmap.ic_04, R.mipmap.ic_05, R.mipmap.ic_06, R.mipmap.ic_07, R.mipmap.ic_08, R.mipmap.ic_09};
    private int mPage = 1;

    /**
     * The type and user id go into the fragment arguments, which getToType and getUserId read back
     * for each request, so they survive the fragment being recreated.
     */
    public static LiveHomePageFragment newInstance(int toType, int userId) {
        LiveHomePageFragment fragment = new LiveHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", toType);
        bundle.putInt("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getToType() {
        return getArguments().getInt("type");
    }

    private int getUserId() {
        return getArguments().getInt("user_id");
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live_home_page, null);
    }

    @Override
    public void initView() {
        // The adapter must exist before any refresh listener can fire, because the response
        // handler writes into it.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rlvLayout.setLayoutManager(manager);
        mLiveHomePageAdapter = new LiveHomePageAdapter(mContext);
        rlvLayout.setAdapter(mLiveHomePageAdapter);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list.
                mPage = 1;
                getData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; after pages 1 and 2 are shown, the next load-more
                // asks for page 3.
                mPage++;
                getData();
            }
        });
    }


    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, so the first load takes the page-1 path.
        srfLayout.autoRefresh();
    }

    /**
     * Page 1 replaces the list, a later page is appended to it.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_PAGE_LIST).addParam("user_id", getUserId())
                .addParam("type", getToType()).addParam("page", mPage).get()
                .build().enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                List<UserInfoBean.InfoBean> list = new Gson().fromJson(data, UserInfoBean.class).getInfo();
                // mPage is read when the response arrives, not when the request was sent.
                if (mPage == 1) {
                    mLiveHomePageAdapter.refreshList(list);
                } else {
                    mLiveHomePageAdapter.appendToList(list);
                }
                // The empty view follows the adapter's total count after the update, so an empty
                // later page keeps it hidden when earlier pages had items.
                llytNoData.setVisibility(mLiveHomePageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Both indicators are finished because the callback does not know whether a
                // refresh or a load-more started the request.
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only stops the indicators; no message is shown.
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
            }
        });
    }
}
