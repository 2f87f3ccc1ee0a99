/*
 * Immutable success-or-failure result that the value wrappers in this package build on. Success
 * carries a null error, and failure carries the given error.
 */
package com.evvivo.common.internal;

import com.evvivo.common.CallStatus;
import com.evvivo.common.EvvivoError;

public class CallStatusInternal implements CallStatus {

	private final boolean succeeded;

	private final EvvivoError error;

	private CallStatusInternal(final boolean succeeded, final EvvivoError error) {
		this.succeeded = succeeded;
		this.error = error;
	}

	public static CallStatus success() {
		return new CallStatusInternal(true, null);
	}

	public static CallStatus failure(final EvvivoError error) {
		return new CallStatusInternal(false, error);
	}

	@Override
	public EvvivoError getError() {
		return error;
	}

	@Override
	public boolean isSuccess() {
		return succeeded;
	}
}
