package com.tm.shushubuyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.tm.shushubuyue.utils.Tools;
import com.tm.shushubuyue.view.activity.home.AppLoading;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the backend stand-in, as the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    /** Before the first Application starts: URLs reads the "server" setting then. */
    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = new Backend(0);
            System.setProperty("server", backend.address);
        }
    }

    @Before
    public void resetBackend() throws IOException {
        backend.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves frist/is and frist/ok, as an earlier launch would have. */
    protected static void returning(boolean ok) {
        app().getSharedPreferences("frist", 0).edit().putBoolean("is", false).putBoolean("ok", ok).commit();
    }

    protected static String pref(String key) {
        return Tools.getSharedPreferencesValues(app(), key);
    }

    /** Starts AppLoading with the manifest's launcher intent. */
    protected static ActivityController<AppLoading> launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(AppLoading.class, intent).setup();
    }

    /** Runs the main looper (and its clock) until the condition holds or the time is up. */
    protected static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The class name of the next screen that was started, or null. */
    protected static String opened() {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    protected static String popupText() {
        return ((TextView) popup().getContentView().findViewById(R.id.xieyi_text)).getText().toString();
    }

    protected static boolean answerPopup(boolean agree) {
        return popup().getContentView().findViewById(agree ? R.id.xieyi_ok : R.id.xieyi_no).performClick();
    }

    /** Whether the app asks to end the process while this runs; System.exit throws instead. */
    protected static boolean exits(Callable<?> action) throws Exception {
        ExitGuard guard = new ExitGuard();
        System.setSecurityManager(guard);
        try {
            action.call();
        } catch (SecurityException e) {
            // System.exit on the main thread
        } finally {
            System.setSecurityManager(null);
        }
        return guard.exited;
    }

    private static class ExitGuard extends SecurityManager {
        volatile boolean exited;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            exited = true;
            throw new SecurityException("exit " + status);
        }
    }
}
