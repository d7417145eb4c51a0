/*
 * Stops all sensors for the service under the boot lock and waits up to two units of the service's
 * time unit on the third latch. The latch is created before stop() so a callback made during the
 * call can reach it. Failures from stop() or from the wait are logged, not rethrown.
 */
package com.elvonix.bip_app.sensing;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.CountDownLatch;

class ScheduleStopTask implements Runnable {
    final MasterManagerService service;
    ScheduleStopTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            service.thirdLatch = new CountDownLatch(1);
            try {
                SensingManager.getInstance(service.contextRef.get()).stop(service);
                service.thirdLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
