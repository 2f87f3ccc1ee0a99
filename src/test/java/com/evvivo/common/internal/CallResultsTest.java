/*
 * Checks both failure forms and the success form of call results: a failure keeps the same error
 * object and has no value, while a success returns its value.
 */
package com.evvivo.common.internal;

import static org.junit.Assert.*;

import com.evvivo.common.CallValue;
import com.evvivo.common.EvvivoError;

import org.junit.Test;

public class CallResultsTest {
	@Test
	public void failureCarriesTheErrorAndNoValueSuccessTheValue() {
		EvvivoError error = new EvvivoErrorInternal(1000, "domain", "message");
		CallValue<String> failed = CallValueInternal.fromError(error);
		assertFalse(failed.isSuccess());
		assertSame(error, failed.getError());
		assertNull(failed.getValue());
		CallValueF failedF = CallValueF.fromError(error);
		assertFalse(failedF.isSuccess());
		assertSame(error, failedF.getError());
		// The float form cannot hold null, so its failure is expected to give -1 instead.
		assertEquals(-1f, failedF.getValue(), 0f);
		CallValue<String> succeeded = CallValueInternal.fromValue("value");
		assertTrue(succeeded.isSuccess());
		assertEquals("value", succeeded.getValue());
	}
}
