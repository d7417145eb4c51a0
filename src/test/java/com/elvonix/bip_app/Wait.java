package com.elvonix.bip_app;

import android.os.AsyncTask;
import java.util.concurrent.Callable;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until a condition holds (background work posts back to it), idling before and after; at most a minute. */
public final class Wait {
    public static void until(Callable<Boolean> condition) throws Exception {
        ShadowLooper.idleMainLooper();
        for (int i = 0; !condition.call(); i++) {
            if (i == 6000) throw new AssertionError("timed out");
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the AsyncTasks the screens queued: one cut off by a test's end would stop those of later tests. */
    public static void drain() throws Exception {
        boolean[] done = new boolean[1];
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
        until(() -> done[0]);
    }
}
