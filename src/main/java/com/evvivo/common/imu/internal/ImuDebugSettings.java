package com.evvivo.common.imu.internal;

/**
 * Debug setting that NativeImuInterface reads to pick its sensor source; 1 and 2 are accepted.
 */
final class ImuDebugSettings {
	static int fallbackImuEnabledValue = 1;

	private ImuDebugSettings() {
	}
}
