// Stand-in for qssq666 giftmodule GiftAnimLayout: a column of gift bars, counted, hidden after their duration.
package cn.qssq666.giftmodule.periscope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.ui.StrokeTextView;

public class GiftAnimLayout extends LinearLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Bar> mBars = new ArrayList<>();
    private final List<Bar> mWaiting = new ArrayList<>();
    private GiftCallBack mCallBack;
    private OnGiftBarFaceClick mOnGiftBarFaceClick;
    private int mMaxShowCount = 3;
    private int mHideAnim;
    private int mShowDuration = 3000;
    private boolean mMustAnimHide;
    private boolean mThanQueueClearFirst;

    public GiftAnimLayout(Context context) {
        this(context, null);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapterAndCallBack(GiftCallBack callBack) {
        mCallBack = callBack;
    }

    public void setMaxShowCount(int maxShowCount) {
        mMaxShowCount = maxShowCount;
    }

    public void setHidenAnim(int animRes) {
        mHideAnim = animRes;
    }

    public void setShowDuration(int ms) {
        mShowDuration = ms;
    }

    /**
     * true: a bar leaves with the hide animation; false: it is removed at once.
     */
    public void setMustAnimHide(boolean mustAnimHide) {
        mMustAnimHide = mustAnimHide;
    }

    /**
     * true: with all bars shown, the oldest is dropped for the new gift; false: the new gift waits.
     */
    public void setThanQueueClearFirstAndNotAddQueue(boolean clearFirst) {
        mThanQueueClearFirst = clearFirst;
    }

    /**
     * Accepted; bars here don't overlap while animating.
     */
    public void setAllowAcrossAnimBug(boolean allow) {
    }

    /**
     * Accepted; each bar here is inflated anew.
     */
    public void setCacheVewCount(int count) {
    }

    /**
     * Accepted; a new bar here always starts from its gift's own count.
     */
    public void setThanMaxShowClearZero(boolean clearZero) {
    }

    public void setOnGiftBarFaceClick(OnGiftBarFaceClick onGiftBarFaceClick) {
        mOnGiftBarFaceClick = onGiftBarFaceClick;
    }

    /**
     * The same gift from the same user while its bar shows (or waits) adds to its count instead.
     */
    public void showNewGift(Context context, UserInfoI user, GiftModelI gift) {
        Bar shown = find(mBars, user, gift);
        if (shown != null) {
            mCallBack.onFindExistGiftAnim(shown.mGift);
            shown.mGift.setShowcount(shown.mGift.getShowcount() + gift.getShowcount());
            showCount(shown);
            mHandler.removeCallbacks(shown);
            mHandler.postDelayed(shown, mShowDuration);
            return;
        }
        Bar waiting = find(mWaiting, user, gift);
        if (waiting != null) {
            waiting.mGift.setShowcount(waiting.mGift.getShowcount() + gift.getShowcount());
            return;
        }
        Bar bar = new Bar(user, gift);
        if (mBars.size() < mMaxShowCount) {
            show(bar);
        } else if (mThanQueueClearFirst) {
            mHandler.removeCallbacks(mBars.get(0));
            remove(mBars.get(0));
            show(bar);
        } else {
            mWaiting.add(bar);
            mCallBack.onAddWaitUnique(gift);
        }
    }

    private Bar find(List<Bar> bars, UserInfoI user, GiftModelI gift) {
        for (Bar bar : bars) {
            if (!bar.mHiding && bar.mGift.getId() == gift.getId()
                    && TextUtils.equals(bar.mUser.getUserId(), user.getUserId())) {
                return bar;
            }
        }
        return null;
    }

    private void show(final Bar bar) {
        bar.mView = mCallBack.getGiftLayout(this);
        bar.mHolder = new GiftHolder(bar.mView);
        mCallBack.onBindPic(bar.mUser, bar.mGift, bar.mHolder);
        bar.mHolder.ivFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGiftBarFaceClick != null) {
                    mOnGiftBarFaceClick.onClick(bar.mUser);
                }
            }
        });
        addView(bar.mView);
        mBars.add(bar);
        mCallBack.onAddNewGift(bar.mGift);
        showCount(bar);
        mHandler.postDelayed(bar, mShowDuration);
    }

    private void showCount(Bar bar) {
        StrokeTextView count = bar.mHolder.tvCount;
        count.setText("x" + mCallBack.onRequestShowGiftCount(bar.mGift, count));
    }

    /**
     * First call: the duration is over, the bar starts hiding; second call: it is removed.
     */
    private void hide(Bar bar) {
        if (bar.mHiding || !mMustAnimHide || mHideAnim == 0) {
            remove(bar);
            return;
        }
        bar.mHiding = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), mHideAnim);
        animation.setFillAfter(true);
        bar.mView.startAnimation(animation);
        mHandler.postDelayed(bar, animation.computeDurationHint());
    }

    private void remove(Bar bar) {
        bar.mView.clearAnimation();
        removeView(bar.mView);
        mBars.remove(bar);
        mCallBack.onGiftAnimOver(bar.mGift);
        if (!mWaiting.isEmpty() && mBars.size() < mMaxShowCount) {
            show(mWaiting.remove(0));
        }
    }

    /**
     * One shown or waiting gift; runs as its own hide timer.
     */
    private class Bar implements Runnable {
        final UserInfoI mUser;
        final GiftModelI mGift;
        ViewGroup mView;
        GiftHolder mHolder;
        boolean mHiding;

        Bar(UserInfoI user, GiftModelI gift) {
            mUser = user;
            mGift = gift;
        }

        @Override
        public void run() {
            hide(this);
        }
    }

    /**
     * The views of one bar, found by the ids this library defines (iv_gift_bar_face, iv_gift_bar_gift,
     * tv_gift_bar_count) in the layout the callback gives.
     */
    public static class GiftHolder {
        public final View itemView;
        public final ImageView ivFace;
        public final ImageView ivGift;
        public final StrokeTextView tvCount;

        GiftHolder(View itemView) {
            this.itemView = itemView;
            ivFace = itemView.findViewById(id(itemView, "iv_gift_bar_face"));
            ivGift = itemView.findViewById(id(itemView, "iv_gift_bar_gift"));
            tvCount = itemView.findViewById(id(itemView, "tv_gift_bar_count"));
        }

        private static int id(View view, String name) {
            return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        }
    }

    public interface GiftCallBack {
        /**
         * A new bar view, not yet attached.
         */
        ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout);

        boolean onBindPic(UserInfoI user, GiftModelI item, GiftHolder giftHolder);

        void onAddNewGift(GiftModelI item);

        /**
         * All bars are shown; the gift waits for a free one.
         */
        void onAddWaitUnique(GiftModelI item);

        /**
         * The count the bar shows for the gift.
         */
        int onRequestShowGiftCount(GiftModelI item, StrokeTextView countView);

        /**
         * The gift's bar already shows; its count rises.
         */
        void onFindExistGiftAnim(GiftModelI animModel);

        /**
         * The bar has left.
         */
        void onGiftAnimOver(GiftModelI item);
    }

    public interface OnGiftBarFaceClick {
        void onClick(UserInfoI user);
    }
}
