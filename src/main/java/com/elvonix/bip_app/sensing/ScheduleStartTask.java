/*
 * Boots the sensors through startOnBoot with the service as callback while holding the boot lock.
 * It then waits up to two units of the service's time unit on the first latch and clears it. The
 * latch is created before the call so a callback made during the call can find it.
 */
package com.elvonix.bip_app.sensing;

import java.util.concurrent.CountDownLatch;

class ScheduleStartTask implements Runnable {
    final MasterManagerService service;
    ScheduleStartTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            service.firstLatch = new CountDownLatch(1);
            SensingManager.getInstance(service.contextRef.get()).startOnBoot(
                    service
            );
            try {
                service.firstLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            service.firstLatch = null;
        }
    }
}
