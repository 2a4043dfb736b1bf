/*
 * Shows a paged list of members for one stream, loaded from the server into a RecyclerView inside
 * a pull-to-refresh layout. Callers open it through start, which stores type, anchor id and stream
 * in the intent. initData sets the title from the type, wires the adapter and refresh listeners,
 * then calls autoRefresh to fire the first load. Each refresh or load-more ends in getData, whose
 * callback replaces or appends the adapter's rows and updates the page counter that the next
 * load-more builds on.
 */
package com.selridor.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selridor.mall.R;
import com.selridor.mall.adapter.Member2Adapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.bean.Page2Bean;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

public class MemberListActivity2 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page that returned rows, where 0 means none yet; load-more asks for page + 1, and only
     * getData's success callback writes it.
     */
    private int page = 0;

    Member2Adapter memberAdapter;

    /**
     * Passed to getData as option so the callback knows whether to replace the rows (refresh) or
     * append them (load more).
     */
    public static final int OPTION_REFRESH = 1;
    public static final int OPTION_LOADING_MORE = 2;

    /**
     * The getters below read these extras back by the same keys, and a missing type reads as -1.
     */
    public static void start(Context context, int type, String anchorId, String stream) {
        Intent intent = new Intent(context, MemberListActivity2.class);
        intent.putExtra("type", type);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("stream", stream);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ViewGroup.LayoutParams layoutParams = tvBar.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight();
        tvBar.setLayoutParams(layoutParams);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Types 1, 2 and 3 pick the title; any other value, including the -1 default, leaves the
        // layout's own title text.
        int type = getType();
        switch (type) {
            case 1:
                tvTitle.setText(R.string.audience_size);
                break;
            case 2:
                tvTitle.setText(R.string.number_fans);
                break;
            case 3:
                tvTitle.setText(R.string.number_likes);
        }
        // Listeners must be installed before autoRefresh, because autoRefresh fires onRefresh,
        // which issues the first getData(1, OPTION_REFRESH).
        initRV();
        initRefreshLayout();
        refreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1, OPTION_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 1 loaded this requests page 2.
                getData(page + 1, OPTION_LOADING_MORE);
            }
        });
    }

    private void initRV() {
        memberAdapter = new Member2Adapter();
        rvMember.setLayoutManager(new LinearLayoutManager(mContext));
        rvMember.setAdapter(memberAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    /**
     * The parameter page shadows the field, so the callback writes the field through
     * MemberListActivity2.this; each request asks for 20 rows of the intent's stream.
     */
    private void getData(int page, int option) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MSG_LIST2)
                .addParam("stream", getStream())
                .addParam("page", page)
                .addParam("num", 20)
                .get()
                .build()
                .enqueueNoDialog(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String msg, String data, String more) {
                        Page2Bean page2Bean = new Gson().fromJson(data, Page2Bean.class);
                        switch (option) {
                            case OPTION_REFRESH:
                                // A refresh replaces all rows and resets the counter to 1 if the
                                // first page had rows, or to 0 if it was empty, so the next
                                // load-more asks for page 1 again.
                                memberAdapter.setNewInstance(page2Bean.getLists());
                                if (page2Bean.getNums() > 0) {
                                    MemberListActivity2.this.page = 1;
                                } else {
                                    MemberListActivity2.this.page = 0;
                                }
                                refreshLayout.finishRefresh();
                                break;
                            case OPTION_LOADING_MORE:
                                memberAdapter.addData(page2Bean.getLists());
                                memberAdapter.notifyDataSetChanged();
                                // The counter moves only when rows came back, so after an empty
                                // page 3 it stays at 2 and the next load-more asks for page 3
                                // again.
                                if (page2Bean.getNums() > 0) {
                                    MemberListActivity2.this.page++;
                                }
                                refreshLayout.finishLoadMore();
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Either a refresh or a load-more may be running, so both indicators are
                        // stopped.
                        toast(msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast(getString(R.string.error_again));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private String getAnchorId() {
        return getIntent().getStringExtra("anchorId");
    }

    private String getStream() {
        return getIntent().getStringExtra("stream");
    }

    private int getType() {
        return getIntent().getIntExtra("type", -1);
    }
}
