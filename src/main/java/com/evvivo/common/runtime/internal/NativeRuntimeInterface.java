/*
 * Relays display orientation changes to native code. start() gets the default display from the
 * context's window service, starts the monitor's worker and queues an immediate orientation check.
 * Each orientation the monitor reports is passed to native code along with the stored pointer.
 * stop() halts the worker.
 */
package com.evvivo.common.runtime.internal;

import android.content.Context;
import android.view.WindowManager;

import com.evvivo.common.CallStatus;
import com.evvivo.common.internal.CallStatusInternal;
import com.evvivo.common.internal.EvvivoErrorInternal;

final class NativeRuntimeInterface implements OrientationListener {
    /**
     * Opaque handle passed back unchanged on every native call; Java never reads or changes it.
     */
    private final long nativePointer;
    private final DisplayOrientationMonitor orientationMonitor;

    private native void orientationChangedNative(long nativePointer, int orientation);

    private NativeRuntimeInterface(Context context, long nativePointer) {
        this.nativePointer = nativePointer;
        this.orientationMonitor = new DisplayOrientationMonitor(context, this);
    }

    final CallStatus start() {
        WindowManager windowManager = (WindowManager) orientationMonitor.context.getSystemService(Context.WINDOW_SERVICE);
        // A missing window service ends start before the worker runs, so the failure is returned
        // as an error status instead of thrown.
        if (windowManager == null) {
            // Runtime error codes are offset by 1000
            return CallStatusInternal.failure(new EvvivoErrorInternal(RuntimeError.UnableToGetWindowServiceFromContext.ordinal() + 1000,
                    "com.evvivo.runtime.android", "Unable to get the WindowManager from the given context."));
        }
        orientationMonitor.display = windowManager.getDefaultDisplay();
        orientationMonitor.worker.start();
        // Run the first orientation check right away
        orientationMonitor.worker.postDelayed(new DisplayOrientationMonitor.OrientationCheckTask(orientationMonitor), 0L);
        return CallStatusInternal.success();
    }

    final void stop() {
        orientationMonitor.worker.stop();
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Called back by the monitor, which got this instance at construction.
        orientationChangedNative(nativePointer, orientation);
    }
}
