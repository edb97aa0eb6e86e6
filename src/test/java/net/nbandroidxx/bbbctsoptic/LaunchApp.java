package net.nbandroidxx.bbbctsoptic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way the launcher does, inside Robolectric's sandbox: `mvn -q test-compile exec:exec`.
 * Arguments: what to open next, in order, the way the system would deliver it: an ARouter path ("/wallpaper/main")
 * goes through the program's router; a class name opens that activity; any other word taps the view with that
 * text. The screen is printed after each step and saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    // -Dserver=http://localhost:8765/ (stubs/server/LocalServer.java): that base URL becomes each server setting of the
    // app that is not set on its own (with a closing slash), before the application starts; empty or not given, nothing is set
    static {
        String server = System.getProperty("server", "").replaceAll("([^/])$", "$1/");
        for (String setting : new String[] {"weather.server", "wallpaper.server", "config.server", "news.server", "reward.server"}) {
            if (!server.isEmpty() && System.getProperty(setting) == null) System.setProperty(setting, server);
        }
    }

    public static void main(String[] args) {
        // the test runs in Robolectric's sandbox class loader: hand the arguments over as a system property
        System.setProperty("launch.open", String.join("\n", args));
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Activity shown = null;
        if (found.isEmpty()) {
            System.out.println("no launcher activity in the manifest");
        } else {
            main.setClassName(app, found.get(0).activityInfo.name);
            shown = start(main);
        }
        String open = System.getProperty("launch.open", "");
        for (String step : open.isEmpty() ? new String[0] : open.split("\n")) {
            System.out.println("\n> open " + step);
            if (step.startsWith("/")) {
                Object target = ARouter.getInstance().build(step).navigation(shown != null ? shown : app);
                if (target instanceof Fragment) {
                    FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(); // AppCompat: some pages need it
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
                    shown = host;
                } else {
                    Intent next = shadowOf(app).getNextStartedActivity();
                    if (next != null) shown = start(next);
                }
            } else if (step.contains(".")) {
                shown = start(new Intent().setClassName(app, step));
            } else if (shown != null) {
                View v = find(top(shown), step);
                if (v != null) v.performClick(); else System.out.println("(no view shows \"" + step + "\")");
                // what the tap starts may wait a while (the launcher's start check waits for the network, at most 10 s)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) shown = start(next);
            }
            idle();
            if (shown != null) dump(shown);
        }
    }

    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Activity: " + cls.getName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        dump(c.get());
        return c.get();
    }

    static void idle() throws InterruptedException {
        // what a page asks of a server (or another thread) comes back in real time: give it three seconds
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window on top: a dialog fragment's dialog that shows, else the activity's own. */
    static View top(Activity a) {
        if (a instanceof FragmentActivity) {
            List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
            for (int i = fs.size() - 1; i >= 0; i--) {
                if (fs.get(i) instanceof androidx.fragment.app.DialogFragment) {
                    android.app.Dialog d = ((androidx.fragment.app.DialogFragment) fs.get(i)).getDialog();
                    if (d != null && d.isShowing()) return d.getWindow().getDecorView();
                }
            }
        }
        return a.getWindow().getDecorView();
    }

    static void dump(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getSimpleName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root, 0);
        View dialog = top(a);
        if (dialog != root) {
            System.out.println("=== dialog (" + dialog.getWidth() + "x" + dialog.getHeight() + ")");
            print(dialog, 0);
        }
        String png = System.getProperty("screenshot");
        if (png != null && root.getWidth() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            root.draw(canvas);
            if (dialog != root) {
                canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("screenshot: " + png);
        }
    }

    static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View p = v;
            while (p != null && !p.isClickable() && p.getParent() instanceof View) p = (View) p.getParent();
            return p != null && p.isClickable() ? p : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { View f = find(g.getChildAt(i), text); if (f != null) return f; }
        }
        return null;
    }
}
