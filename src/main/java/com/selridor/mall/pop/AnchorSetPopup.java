/*
 * Shows a bottom sheet for one chat user with mute, kick and cancel, and reports the choice
 * together with the id and name it was set up with. A caller gets the activity's instance, runs
 * initPopWindow once, sets the user id and name, then calls showPopWindow. The name is read when
 * the sheet is shown and the id and name again when a choice is tapped, so the setters must run
 * before showing. onDestory dismisses the window and clears the static instance, so the next
 * getInstance builds a fresh one that needs initPopWindow again.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selridor.mall.R;

/**
 * The anchor's choice on a chat row's user: mute or kick, handed to OnSetClickListener. One per
 * activity.
 */
public class AnchorSetPopup {
    /**
     * Passed as setStyle to onSetClick; the listener tells mute from kick by comparing against
     * these two values.
     */
    public static final int SET_MUTE = 1;
    public static final int SET_KICK = 2;
    private static AnchorSetPopup mInstance;
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private TextView tvUserName;
    private OnSetClickListener mOnSetClickListener;
    private String mUserId;
    private String mUserName;

    private AnchorSetPopup(Activity context) {
        mContext = context;
    }

    /**
     * The held instance is returned only when it was made for this same activity object. For any
     * other activity a new, uninitialised instance replaces it, and showPopWindow on it does
     * nothing until initPopWindow runs.
     */
    public static synchronized AnchorSetPopup getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new AnchorSetPopup(context);
        }
        return mInstance;
    }

    public void initPopWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_anchor_set, null);
        tvUserName = view.findViewById(R.id.tv_user_name);
        view.findViewById(R.id.tv_shut_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSet(SET_MUTE);
            }
        });
        view.findViewById(R.id.tv_kick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSet(SET_KICK);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The fourth argument makes the window focusable, so it takes key events such as back
        // while it is up.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set alongside outside-touchable because, on older platform
        // versions, a PopupWindow without one may not dismiss on taps outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * The sheet is dismissed before the listener runs. The id and name sent are whatever the
     * setters last stored, and null if they were never called.
     */
    private void onSet(int setStyle) {
        mPopupWindow.dismiss();
        if (mOnSetClickListener != null) {
            mOnSetClickListener.onSetClick(mUserId, mUserName, setStyle);
        }
    }

    public void setOnSetClickListener(OnSetClickListener onSetClickListener) {
        mOnSetClickListener = onSetClickListener;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Returns quietly if initPopWindow has not run, or if onDestory has cleared the window.
     */
    public void showPopWindow(View view) {
        if (mPopupWindow == null) {
            return;
        }
        tvUserName.setText(mUserName);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void onDestory() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        // Clearing the static reference also drops the held activity, so a later getInstance
        // cannot hand back a popup tied to it.
        mInstance = null;
    }

    public interface OnSetClickListener {
        void onSetClick(String userId, String userName, int setStyle);
    }
}
