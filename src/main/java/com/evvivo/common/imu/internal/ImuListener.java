package com.evvivo.common.imu.internal;

/**
 * Receives what a sensor source reports: errors, with an ImuError code, and sensor events, with
 * Android's sensor type.
 */
interface ImuListener {
	void onError(int errorCode, String errorMessage);

	void onSensorEvent(int type, float[] values);
}
