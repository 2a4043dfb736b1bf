/*
 * A confirmation popup built on the razerdp BasePopupWindow, whose content comes from
 * onCreateContentView. The constructor wires cancel to just dismiss, and submit to dismiss and
 * then notify the listener.
 */
package com.selridor.mall.pop;

import android.content.Context;
import android.view.View;

import com.selridor.mall.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks whether to leave the live room; "sure" tells the listener.
 */
public class ExitLiveRoomPop extends BasePopupWindow {

    private OnSureListener mOnSureListener;

    public ExitLiveRoomPop(Context context) {
        super(context);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before onSure. The listener is called without a null check, so
                // setOnSureListener must run before submit can be tapped.
                dismiss();
                mOnSureListener.onSure();
            }
        });
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        mOnSureListener = onSureListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_exit_live_room);
    }

    public interface OnSureListener {
        void onSure();
    }
}
