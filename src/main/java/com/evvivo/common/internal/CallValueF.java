package com.evvivo.common.internal;

import com.evvivo.common.CallStatus;
import com.evvivo.common.EvvivoError;

/**
 * Pairs a float result with a CallStatus. Both factories fill in the status, so callers only
 * supply a value or an error.
 */
public class CallValueF {

	private final float value;

	private final CallStatus callStatus;

	private CallValueF(final float value, final CallStatus callStatus) {
		this.value = value;
		this.callStatus = callStatus;
	}

	public static CallValueF fromValue(final float value) {
		return new CallValueF(value, CallStatusInternal.success());
	}


	public static CallValueF fromError(final EvvivoError error) {
		// An error result holds -1 as its value. Callers must check isSuccess, because -1 can also
		// be a real successful value.
		return new CallValueF(-1, CallStatusInternal.failure(error));
	}

	CallStatus getCallStatus() {
		return callStatus;
	}

	public EvvivoError getError() {
		return callStatus.getError();
	}

	public float getValue() {
		return value;
	}

	public boolean isSuccess() {
		return callStatus.isSuccess();
	}
}
