// Stand-in for hss01248 StyledDialog: an iOS-style confirm alert shown as an android.app.AlertDialog.
package com.hss01248.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {
    private static Context sContext;

    /**
     * The dialogs built after this are shown on this context (an Activity).
     */
    public static void init(Context context) {
        sContext = context;
    }

    public static AlertBuilder buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new AlertBuilder(sContext, title, msg, listener);
    }

    public static class AlertBuilder {
        private final AlertDialog.Builder mBuilder;

        /**
         * A plain platform AlertDialog with OK and Cancel buttons takes the place of the library's
         * iOS-styled dialog.
         */
        AlertBuilder(Context context, CharSequence title, CharSequence msg, final MyDialogListener listener) {
            mBuilder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onFirst();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onSecond();
                        }
                    });
        }

        public AlertDialog show() {
            return mBuilder.show();
        }
    }
}
