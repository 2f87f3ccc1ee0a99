package com.evvivo.common.imu.internal;

import android.hardware.Sensor;

/**
 * IMU source of a device with a gyroscope: the accelerometer and the gyroscope.
 */
final class GyroscopeSensorImu extends ImuSensorSource {
	GyroscopeSensorImu() {
		super(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE);
	}
}
