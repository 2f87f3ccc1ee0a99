/*
 * Connects a native IMU object to Android sensor sources. The native side calls setup with its
 * handle, then start and stop, which delegate to the chosen sensor source. That source reports
 * back through the ImuListener callbacks, which forward events and errors to native code under the
 * stored handle.
 */
package com.evvivo.common.imu.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;

class NativeImuInterface implements ImuListener {
	private ImuSensorSource imu;
	private long nativeHandle;

	/**
	 * Stores the handle before anything else, because onError, including the one this method may
	 * raise itself, passes nativeHandle to native code.
	 */
	private void setup(Context context, long nativeHandle) {
		this.nativeHandle = nativeHandle;

		boolean hasGyroscope = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
		// The setting value is mapped to its case label through the switch map.
		switch (ImuDebugSettingsSwitchMap.VALUES[ImuDebugSettings.fallbackImuEnabledValue - 1]) {
			case 1: // fallthrough
			// Both accepted setting values pick the source by hardware: the gyroscope-based source
			// when the device reports a gyroscope, otherwise the fallback source.
			case 2:
				this.imu =
						hasGyroscope
								? new GyroscopeSensorImu()
								: new FallbackSensorImu();
				break;

			default:
				this.imu = null;
				break;
		}

		SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager == null) {
			onError(ImuError.SENSOR_MANAGER_UNAVAILABLE, "SensorManager is not available from the given context.");
		} else if (this.imu != null) {
			this.imu.setup(sensorManager, this);
		}
	}

	private void start(int heartbeatInterval) {
		if (this.imu != null) {
			this.imu.start(heartbeatInterval);
		}
	}

	private void stop() {
		if (this.imu != null) {
			this.imu.stop();
		}
	}

	private void teardown() {
		// Nothing to do for this IMU type.
	}

	@Override
	public final void onError(int errorCode, String errorMessage) {
		// Moves listener error codes into a range starting at 1000, so code 1 becomes 1000 and
		// code 3 becomes 1002.
		nativeError(nativeHandle, errorCode - 1 + 1000, errorMessage);
	}

	@Override
	public final void onSensorEvent(int type, float[] values) {
		// Shifts the sensor type down by one before passing it on, so type 1 arrives at native
		// code as 0.
		nativeNotifyNewSensorEvent(nativeHandle, type - 1, values);
	}

	native void nativeNotifyNewSensorEvent(long self, int type, float[] values);
	native void nativeError(long self, int errorCode, String errorMessage);
}
