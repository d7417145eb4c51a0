/*
 * Under the boot lock, cancels the scheduled sensing tasks, removes the foreground notification on
 * Android 8.0 and later, and stops the service.
 */
package com.elvonix.bip_app.sensing;

import android.os.Build;

class StopServiceTask implements Runnable {
    final MasterManagerService service;
    StopServiceTask(MasterManagerService masterManagerService) {
        service = masterManagerService;
    }

    @Override
    public void run() {
        synchronized (MasterManagerService.bootLock) {
            SensingTaskBase.cancelTasks(service.contextRef.get());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                service.stopForeground(true);
            }
            service.stopSelf();
        }
    }
}
