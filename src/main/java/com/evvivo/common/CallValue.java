package com.evvivo.common;

/**
 * Outcome of a call that yields a value: the value on success, or the error on failure.
 */
public interface CallValue<T> {
	EvvivoError getError();

	T getValue();

	boolean isSuccess();
}
