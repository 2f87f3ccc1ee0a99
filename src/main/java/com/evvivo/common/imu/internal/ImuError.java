package com.evvivo.common.imu.internal;

/**
 * The listener's error codes, starting at 1.
 */
final class ImuError {
	static final int SENSOR_MANAGER_UNAVAILABLE = 1;

	/** A sensor that the chosen source needs is missing. */
	static final int SENSOR_UNAVAILABLE = 2;

	private ImuError() {
	}
}
