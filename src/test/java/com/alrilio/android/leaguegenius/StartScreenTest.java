/*
 * Boots the app under Robolectric against TestBackend's local servers and launches either the
 * package's launcher activity or an activity named by system properties. It then follows up to
 * five activity starts that the screens request, and prints the final screen's class, title and
 * visible texts. start() runs each activity through setup and then pumps the main looper for about
 * two seconds, so network callbacks land before the next step. Koin is stopped after the test so
 * that another test's Application can start it again.
 */
package com.alrilio.android.leaguegenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.ui.SplashScreenLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, and the start test: starts the app as the Android host does (the
 * Application, then the manifest's launcher activity, or the activity named by -Dstart.activity with
 * the extras of -Dstart.extras, as `am start` would), against the stand-in server, follows the screens
 * it opens, and prints the one shown: its activity and its visible texts.
 * -Dstart.extras="key=text;count:int=3;flag:bool=true"
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @After
    public void tearDown() {
        // Koin's global context outlives a test in the same JVM, and starting it while it is still
        // running fails.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void startsTheAppAndShowsAScreen() throws Exception {
        // Started first so that the screens' calls reach the local servers.
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // A leading dot is relative to the package, as in a manifest: ".ui.X" becomes the
            // package name followed by ".ui.X".
            intent = new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
            putExtras(intent, System.getProperty("start.extras", ""));
        }
        Activity activity = start(intent);
        if (name.isEmpty()) {
            // Only the default path checks which activity the app enters through.
            assertEquals(SplashScreenLauncherActivity.class, activity.getClass());
        }
        // At most five hops, so a screen that keeps starting screens cannot loop forever.
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Requests that name no activity (the login screen's permission request) are no screen.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        assertNotNull(activity.getWindow().getDecorView());
        System.out.println("Screen: " + activity.getClass().getName());
        if (activity.getTitle() != null) {
            System.out.println("  title: " + activity.getTitle());
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent must name a component. The class is loaded by that name and built with the
        // intent, so getIntent() sees the extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Let the screen's background calls to the stand-in server answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Twenty rounds of idle plus a 100 ms sleep give background threads about two seconds;
        // this last idle runs whatever the final sleep let them post.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void putExtras(Intent intent, String extras) {
        // Example: "key=text;count:int=3;flag:bool=true" puts the String key, the int count 3 and
        // the boolean flag true. An empty property or a trailing ; gives empty pairs, which are
        // skipped; a pair without = throws from substring.
        for (String pair : extras.split(";")) {
            if (pair.isEmpty()) {
                continue;
            }
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                // The type suffix is cut off by its length: 4 for ":int" and 5 for ":bool".
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void visibleTexts(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
