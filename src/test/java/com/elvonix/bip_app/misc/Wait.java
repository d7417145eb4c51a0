package com.elvonix.bip_app.misc;

import android.os.AsyncTask;
import java.util.concurrent.Callable;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until a condition holds (work on background threads posts back to it). */
final class Wait {
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; !condition.call(); i++) {
            if (i == 600) throw new AssertionError("timed out");
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the AsyncTasks the screens queued: one cut off by a test's end would stop those of later tests. */
    static void drain() throws Exception {
        boolean[] done = new boolean[1];
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
        until(() -> done[0]);
    }
}
