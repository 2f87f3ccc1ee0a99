package com.evvivo.common.runtime.internal;

/**
 * Receives each display rotation that the monitor reports.
 */
interface OrientationListener {
    void onOrientationChanged(int orientation);
}
