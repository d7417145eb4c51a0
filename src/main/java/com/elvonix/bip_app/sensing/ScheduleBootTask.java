/*
 * Runs a full sensor start for the service under the boot lock, with no broadcast result to
 * finish, then waits up to two units of the service's time unit on a fresh fourth latch and clears
 * it. The latch is created first because SensingManager may call back the service before
 * startTasks returns.
 */
package com.elvonix.bip_app.sensing;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

class ScheduleBootTask implements Runnable {
    final MasterManagerService service;
    ScheduleBootTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            service.fourthLatch = new CountDownLatch(1);
            Log.d(MasterManagerService.TAG, "Inside service: .onBoot(...)");
            SensingManager.getInstance(service.contextRef.get()).startTasks(
                    null,
                    service
            );
            try {
                service.fourthLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            service.fourthLatch = null;
        }
    }
}
