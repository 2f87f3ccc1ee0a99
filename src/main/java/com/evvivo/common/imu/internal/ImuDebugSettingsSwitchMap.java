package com.evvivo.common.imu.internal;

/**
 * Maps each accepted ImuDebugSettings value, less one, to its case label in NativeImuInterface.
 */
final class ImuDebugSettingsSwitchMap {
	static final int[] VALUES = {1, 2};

	private ImuDebugSettingsSwitchMap() {
	}
}
