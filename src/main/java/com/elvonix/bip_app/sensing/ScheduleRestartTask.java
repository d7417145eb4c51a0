/*
 * Restarts sensing under the boot lock. It stops all sensors with keepAlive set, waits on the
 * third and then the final latch, clears keepAlive, and then starts the sensors again while
 * waiting on the second latch. Each wait lasts at most two units of the service's time unit, so a
 * callback that never comes cannot block the restart.
 */
package com.elvonix.bip_app.sensing;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.CountDownLatch;

class ScheduleRestartTask implements Runnable {
    final MasterManagerService service;
    ScheduleRestartTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            service.thirdLatch = new CountDownLatch(1);
            service.finalLatch = new CountDownLatch(1);
            try {
                service.keepAlive = true;

                SensingManager.getInstance(service.contextRef.get()).stop(service);

                service.thirdLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
                service.thirdLatch = null;
                service.finalLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
                service.keepAlive = false;
                service.finalLatch = null;

                service.secondLatch = new CountDownLatch(1);
                SensingManager.getInstance(service.contextRef.get()).start(service);
                service.secondLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
                service.secondLatch = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
                service.keepAlive = false;
                service.thirdLatch = null;
                service.secondLatch = null;
                service.finalLatch = null;
            }
        }
    }
}
