/*
 * Carries an error's code, domain and message, each fixed at construction, and returns them
 * unchanged through the EvvivoError getters.
 */
package com.evvivo.common.internal;

import com.evvivo.common.EvvivoError;

/**
 * Immutable EvvivoError built from its three parts.
 */
public class EvvivoErrorInternal implements EvvivoError {

	private final int code;

	private final String domain;

	private final String message;

	/**
	 * No argument is checked, so a null domain or message is stored and later returned as null.
	 */
	public EvvivoErrorInternal(final int code, final String domain, final String message) {
		this.code = code;
		this.domain = domain;
		this.message = message;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getDomain() {
		return domain;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
