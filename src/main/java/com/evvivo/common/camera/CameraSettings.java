package com.evvivo.common.camera;

/**
 * Holds the camera setting types.
 */
public class CameraSettings {
	/** The side a camera faces. */
	public enum CameraPosition {
		FRONT,
		BACK
	}

	public enum CameraResolution {
		LOW,
		MEDIUM,
		HIGH
	}
}
