/*
 * Starts the sensors with the service as callback while holding the boot lock, then waits up to
 * two units of the service's time unit on the second latch and clears it. Creating the latch first
 * lets a callback that arrives during start() find it.
 */
package com.elvonix.bip_app.sensing;

import java.util.concurrent.CountDownLatch;

class ScheduleCallbackStartTask implements Runnable {
    final MasterManagerService service;
    ScheduleCallbackStartTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            service.secondLatch = new CountDownLatch(1);
            //Start the sensing managers with the service as callback
            SensingManager.getInstance(service.contextRef.get()).start(service);
            try {
                service.secondLatch.await(
                        2L,
                        MasterManagerService.timeUnit
                );
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            service.secondLatch = null;
        }
    }
}
