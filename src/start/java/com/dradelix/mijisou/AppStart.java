/*
 * Walks the app's launch chain under Robolectric. It starts from the launcher intent and builds
 * each activity through setup(). It advances the main looper's clock two seconds, dumps the
 * visible view tree, and follows getNextStartedActivity until an activity starts nothing. A
 * ServicesServer runs on the port parsed from SERVICES_URL for the whole class. The run only
 * prints; it asserts nothing.
 */
package com.dradelix.mijisou;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;

import stubserver.ServicesServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the application from the manifest, then the launcher activity,
 * then each activity it starts in turn; prints what each screen shows. The services' stand-in
 * server is started first, on the port of BuildConfig.SERVICES_URL.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static ServicesServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // URI.getPort() gives -1 when the URL names no port, so SERVICES_URL has to carry an
        // explicit one here.
        server = ServicesServer.start(URI.create(BuildConfig.SERVICES_URL).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(BuildConfig.APPLICATION_ID, "com.dradelix.mijisou.home.LaunchActivity");
        Activity activity = null;
        while (next != null) {
            // Only explicit intents can be followed, since the class is loaded from the intent's
            // component name.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and becoming visible
            // before its views are printed.
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Moves the paused looper's clock forward two seconds, running delayed posts due in
            // that window, such as timers that move on to the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(activity);
            // Takes the oldest intent this activity started; null ends the loop. Only one intent
            // per activity is followed.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not resources, such as generated ones;
            // the line is then printed without a name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Empty text views print without quotes.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
