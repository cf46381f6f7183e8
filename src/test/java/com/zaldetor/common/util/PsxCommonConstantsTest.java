/*
 * Checks the starting state against the shared constants: both message types begin in NORMAL_MODE
 * and a new service message is not final. SERVICE_SUCCESS is zero and differs from
 * SERVICE_FAILURE.
 */
package com.zaldetor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.zaldetor.common.message.ClientMessage;
import com.zaldetor.common.message.ServiceMessage;

/**
 * The shared values as new messages and services use them.
 */
class PsxCommonConstantsTest {

	@Test
	void newMessagesStartInNormalModeAndServicesRecordTheirOutcome() {
		ServiceMessage serviceMessage = new ServiceMessage();
		// The toString tests print this default process mode as 1.
		assertEquals(PsxCommonConstants.NORMAL_MODE, new ClientMessage().getProcessMode());
		assertEquals(PsxCommonConstants.NORMAL_MODE, serviceMessage.getProcessMode());
		assertFalse(serviceMessage.isFinalService());
		assertEquals(0, PsxCommonConstants.SERVICE_SUCCESS);
		assertNotEquals(PsxCommonConstants.SERVICE_SUCCESS, PsxCommonConstants.SERVICE_FAILURE);
	}
}
