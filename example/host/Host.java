// The start: does the DCloud runtime's part under Robolectric. It starts the backend stand-in, calls one
// PGPlugintest entry as a page would (callback id "page-1", then the arguments), runs the screen that
// opens, prints its visible texts, its latest toast and each JS callback, and saves a PNG of the screen in target/start/.
// Optional steps after the screen shows, each followed by a fresh print: click:<id>, type:<id>=<text>,
// pullup:<id> (scroll to its end, then pull up), back.
package host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.selridor.mall.PGPlugintest;
import com.selridor.mall.api.NetUrlUtils;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;

/**
 * Runs as a JUnit test under Robolectric, with native graphics so that screens really draw into
 * the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    /**
     * Count of toasts already printed, so that show prints the latest toast only when a new one
     * has appeared since the last print.
     */
    private int mToasts;

    @Test
    public void start() throws Exception {
        // The entry is the name of a public PGPlugintest method taking (IWebview, JSONArray);
        // without the property openMemberList is called.
        String entry = System.getProperty("entry", "openMemberList");
        // The callback id goes first, since PGPlugintest reads it from index 0 before the
        // arguments.
        JSONArray args = new JSONArray().put("page-1");
        // The args property is split on '|', keeping empty pieces, which are then skipped:
        // "1|a7||9" gives ["page-1", "1", "a7", "9"], so an empty argument cannot be passed.
        for (String arg : System.getProperty("args", "").split("\\|", -1)) {
            if (!arg.isEmpty()) {
                args.put(arg);
            }
        }
        // The backend is started at the same base URL that the app's endpoints are built from, so
        // the screens' requests reach it.
        Backend backend = Backend.start(NetUrlUtils.BASEURL);
        try {
            run(entry, args);
        } finally {
            backend.stop();
        }
    }

    private void run(String entry, JSONArray args) throws Exception {
        // The person at the device allows what the plug-in asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A bare Activity plays the page that hosts the plug-in; it only serves as the context the
        // entry starts its screen from.
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The screens' answers to the page arrive through executeScript and are printed rather
        // than run.
        IWebview webview = new IWebview() {
            @Override
            public Activity getActivity() {
                return page;
            }

            @Override
            public void executeScript(String script) {
                System.out.println("JS callback: " + script);
            }
        };
        System.out.println("Page calls PGPlugintest." + entry + args);
        // Called by name through reflection, so a misspelt entry fails here with
        // NoSuchMethodException.
        PGPlugintest.class.getMethod(entry, IWebview.class, JSONArray.class).invoke(new PGPlugintest(), webview, args);
        // The entry must have started a screen; that screen is built from the intent it recorded.
        Activity activity = opened(page);
        settle();
        show(activity, entry);
        String steps = System.getProperty("steps", "");
        // Steps are split on single spaces, so a typed text cannot contain one; an empty property
        // would split into one empty step, hence the explicit empty array.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(" ")) {
            System.out.println("-- " + step);
            step(activity, step);
            settle();
            // Peeked, not taken, so that opened can still take the same intent; an intent without
            // a component is not followed and the current screen stays.
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = opened(activity);
                System.out.println("-- it opens " + activity.getClass().getSimpleName());
                settle();
            }
            // Every print writes the same picture file, named after the entry, so the file ends up
            // holding the last state.
            show(activity, entry);
        }
        if (activity.isFinishing()) {
            System.out.println("The screen closed.");
        }
    }

    /** Builds the screen that this one started. */
    private static Activity opened(Activity from) throws ClassNotFoundException {
        // Takes the oldest intent the screen started; if it started none this is null and the next
        // line throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void step(Activity activity, String step) {
        if (step.equals("back")) {
            activity.onBackPressed();
            return;
        }
        // Everything after the first ':' is the target, and after the first '=' the text:
        // "type:et_msg=a=b" gives target "et_msg" and text "a=b".
        String target = step.substring(step.indexOf(':') + 1);
        String text = null;
        if (target.contains("=")) {
            text = target.substring(target.indexOf('=') + 1);
            target = target.substring(0, target.indexOf('='));
        }
        // The view is looked up before the verb is checked, so an unknown id fails at once, and a
        // known id with an unknown verb does nothing.
        View view = find(target);
        if (step.startsWith("click:")) {
            view.performClick();
        } else if (step.startsWith("type:")) {
            ((EditText) view).setText(text);
        } else if (step.startsWith("pullup:")) {
            // A scroll far larger than any list takes the view to its end.
            view.scrollBy(0, 100000);
            long t = SystemClock.uptimeMillis();
            // The drag is sent to the parent, so the container holding the view gets the whole
            // gesture; the parent must be a ViewGroup.
            ViewGroup parent = (ViewGroup) view.getParent();
            int h = parent.getHeight();
            // The finger moves upward from three quarters to one quarter of the parent's height:
            // with a height of 800 it goes from y 600 to y 200 within 60 ms.
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h * 3 / 4, 0));
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, h / 4, 0));
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, h / 4, 0));
        }
    }

    /** The view of that id name in the topmost window that has it. */
    private View find(String idName) {
        int id = View.NO_ID;
        List<View> roots = roots();
        // Roots are searched from last to first, so a dialog's view wins over a screen view with
        // the same id.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            // The name is resolved in each root's own package; an unknown name resolves to 0 and
            // finds no view.
            id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " (" + id + ") on screen");
    }

    /** Lets the network answer and the main thread run what it posted, until both are quiet. */
    static void settle() throws InterruptedException {
        // The loop ends only after eight rounds in a row found the main looper idle, so at least
        // 800 ms pass; a round that finds work resets the count.
        for (int quiet = 0; quiet < 8; ) {
            Thread.sleep(100);
            // Idleness is read before the queue runs, so a round that ran posted work counts as
            // busy and asks for a further quiet round.
            boolean idle = Shadows.shadowOf(getMainLooper()).isIdle();
            Shadows.shadowOf(getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private void show(Activity activity, String name) throws Exception {
        List<View> roots = roots();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        // ShadowToast counts every toast of the run; the comparison with mToasts prints a toast
        // only once, and only the latest of several.
        if (ShadowToast.shownToastCount() > mToasts) {
            mToasts = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        for (View root : roots) {
            texts(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        // Sizes are held at least 1, because a bitmap cannot be created 0 by 0 when the screen has
        // not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each root is drawn at its place on screen, bottom first, so dialogs and popups land over
        // the screen where they appear.
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory; the folder is made when missing, and an earlier
        // picture of the same entry is overwritten.
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }

    private static void texts(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // A list reports its adapter's total row count; its laid-out rows are still printed below,
        // since RecyclerView is a ViewGroup.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Every window's root view, bottom first: the screen, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            // WindowManagerGlobal and its list of window roots are reached only through
            // reflection; any failure there surfaces as IllegalStateException.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so that windows opening or closing later do not change the list being walked.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
