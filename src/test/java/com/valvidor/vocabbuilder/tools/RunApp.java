package com.valvidor.vocabbuilder.tools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvidor.vocabbuilder.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the host does, under Robolectric: the Application named in the manifest,
 * then the manifest's LAUNCHER activity, following every screen one screen starts (the launcher is a
 * trampoline). The server replacement from stubs/ runs on the loopback address the app's base_url
 * names. Prints the visible screen's views and texts and saves a PNG of it.
 *   mvn -q test-compile exec:exec@run-app        (or: bash scripts/run-app.sh)
 * System properties: screenshot=<png path> (default target/screenshot.png);
 *   qualifiers=<Robolectric qualifiers> (e.g. w411dp-h891dp-xxhdpi);
 *   taps=<view id names, comma-separated> tapped one after the other on the screen then visible
 *   (e.g. intro_btn_skip,checkBox,txt_sign_in_later walks the first run: tour skipped, terms ticked,
 *   sign in later); the name back presses Back on the visible screen instead.
 */
public final class RunApp {

    /** The screens started so far, in order. */
    public static final List<Class<? extends Activity>> SCREENS = new ArrayList<>();

    /** The screens' activities, in the same order. */
    public static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** Each started activity's controller, to move it through its lifecycle on Back. */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new IdentityHashMap<>();

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.aClass(Session.class));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Runs inside Robolectric's sandbox; JUnit is only the entry point Robolectric offers. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            String qualifiers = System.getProperty("qualifiers", "");
            if (!qualifiers.isEmpty()) {
                RuntimeEnvironment.setQualifiers(qualifiers);
            }
            LocalApiServer server = startServer();
            try {
                Application app = RuntimeEnvironment.getApplication();
                System.out.println("Application: " + app.getClass().getName());
                System.out.println("Server replacement: " + server.baseUrl());
                Activity activity = launch();
                for (String id : System.getProperty("taps", "").split(",")) {
                    if (!id.trim().isEmpty()) {
                        System.out.println("Tap: " + id.trim());
                        activity = id.trim().equals("back") ? back(activity) : tap(activity, id.trim());
                    }
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("Visible screen: " + activity.getClass().getName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("Dialog over it: " + dialog.getClass().getName());
                }
                System.out.println("View tree:");
                dump(root, 0, activity.getResources());
                screenshot(root, new File(System.getProperty("screenshot", "target/screenshot.png")));
            } finally {
                server.stop();
            }
        }
    }

    /**
     * Starts the server replacement on the port of the base URL the app reads (res/values/config.xml).
     */
    public static LocalApiServer startServer() throws Exception {
        Uri baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        return LocalApiServer.start(baseUrl.getPort(), Paths.get("stubs/localserver/word-packages.txt"), null);
    }

    /**
     * Launches the manifest's LAUNCHER activity and follows the screens it opens.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        return follow(start(main.setClassName(app, name)));
    }

    /**
     * Clicks the view with this id name on the given screen, or on the dialog it shows (a bottom
     * sheet), and returns the screen visible after it.
     */
    public static Activity tap(Activity activity, String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + activity.getClass().getName());
        }
        view.performClick();
        settle();
        return follow(activity);
    }

    /**
     * Presses Back on the given screen as the host does (a BACK key down and up through its window)
     * and returns the screen visible after it: when the screen finishes, the one below it comes back.
     */
    public static Activity back(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        if (!activity.isFinishing()) {
            return follow(activity);
        }
        Activity below = null;
        for (int i = ACTIVITIES.indexOf(activity) - 1; i >= 0 && below == null; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) {
                below = a;
            }
        }
        CONTROLLERS.get(activity).pause();
        if (below != null) {
            System.out.println("Back to: " + below.getClass().getName());
            // It was covered by the screens above it: stopped, then restarted now.
            CONTROLLERS.get(below).pause().stop().restart().resume();
        }
        CONTROLLERS.get(activity).stop().destroy();
        settle();
        return follow(below != null ? below : activity);
    }

    /**
     * Starts each activity the current one starts, until a screen starts no other.
     */
    private static Activity follow(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
        throw new IllegalStateException("screens keep opening one another; last: " + activity.getClass().getName());
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + cls.getName());
        SCREENS.add(cls);
        // As on a device: an activity that finishes in onCreate is not started or resumed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        ACTIVITIES.add(controller.get());
        CONTROLLERS.put(controller.get(), controller);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        settle();
        return controller.get();
    }

    /**
     * Lets work queued on the main thread and replies from background threads (server calls, Room)
     * arrive.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void screenshot(View root, File out) throws Exception {
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = 1080;
            h = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot " + w + "x" + h + ": " + out.getAbsolutePath()
                + " (graphics mode " + GraphicsMode.Mode.NATIVE + ", looper " + Looper.getMainLooper() + ")");
    }

    private static void dump(View v, int depth, Resources res) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(" invisible");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
        }
    }
}
