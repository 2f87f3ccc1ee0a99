package com.evvivo.common.imu.internal;

import android.hardware.Sensor;

/**
 * IMU source of a device without a gyroscope: the accelerometer and the magnetic field sensor.
 */
final class FallbackSensorImu extends ImuSensorSource {
	FallbackSensorImu() {
		super(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
	}
}
