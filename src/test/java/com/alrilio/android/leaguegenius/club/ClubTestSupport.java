package com.alrilio.android.leaguegenius.club;

import com.alrilio.android.leaguegenius.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the club screens' tests: the email login that opens the club home, and waiting for the stand-in. */
@RunWith(RobolectricTestRunner.class)
abstract class ClubTestSupport {
    /**
     * Started anew before each test, so requests and state never carry over from one test to the
     * next.
     */
    protected StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Clears Koin's global context so that the next test's app start can begin it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Lets the screen's calls to the stand-in server answer and their callbacks run. */
    static void settle() {
        // Fifteen rounds of 100 ms on the looper clock and 60 ms of real sleep give about 1.5 s of
        // app time and 0.9 s of wall time for threads to answer. A final idle then runs what those
        // answers posted.
        for (int i = 0; i < 15; i++) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the services the screens started (the app's GeniusService tasks), as the host would. */
    static void runStartedServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent service;
        // Drains the queue of recorded service starts, including any that a service started while
        // it ran. Each is built from its component class, created, and given one start command
        // with flags 0 and start id 1. An intent naming a class that cannot be loaded fails the
        // test.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's background work (view models on IO threads, then Retrofit callbacks) ends when it ends: wait for what it shows. */
    static void await(java.util.function.BooleanSupplier condition) {
        // The deadline is 10 s of wall time. The condition is checked first, so one that is
        // already true returns at once; otherwise each pass runs services, moves the looper 50 ms
        // and sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible; settle
        // then lets its first requests answer.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The next screen of the app the activity started (passing over intents for other apps), or null. */
    static Intent nextScreen(Activity from) {
        // Each call removes intents from the activity's queue. Intents without a component, meant
        // for other apps, are therefore dropped for good, and a second call finds the next screen
        // rather than the same one.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Starts the screen the activity started last, with the intent it built. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            System.out.println("SKIP " + next);
            next = shadowOf(from).getNextStartedActivity();
        }
        // Unlike nextScreen, an empty queue fails the test here.
        if (next == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, next);
    }

    /** Email login of the club member (seed user 103, club 501 with the club product): returns the screen it opens. */
    static Activity loginAsClubMember() throws ClassNotFoundException {
        // Picasso learns its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.email_layout).performClick();
        ((EditText) login.findViewById(R.id.login_edit_username)).setText("member@example.com");
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("golf123");
        login.findViewById(R.id.login_btn_login).performClick();
        Intent[] next = new Intent[1];
        // The login's answer comes on another thread, so the wait polls until an intent for an app
        // screen appears.
        await(() -> (next[0] = nextScreen(login)) != null);
        // The opened screen is started from its own intent rather than fixed here; callers check
        // its class.
        return start(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
    }

    /** Pulls the club home down to refresh it. A pull ends by calling the layout's listener when the spinner's animation ends, which takes a drawn frame: call it. */
    static void pullToRefresh(Activity home) throws ReflectiveOperationException {
        // Reads the layout's private mListener field by name, so this depends on the library
        // keeping that name, and the home must have set a listener before the call.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.ptr_layout))).onRefresh();
    }

    /** True when the stand-in received a request starting with this "METHOD /path?query". */
    static boolean received(stubs.server.StandInServer server, String start) {
        // Scans every request logged so far, and the first prefix match ends the scan.
        for (String request : server.requests()) {
            if (request.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    /** The visible view under root whose text is exactly this, or null. */
    static View withText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so nothing under it is matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Searches depth first in child order, so the first match in layout order is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the nonempty texts of visible text views in depth-first layout order, with
     * duplicates kept.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
