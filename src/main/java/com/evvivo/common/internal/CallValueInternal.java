package com.evvivo.common.internal;

import com.evvivo.common.CallStatus;
import com.evvivo.common.CallValue;
import com.evvivo.common.EvvivoError;

/**
 * Generic CallValue pairing a result object with a CallStatus. Its accessors delegate success and
 * error queries to that status.
 */
public class CallValueInternal<T> implements CallValue<T> {

	private final T value;

	private final CallStatus callStatus;

	private CallValueInternal(final T value, final CallStatus callStatus) {
		this.value = value;
		this.callStatus = callStatus;
	}

	public static <T> CallValue<T> fromError(final EvvivoError error) {
		// A failed result always has a null value, so getValue alone cannot tell failure apart
		// from a successful null.
		return new CallValueInternal<>(null, CallStatusInternal.failure(error));
	}

	public static <T> CallValue<T> fromValue(final T value) {
		return new CallValueInternal<>(value, CallStatusInternal.success());
	}

	CallStatus getCallStatus() {
		return callStatus;
	}

	@Override
	public EvvivoError getError() {
		return callStatus.getError();
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public boolean isSuccess() {
		return callStatus.isSuccess();
	}
}
