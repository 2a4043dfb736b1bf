// Stand-in for hss01248 MyDialogListener: the two buttons of a StyledDialog alert.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();
}
