// Stand-in for the maker's commoncore library (not served): one loading dialog at a time.
package com.yundangbao.commoncore.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class StyledDialogUtils {

    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();
    private ProgressDialog mDialog;

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    public void loading(Context context) {
        dismissLoading();
        mDialog = new ProgressDialog(context);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
