/*
 * Watches the display's rotation on a worker thread: each OrientationCheckTask reports the rotation
 * when it differs from the last one reported, then posts itself again.
 */
package com.evvivo.common.runtime.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;

final class DisplayOrientationMonitor {
    /** Milliseconds between two orientation checks. */
    static final long CHECK_INTERVAL_MILLIS = 100L;

    final Context context;
    final OrientationListener listener;
    final Worker worker = new Worker();
    Display display;

    DisplayOrientationMonitor(Context context, OrientationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Runs tasks on a thread of its own; after stop() no task runs. */
    static final class Worker {
        private HandlerThread thread;
        private Handler handler;

        void start() {
            thread = new HandlerThread("DisplayOrientationMonitor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        void postDelayed(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }

        void stop() {
            thread.quit();
        }
    }

    static final class OrientationCheckTask implements Runnable {
        private final DisplayOrientationMonitor monitor;
        private int lastOrientation = -1;

        OrientationCheckTask(DisplayOrientationMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void run() {
            int orientation = monitor.display.getRotation();
            if (orientation != lastOrientation) {
                lastOrientation = orientation;
                monitor.listener.onOrientationChanged(orientation);
            }
            monitor.worker.postDelayed(this, CHECK_INTERVAL_MILLIS);
        }
    }
}
