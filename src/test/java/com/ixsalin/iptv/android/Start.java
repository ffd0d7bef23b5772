/*
 * Runs the app from the command line by handing the nested Launch class to JUnitCore and exiting
 * with 0 on success or 1 on failure. Arguments reach Launch through the start.args system
 * property, and parse turns them into the static fields. Launch optionally runs an SQL file
 * against the app database, starts the chosen activity, then loops: it lets the main looper run
 * for about half a second, prints and draws the screen, clicks the first pending text, and follows
 * the next started activity until none was started.
 */
package com.ixsalin.iptv.android;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.iptv.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command. Robolectric is the host here and runs only inside its JUnit runner, so
 * main() hands one Robolectric-run class to JUnitCore. It starts the launcher as Android would (or,
 * like `am start`, another activity with the stored connection), prints the view tree of what is
 * on screen and writes target/start-N.png. The onboarding's "Explore App" is pressed, then each
 * --click TEXT in turn (a dashboard menu, say), and each screen they lead to is shown too.
 * Usage: mvn -B -q test-compile exec:exec@start -Dstart.args="[--sql FILE] [--es KEY VALUE]... [--click TEXT]... [ACTIVITY_CLASS]"
 */
public final class Start {
    /**
     * Filled by parse inside Launch. clicks starts with "Explore App", and an entry is only
     * removed once a visible view with that text is found, so a text missing from a screen stays
     * first and blocks the ones after it.
     */
    static String sqlFile;
    static String activityName;
    static final java.util.Map<String, String> extras = new java.util.LinkedHashMap<>();
    static final java.util.List<String> clicks = new java.util.ArrayList<>(java.util.List.of("Explore App"));

    public static void main(String[] args) throws Exception {
        // Launch runs in Robolectric's class loader, which has its own copy of this class's
        // statics: the arguments reach it as a system property.
        System.setProperty("start.args", String.join(" ", args));
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Words are split on whitespace; each option takes the following word(s) through ++i, so an
     * option with no value at the end throws. Underscores in a click text become spaces (Live_TV
     * clicks "Live TV"), a repeated --es key keeps its last value, and the last bare word is taken
     * as the activity name. An empty string gives one empty word, which is skipped.
     */
    static void parse(String args) {
        String[] words = args.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals("--sql")) {
                sqlFile = words[++i];
            } else if (words[i].equals("--es")) {
                extras.put(words[++i], words[++i]);
            } else if (words[i].equals("--click")) {
                clicks.add(words[++i].replace('_', ' '));
            } else if (!words[i].isEmpty()) {
                activityName = words[i];
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public static class Launch {
        private int shots;

        @Test
        public void launch() throws Exception {
            parse(System.getProperty("start.args", ""));
            if (sqlFile != null) {
                SQLiteDatabase db = StartSupport.database(RuntimeEnvironment.getApplication());
                // Statements are split at a semicolon followed by optional whitespace and a
                // newline, so each one must end its line; blank pieces are skipped.
                for (String statement : new String(Files.readAllBytes(Paths.get(sqlFile))).split(";\\s*\n")) {
                    if (!statement.trim().isEmpty()) db.execSQL(statement);
                }
            }
            Intent intent = activityName == null ? new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                    : StartSupport.withConnection(new Intent(RuntimeEnvironment.getApplication(), Class.forName(activityName)));
            // Every --es value is added as a String extra, in the order given.
            extras.forEach(intent::putExtra);
            // The activity class is loaded through the class loader of ComponentName, the one
            // holding the Android classes in this run.
            Activity activity = Robolectric.buildActivity((Class<Activity>) intent.getComponent().getClass().getClassLoader()
                    .loadClass(intent.getComponent().getClassName()), intent).setup().visible().get();
            while (activity != null) {
                // 50 rounds of a 10 ms sleep and a looper idle give background threads time to
                // finish and run what they post to the main thread, about half a second per
                // screen.
                for (int i = 0; i < 50; i++) {
                    Thread.sleep(10);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                // An activity that is finishing, such as one that has already started its
                // successor, is not printed or drawn.
                if (!activity.isFinishing()) show(activity);
                // At most one click is tried per screen; if it starts no activity,
                // getNextStartedActivity returns null and the loop ends.
                View button = clicks.isEmpty() ? null : find(activity.getWindow().getDecorView(), clicks.get(0));
                if (button != null) {
                    clicks.remove(0);
                    button.performClick();
                    if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) break;
                System.out.println("-> " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                        .setup().visible().get();
            }
        }

        private void show(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            // 960 by 540 pixels matches the configured w960dp-h540dp at mdpi, where one dp is one
            // pixel.
            int w = 960, h = 540;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            System.out.println("== " + activity.getClass().getName());
            dump(root, "");
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are numbered from 1 in the order screens are shown and written under target,
            // which must already exist.
            String file = "target/start-" + (++shots) + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file);
        }

        /**
         * Depth-first search for the first shown TextView whose text equals the given text
         * exactly; buttons are TextViews, so they match too.
         */
        private static View find(View v, String text) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = find(g.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /**
         * Views not VISIBLE are skipped with their whole subtree; each printed line is the class
         * name, the text for TextViews, and two spaces of indent per level.
         */
        private static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getName() + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
