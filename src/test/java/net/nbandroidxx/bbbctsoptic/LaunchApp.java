package net.nbandroidxx.bbbctsoptic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.manager.scenes.ScenesManager;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;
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
 * goes through the program's router, with a query ("/pipe/page/web?url=...") as ARouter delivers a URI; "scene:N"
 * opens scene N through the program's ScenesManager.showScene; a class name opens that activity, with a data URI
 * after a colon ("app.deeplink.DeepLinkActivity:scheme://host/path"); any other word taps the view with that text.
 * The screen is printed after each step and saved as target/screen.png. Before the start, as the system does when
 * the process starts, the content providers that the manifest declares are created; -Dstorage=DIR copies the files
 * of DIR onto the device's external storage first, as a user copies files onto a phone.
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
        createProviders(app);
        copyStorage(System.getProperty("storage", ""));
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
                Object target = (step.contains("?") ? ARouter.getInstance().build(Uri.parse(step)) : ARouter.getInstance().build(step))
                        .navigation(shown != null ? shown : app);
                if (target instanceof Fragment) {
                    FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(); // AppCompat: some pages need it
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) target).commitNow();
                    shown = host;
                } else {
                    Intent next = shadowOf(app).getNextStartedActivity();
                    if (next != null) shown = start(next);
                }
            } else if (step.startsWith("scene:")) {
                int id = Integer.parseInt(step.substring("scene:".length()));
                if (!ScenesManager.getInstance().showScene(shown != null ? shown : app, id)) System.out.println("(no scene " + id + " is registered)");
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) shown = start(next);
                // the scene's steps take their time (timers on the main thread, scans on background threads)
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                    Thread.sleep(50);
                }
            } else if (step.contains(".")) {
                int colon = step.indexOf(':');
                Intent intent = new Intent().setClassName(app, colon < 0 ? step : step.substring(0, colon));
                if (colon >= 0) intent.setData(Uri.parse(step.substring(colon + 1)));
                shown = start(intent);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) shown = start(next);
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

    /** What the system does as the process starts: each content provider of the manifest is created (androidx.startup's starts WorkManager). */
    @SuppressWarnings("unchecked")
    static void createProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Copies the files of the folder onto the device's external storage. */
    static void copyStorage(String folder) throws Exception {
        if (folder.isEmpty()) return;
        Path from = Paths.get(folder), to = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path dst = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dst); else Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.out.println("storage: the files of " + from.toAbsolutePath() + " are on " + to);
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
        // what a page asks of a server (or another thread) comes back in real time: give it -Dwait seconds (3)
        for (int i = 0; i < 10 * Integer.getInteger("wait", 3); i++) {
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
