package com.elvonix.bip_app.places;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import com.elvonix.bip_app.processing.DbIntentService;
import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import static com.elvonix.bip_app.Wait.until;
import static org.robolectric.Shadows.shadowOf;

/** Runs what the app hands to other threads and services, idling the main looper meanwhile. */
final class Run {

    /** Waits for the next start of the given IntentService and has it handle the intent on a worker thread, as Android does. */
    static Intent service(Class<? extends IntentService> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        until(() -> {
            for (Intent i; next[0] == null && (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            }
            return next[0] != null;
        });
        IntentService service = Robolectric.buildIntentService(type, next[0]).create().get();
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, next[0]);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        if (type == DbIntentService.class) { // waits for geofence results posted to the main thread
            worker.start();
            until(() -> !worker.isAlive());
        } else { // Robolectric delivers ResultReceiver results on the sending thread
            worker.run();
            ShadowLooper.idleMainLooper();
        }
        return next[0];
    }
}
