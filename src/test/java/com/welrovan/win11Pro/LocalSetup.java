package com.welrovan.win11Pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.welrovan.win11Pro.activity.MainActivity;
import org.robolectric.Robolectric;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** What the start command and the tests share: installed apps, the local replacement servers, idling. */
public final class LocalSetup {
    private LocalSetup() {
    }

    /** Installs the apps a phone comes with (dialer, messages, browser, camera, ...) and starts the local servers. */
    public static void apps() {
        TestApps.install("com.android.chrome", "Chrome");
        TestApps.install("com.google.android.apps.messaging", "Messages");
        TestApps.install("com.google.android.dialer", "Phone");
        TestApps.install("com.android.camera", "Camera");
        TestApps.install("com.whatsapp", "WhatsApp");
        TestApps.install("com.google.android.youtube", "YouTube");
        localservers.LocalServers.start();
    }

    /** Installs the apps, starts the servers and starts the launcher as the HOME screen, with its start-up work run. */
    public static ActivityController<MainActivity> startLauncher() {
        apps();
        // Robolectric resets the platform between tests but not a library's singleton: a LocalBroadcastManager
        // kept from an earlier test would still deliver to that test's launcher
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(8000);
        // the start-up work hops between the launcher's executor and the main looper: let both run dry
        ExecutorService executor = ReflectionHelpers.getField(controller.get(), "executor");
        for (int i = 0; i < 5; i++) {
            try {
                executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            idle(500);
        }
        return controller;
    }

    /** Runs the main looper's posted and delayed work for {@code millis} of clock time, letting executors finish. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(25); // real time for the work that runs on the app's own threads
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
