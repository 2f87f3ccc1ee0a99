package com.evvivo.common;

/**
 * Outcome of a call: success, or failure with its error.
 */
public interface CallStatus {
	EvvivoError getError();

	boolean isSuccess();
}
