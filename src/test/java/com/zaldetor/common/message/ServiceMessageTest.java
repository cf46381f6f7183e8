/*
 * Runs the same checks against ServiceMessage, reusing ClientMessageTest's helpers. Here the
 * request id is compared case-sensitively and the log flag is ignored by equality. toString ends
 * with the identity-based Object form, so two equal messages print differently.
 */
package com.zaldetor.common.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import com.zaldetor.common.util.PsxCommonConstants;

/**
 * The jobs a caller has of ServiceMessage: equality, passing between services and log output.
 */
class ServiceMessageTest {

	/**
	 * Sets every field except process mode, the final-service flag and the log flag, which keep
	 * their defaults of 1, false and false as the expected toString text shows.
	 */
	static ServiceMessage message(String requestId) {
		Map<String, Object> params = new HashMap<>();
		params.put("a", 1);
		ServiceMessage message = new ServiceMessage();
		message.setRequestIdBatchId(requestId);
		message.setSystemId((short) 2);
		message.setPsxIdBatchId(3L);
		message.setPriority((byte) 4);
		message.setChannelId((short) 5);
		message.setWorkScope((short) 6);
		message.setCurrentService((byte) 7);
		message.setServiceHint("next");
		message.setWorkStatus(PsxCommonConstants.SERVICE_FAILURE);
		message.setParamMap(params);
		return message;
	}

	@Test
	void equalityFollowsEveryFieldButIsLogEnabled() {
		ServiceMessage logged = message("REQ-1");
		logged.setLogEnabled(true);
		// Turning logging on must not change equality.
		assertEquals(message("REQ-1"), logged);
		// Unlike ClientMessage, case differences in the request id make messages unequal.
		assertNotEquals(message("REQ-1"), message("req-1"));
		assertNotEquals(message(null), message(null));
		// The request id is not in this list because the case check above already covers it.
		// Setting the hint to null checks that null and "next" differ.
		List<Consumer<ServiceMessage>> changes = List.of(
				m -> m.setSystemId((short) 9),
				m -> m.setPsxIdBatchId(9L),
				m -> m.setPriority((byte) 9),
				m -> m.setChannelId((short) 9),
				m -> m.setProcessMode((byte) 9),
				m -> m.setWorkScope((short) 9),
				m -> m.setCurrentService((byte) 9),
				m -> m.setServiceHint(null),
				m -> m.setFinalService(true),
				m -> m.setWorkStatus((byte) 9),
				m -> m.getParamMap().put("c", 9));
		ClientMessageTest.assertEachChangeUnequal(() -> message("REQ-1"), changes);
	}

	@Test
	void equalMessagesAreFoundInHashCollectionsAndEqualThemselves() {
		// Map.of finds the value only if a separate, equal instance has the same hashCode.
		assertEquals("found", Map.of(message("REQ-1"), "found").get(message("REQ-1")));
		ServiceMessage noRequestId = message(null);
		assertEquals(noRequestId, noRequestId);
		// Each text ends with its own instance's identity hash code, so equal messages print
		// differently.
		assertNotEquals(message("REQ-1").toString(), message("REQ-1").toString());
	}

	@Test
	void comesBackEqualFromSerialization() throws Exception {
		assertEquals(message("REQ-1"), ClientMessageTest.roundTrip(message("REQ-1")));
	}

	@Test
	void toStringShowsEachFieldThenTheInstance() {
		ServiceMessage message = message("REQ-1");
		// The expected text is built from this instance's identity hash code and shows
		// SERVICE_FAILURE as 1.
		assertEquals("com.zaldetor.common.message.ServiceMessage:: RequestId:REQ-1, WorkScope():6, WorkStatus:1,"
				+ " CurrentService:7, isFinalService:false, ServiceHint:next, SystemId:2, PsxId:3, Priority:4,"
				+ " isLogEnabled:false, ChannelID:5, processMode:1, ParamMap:{a=1} ,"
				+ ServiceMessage.class.getName() + "@" + Integer.toHexString(System.identityHashCode(message)),
				message.toString());
	}
}
