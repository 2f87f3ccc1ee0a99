/*
 * Immutable record of one camera: its identifier, which side it faces, its resolution, and whether
 * it is driven through the Camera2 API. The getters are package-private, so only classes in this
 * package read the values.
 */
package com.evvivo.common.camera.internal;

import com.evvivo.common.camera.CameraSettings;

public class AndroidCamera {
	private final String id;

	private final CameraSettings.CameraPosition cameraPosition;

	private final CameraSettings.CameraResolution cameraResolution;

	private final boolean usingCamera2;

	public AndroidCamera(final String id, final CameraSettings.CameraPosition cameraPosition, final CameraSettings.CameraResolution cameraResolution, final boolean usingCamera2) {
		this.id = id;
		this.cameraPosition = cameraPosition;
		this.cameraResolution = cameraResolution;
		this.usingCamera2 = usingCamera2;
	}

	CameraSettings.CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	CameraSettings.CameraResolution getCameraResolution() {
		return cameraResolution;
	}

	String getId() {
		return id;
	}

	boolean isUsingCamera2() {
		return usingCamera2;
	}
}
