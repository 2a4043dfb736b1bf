// Stand-in for SmartRefreshLayout 1.x (not served): wraps one scrolling child; pulling down at its top
// refreshes, pulling up at its end loads more, each once until its finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * This stub never intercepts, so the content never moves and no header or footer shows. A
     * refresh or load-more fires as soon as a drag passes the touch slop, where the library waits
     * for the pull to pass its trigger distance.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child != null && !mRefreshing && !mLoading) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && !child.canScrollVertically(-1)) {
                refresh();
            } else if (dy < -mTouchSlop && !child.canScrollVertically(1) && mLoadMoreListener != null) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(this);
            }
        }
        return false;
    }

    private void refresh() {
        if (mRefreshListener != null) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        }
    }
}
