/*
 * Paged list of people linked to a live stream, titled as audience, fans or likes according to the
 * "type" extra. The list is filled from NetUrlUtils.MSG_LIST, sending the stream, type and anchor
 * id as parameters. Pull-to-refresh loads page 1 and replaces the list. Load-more asks for page +
 * 1 and appends. The page field remembers the last page loaded, and both gestures share one
 * callback that ends the refresh or load-more animation.
 */
package com.selridor.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selridor.mall.R;
import com.selridor.mall.adapter.MemberAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.bean.PageBean;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 人物列表
 */
public class MemberListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    MemberAdapter memberAdapter;


    /**
     * Last page loaded: 0 before any data or after an empty refresh. Load-more always asks for
     * page + 1.
     */
    private int page = 0;

    public static final int OPTION_REFRESH = 1;
    public static final int OPTION_LOADING_MORE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }


    @Override
    protected void initData() {
        ViewGroup.LayoutParams layoutParams = tvBar.getLayoutParams();
        // Gives the spacer view the status bar's height, pushing the title row below it.
        layoutParams.height = DensityUtils.getStatusBarHeight();
        tvBar.setLayoutParams(layoutParams);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any other type, including the -1 default when the extra is absent, leaves the layout's
        // title in place.
        switch (getType()) {
            case 1:
                tvTitle.setText(R.string.audience_size);
                break;
            case 2:
                tvTitle.setText(R.string.number_fans);
                break;
            case 3:
                tvTitle.setText(R.string.number_likes);
                break;
        }

        initRV();
        initRefreshLayout();
        // Starts the refresh animation and fires the refresh listener, so the first page loads as
        // the screen opens.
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
                // Example: after a refresh with results, page is 1, so this asks for page 2.
                getData(page + 1, OPTION_LOADING_MORE);
            }
        });
    }

    private void initRV() {
        memberAdapter = new MemberAdapter();

        rvMember.setLayoutManager(new LinearLayoutManager(mContext));
        rvMember.setAdapter(memberAdapter);
    }

    /**
     * requestPage is the page to request; option decides whether the result replaces the list or is
     * appended to it.
     */
    private void getData(int requestPage, final int option) {


        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MSG_LIST).addParam("stream", getStream())
                .addParam("type", getType()).addParam("author_id", getAnchorId()).addParam("page", requestPage).get()
                .build().enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                Log.i("MemberList", data);
                // Parsed into PageBean, whose getData list fills the adapter and whose total
                // decides how page moves.
                PageBean pageBean = new Gson().fromJson(data, PageBean.class);

                switch (option) {
                    case OPTION_REFRESH:
                        memberAdapter.setNewInstance(pageBean.getData());
                        if (pageBean.getTotal() > 0) {
                            // A refresh with total > 0 means page 1 is loaded. With a total of 0
                            // it goes back to 0, so the next load-more asks for page 1 again.
                            page = 1;
                        } else {
                            page = 0;
                        }
                        refreshLayout.finishRefresh();
                        break;
                    case OPTION_LOADING_MORE:
                        // Adds the new rows after the existing ones.
                        memberAdapter.addData(pageBean.getData());
                        memberAdapter.notifyDataSetChanged();
                        if (pageBean.getTotal() > 0) {
                            // Advances only when the response reports results. With total 0, page
                            // stays where it is, so the next load-more asks for the same page
                            // again.
                            page++;
                        }
                        refreshLayout.finishLoadMore();
                        break;
                }

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                // Both animations are stopped because this callback does not know which gesture
                // started the request.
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

    /**
     * The liveId argument travels as the "stream" extra, which getData sends as the stream
     * parameter.
     */
    public static void start(Context context, int type, String anchorId, String liveId) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("stream", liveId);
        context.startActivity(intent);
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
