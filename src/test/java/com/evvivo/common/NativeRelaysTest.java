/*
 * Checks under Robolectric that the runtime relays display rotations and the IMU relays sensor
 * events and errors to the native side, each tagged with the pointer or handle it was given.
 * NativeCore's shadows record those callbacks into shared lists, its helpers drive the classes by
 * reflection, and runWorkers moves the worker threads on.
 */
package com.evvivo.common;

import static com.evvivo.common.NativeCore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Sensor;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeCore.Runtime.class, NativeCore.Imu.class})
public class NativeRelaysTest {
	private final Application context = RuntimeEnvironment.getApplication();

	// The recording lists are static and shared by every test, so each test must begin with them
	// empty.
	@Before
	public void clear() {
		orientations.clear();
		sensorEvents.clear();
		errors.clear();
	}

	@Test
	public void orientationReachesNativeAtStartAndOnEachTurnUntilStop() throws Exception {
		Object runtime = create(RUNTIME, context, 5L);
		assertTrue(((CallStatus) call(runtime, "start")).isSuccess());
		// The first check runs without moving the clock, and rotation 0 is expected at once with
		// pointer 5.
		runWorkers(0);
		assertEquals(List.of("5 0"), orientations);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(1);
		runWorkers(1000);
		// Two steps of 1000 ms each run checks after the turn to rotation 1, yet only one "5 1"
		// entry is expected, so an unchanged rotation is not reported again.
		runWorkers(1000);
		assertEquals(List.of("5 0", "5 1"), orientations);
		call(runtime, "stop");
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(2);
		// After stop, rotation 2 must never be recorded, even once the clock moves on.
		runWorkers(1000);
		assertEquals(List.of("5 0", "5 1"), orientations);
	}

	@Test
	public void startWithoutWindowServiceFailsWithCode1000() throws Exception {
		CallStatus status = (CallStatus) call(create(RUNTIME, withoutServices(context), 5L), "start");
		assertFalse(status.isSuccess());
		// Code 1000 is the first RuntimeError's ordinal, 0, plus 1000.
		assertEquals(1000, status.getError().getCode());
		assertEquals("com.evvivo.runtime.android", status.getError().getDomain());
		runWorkers(1000);
		assertTrue(orientations.isEmpty());
	}

	@Test
	public void gyroscopeSourceRelaysEventsUntilStop() throws Exception {
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
		Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
		Object imu = startImu(context, 3L);
		sendEvent(accelerometer, 1f, 2f);
		sendEvent(gyroscope, 3f);
		call(imu, "stop");
		sendEvent(gyroscope, 4f);
		// The event sent after stop is absent, and no errors are recorded.
		assertEquals(List.of("3 0 [1.0, 2.0]", "3 3 [3.0]"), sensorEvents);
		assertTrue(errors.isEmpty());
	}

	@Test
	public void fallbackSourceRelaysMagneticField() throws Exception {
		addSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor magneticField = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
		startImu(context, 3L);
		sendEvent(magneticField, 5f);
		assertEquals(List.of("3 1 [5.0]"), sensorEvents);
	}

	@Test
	public void missingSensorManagerAndMissingSensorReachNativeAsErrors() throws Exception {
		// With no services, setup is expected to report code 1000 for handle 3; with only the
		// accelerometer added, the next setup reports 1001 for handle 4.
		call(create(IMU), "setup", withoutServices(context), 3L);
		assertTrue(errors.get(0).startsWith("3 1000 "));
		addSensor(Sensor.TYPE_ACCELEROMETER);
		call(create(IMU), "setup", context, 4L);
		assertTrue(errors.get(1).startsWith("4 1001 "));
	}
}
