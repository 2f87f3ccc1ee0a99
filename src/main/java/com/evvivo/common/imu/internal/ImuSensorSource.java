/*
 * A source of IMU events: setup looks up the sensors of the types a subclass names and reports each
 * missing one; start registers for those found, with the heartbeat interval as the sampling period
 * in microseconds; each event goes to the listener with its Android sensor type; stop unregisters.
 */
package com.evvivo.common.imu.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

abstract class ImuSensorSource implements SensorEventListener {
	private final int[] sensorTypes;
	private final List<Sensor> sensors = new ArrayList<>();
	private SensorManager sensorManager;
	private ImuListener listener;

	ImuSensorSource(int... sensorTypes) {
		this.sensorTypes = sensorTypes;
	}

	void setup(SensorManager sensorManager, ImuListener listener) {
		this.sensorManager = sensorManager;
		this.listener = listener;
		for (int type : sensorTypes) {
			Sensor sensor = sensorManager.getDefaultSensor(type);
			if (sensor == null) {
				listener.onError(ImuError.SENSOR_UNAVAILABLE, "Sensor of type " + type + " is not available.");
			} else {
				sensors.add(sensor);
			}
		}
	}

	void start(int heartbeatInterval) {
		for (Sensor sensor : sensors) {
			sensorManager.registerListener(this, sensor, heartbeatInterval);
		}
	}

	void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		listener.onSensorEvent(event.sensor.getType(), event.values);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
