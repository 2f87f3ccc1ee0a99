/*
 * Stand-in for the SDK's native core, which is C++ and not here. Its shadows record every native
 * callback of NativeRuntimeInterface and NativeImuInterface, and run(), the README's start command,
 * does the core's part: it creates the classes, starts and stops them, and prints what comes back.
 */
package com.evvivo.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Surface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeCore.Runtime.class, NativeCore.Imu.class})
public class NativeCore {
	public static final String RUNTIME = "com.evvivo.common.runtime.internal.NativeRuntimeInterface";
	public static final String IMU = "com.evvivo.common.imu.internal.NativeImuInterface";

	/** What reached the native side, a line a call: the pointer or handle, then the arguments. */
	public static final List<String> orientations = new CopyOnWriteArrayList<>();
	public static final List<String> sensorEvents = new CopyOnWriteArrayList<>();
	public static final List<String> errors = new CopyOnWriteArrayList<>();

	@Implements(className = RUNTIME)
	public static class Runtime {
		@Implementation
		protected void orientationChangedNative(long nativePointer, int orientation) {
			orientations.add(nativePointer + " " + orientation);
		}
	}

	@Implements(className = IMU)
	public static class Imu {
		@Implementation
		protected void nativeNotifyNewSensorEvent(long self, int type, float[] values) {
			sensorEvents.add(self + " " + type + " " + Arrays.toString(values));
		}

		@Implementation
		protected void nativeError(long self, int errorCode, String errorMessage) {
			errors.add(self + " " + errorCode + " " + errorMessage);
		}
	}

	/** Creates a class through its constructor, private or not, as the native core does. */
	public static Object create(String className, Object... args) throws Exception {
		return ((Constructor<?>) find(Class.forName(className).getDeclaredConstructors(), "", args)).newInstance(args);
	}

	/** Calls a method by its name, whatever its access, as the native core does. */
	public static Object call(Object target, String name, Object... args) throws Exception {
		return ((Method) find(target.getClass().getDeclaredMethods(), name, args)).invoke(target, args);
	}

	private static Executable find(Executable[] members, String name, Object[] args) throws NoSuchMethodException {
		for (Executable member : members) {
			if ((name.isEmpty() || member.getName().equals(name)) && member.getParameterCount() == args.length) {
				member.setAccessible(true);
				return member;
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** Moves the clock on and runs every task that is due on the worker threads. */
	public static void runWorkers(long millis) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			try {
				if (looper != Looper.getMainLooper()) {
					shadowOf(looper).idle();
				}
			} catch (IllegalStateException quit) {
				// A worker that has quit runs nothing.
			}
		}
	}

	/** A context that has no system services. */
	public static Context withoutServices(Context context) {
		return new ContextWrapper(context) {
			@Override
			public Object getSystemService(String name) {
				return null;
			}
		};
	}

	private static ShadowSensorManager sensorManager() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	public static Sensor addSensor(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		sensorManager().addSensor(sensor);
		return sensor;
	}

	public static void sendEvent(Sensor sensor, float... values) {
		sensorManager().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
	}

	/** Creates a NativeImuInterface, sets it up with the handle and starts it, as the native core does. */
	public static Object startImu(Context context, long handle) throws Exception {
		Object imu = create(IMU);
		call(imu, "setup", context, handle);
		call(imu, "start", 20000);
		return imu;
	}

	@Test
	public void run() throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		Object runtime = create(RUNTIME, context, 42L);
		CallStatus status = (CallStatus) call(runtime, "start");
		System.out.println("runtime start: success " + status.isSuccess());
		runWorkers(0);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		runWorkers(1000);
		call(runtime, "stop");
		orientations.forEach(o -> System.out.println("orientation (pointer, rotation): " + o));

		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
		Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
		Object imu = startImu(context, 7L);
		sendEvent(accelerometer, 0f, 0f, 9.81f);
		sendEvent(gyroscope, 0.1f, 0.2f, 0.3f);
		call(imu, "stop");
		call(imu, "teardown");
		sensorEvents.forEach(e -> System.out.println("sensor event (handle, type, values): " + e));
	}
}
