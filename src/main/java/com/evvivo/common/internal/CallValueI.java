package com.evvivo.common.internal;

import com.evvivo.common.CallStatus;
import com.evvivo.common.EvvivoError;

/**
 * Pairs an int result with a CallStatus. Both factories are private, so instances can only be
 * created inside this class.
 */
public class CallValueI {

	private final int value;

	private final CallStatus callStatus;

	private CallValueI(final int value, final CallStatus callStatus) {
		this.value = value;
		this.callStatus = callStatus;
	}

	private static CallValueI fromValue(final int value) {
		return new CallValueI(value, CallStatusInternal.success());
	}


	private static CallValueI fromError(final EvvivoError error) {
		// An error result holds -1 as its value. Callers must check isSuccess, because -1 can also
		// be a real successful value.
		return new CallValueI(-1, CallStatusInternal.failure(error));
	}

	CallStatus getCallStatus() {
		return callStatus;
	}

	public EvvivoError getError() {
		return callStatus.getError();
	}

	public int getValue() {
		return value;
	}

	public boolean isSuccess() {
		return callStatus.isSuccess();
	}
}
