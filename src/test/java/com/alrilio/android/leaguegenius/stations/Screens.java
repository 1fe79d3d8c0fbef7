package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest;
import com.alrilio.android.leaguegenius.provider.database.AppDatabase;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * The stations' tests: each starts on a fresh stand-in server. Moves the app along as Android would
 * between a test's steps: the main looper, the services the screens start (the app's IntentServices,
 * handled one intent at a time), and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected StandInServer server;

    /**
     * Forgets what earlier tests of this JVM left in statics: the screens opened, and lifecycle's
     * shared AndroidViewModelFactory, which keeps the Application of the test that first asked
     * for a view model (so a later test's view models would read an earlier test's preferences,
     * e.g. its session cookie), and the station list's resync flag.
     */
    @Before
    public void forgetEarlierTests() {
        server = TestBackend.start();
        opened.clear();
        notificationsSeen = 0;
        // set by a match-play save for the list screen it returns to, which a later test does not have
        FoursomeListScoringStationsActivity.resyncFoursomes = false;
        try {
            Field shared = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            shared.setAccessible(true);
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The first request the server received that starts with "METHOD /path" (waiting for it up to 10 s). */
    String sent(String start) {
        waitFor(start, 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith(start)));
        return server.requests().stream().filter(r -> r.startsWith(start)).findFirst().get();
    }

    /** Signs in at the station with the GGID and opens the screen that its description's continue opens. */
    static <T extends Activity> T station(String ggid, Class<T> next) {
        ScoringStationsDescriptionActivity desc = open(loginWithGgid(ggid));
        desc.findViewById(R.id.continue_btn).performClick();
        return opened(desc, next);
    }

    /** The screen's foursome list, once its rows are there. */
    static ListView rows(Activity list) {
        ListView rows = list.findViewById(R.id.listView);
        waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return rows;
    }

    /** Taps the list's first foursome and opens the screen that opens. */
    static <T extends Activity> T firstRow(Activity list, Class<T> next) {
        ListView rows = rows(list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return opened(list, next);
    }

    /** Opens the next screen that from asked to open, which must be a next. */
    static <T extends Activity> T opened(Activity from, Class<T> next) {
        Intent intent = nextScreen(from, 10000);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The sends queued in Room for ResendWorker, once there is one (the view model writes on its own thread, and Room reads off the main thread). */
    @SuppressWarnings("unchecked")
    static List<ScoringStationsUpdateScoresRequest> queued() {
        ExecutorService io = Executors.newSingleThreadExecutor();
        List<ScoringStationsUpdateScoresRequest>[] queued = new List[1];
        waitFor("the queued send", 5000, () -> {
            try {
                queued[0] = io.submit(() -> AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).scoringStationsUpdateScoresDao().getRequests()).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !queued[0].isEmpty();
        });
        io.shutdown();
        return queued[0];
    }

    /** Runs the main looper, the started services and the main looper again until cond holds (or fails after ms). */
    static void waitFor(String what, long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            notifyDescendants();
            shadowOf(Looper.getMainLooper()).idle();
            syncFocus();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Handles every intent the app has sent to an IntentService, in order, on this thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int n = 0;
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                if (!IntentService.class.isAssignableFrom(cls)) {
                    continue;
                }
                Service service = (Service) Robolectric.buildService((Class) cls, intent).create().get();
                Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
                n++;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return n;
    }

    private static int notificationsSeen;
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * On Android a cursor asks the platform's content service to tell it of changes below its URI,
     * and a loader reloads its cursor on such a change (the app's lists load a round's scorecard
     * URI; its service handlers announce changes of the round and foursome tables). Robolectric's
     * resolver passes no change on to cursors; this tells the loaders of the open screens that the
     * content changed whenever the app announced a change since the last call.
     */
    static void notifyDescendants() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        int count = shadowOf(resolver).getNotifiedUris().size();
        if (count == notificationsSeen) {
            return;
        }
        notificationsSeen = count;
        for (Activity activity : opened) {
            if (activity instanceof FragmentActivity && !activity.isDestroyed()) {
                LoaderManager loaders = LoaderManager.getInstance((FragmentActivity) activity);
                for (int id = 0; id < 8; id++) {
                    Loader<?> loader = loaders.getLoader(id);
                    if (loader != null) {
                        loader.onContentChanged();
                    }
                }
            }
        }
    }

    /** The next screen that from asked to open (waiting for it up to ms), or an error. */
    static Intent nextScreen(Activity from, long ms) {
        final Intent[] found = new Intent[1];
        waitFor("a screen opened from " + from.getClass().getSimpleName(), ms, () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    found[0] = next;
                    return true;
                }
                System.out.println("(not a screen of the app: " + next + ")");
            }
            return false;
        });
        return found[0];
    }

    /**
     * Robolectric's Activity.getCurrentFocus() answers what a test set, not the focused view; the
     * app's keypads type into getCurrentFocus(). This keeps it on the view that has the focus.
     */
    static void followFocus(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        shadowOf(activity).setCurrentFocus(decor.findFocus());
        decor.getViewTreeObserver().addOnGlobalFocusChangeListener((was, now) -> shadowOf(activity).setCurrentFocus(now));
    }

    /** Signs in on the login screen with the GGID and answers the screen that the login opens. */
    static Intent loginWithGgid(String ggid) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_ggid)).setText(ggid);
        login.findViewById(R.id.login_btn_login).performClick();
        return nextScreen(login, 10000);
    }

    /** Points each open screen's getCurrentFocus() at the view that has the focus now. */
    static void syncFocus() {
        for (Activity activity : opened) {
            if (!activity.isDestroyed()) {
                shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
            }
        }
    }

    /** A finger's tap on the view: down and up where it is, as the user touches a field. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        syncFocus();
    }

    /** Opens the screen the intent names, as Android would (created, started, resumed, visible). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            opened.add(activity);
            followFocus(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
