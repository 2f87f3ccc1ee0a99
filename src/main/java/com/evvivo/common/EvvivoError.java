package com.evvivo.common;

/**
 * An error's code, the domain the code belongs to, and a message for people.
 */
public interface EvvivoError {
	int getCode();

	String getDomain();

	String getMessage();
}
