// Stand-in for razerdp BasePopup 2.x BasePopupWindow: content built in the constructor, shown in a PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        mContext = context;
        // Built here, so subclass constructors can find views right after super().
        mContentView = onCreateContentView();
        // No dim mask is drawn behind the popup here, unlike the library, which dims the screen by
        // default.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside or back dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    public void setWidth(int width) {
        mPopupWindow.setWidth(width);
    }

    public void setHeight(int height) {
        mPopupWindow.setHeight(height);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        View decor = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(decor, mGravity, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
