/*
 * Tests ClientMessage's equals and hashCode, Java serialization and toString. Each test compares
 * separate copies built by the same factory. The one-field-at-a-time helper is shared with
 * ServiceMessageTest. Request ids match regardless of case, while two messages whose request id is
 * null are unequal, though each still equals itself.
 */
package com.zaldetor.common.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * The jobs a caller has of ClientMessage: equality, passing between services and log output.
 */
class ClientMessageTest {

	/**
	 * Each call builds its own HashMap, so a test that mutates one message's parameters leaves
	 * every other copy unchanged. Process mode is left at its default, which prints as 1.
	 */
	static ClientMessage message(String requestId) {
		Map<String, Object> params = new HashMap<>();
		params.put("a", 1);
		params.put("b", "x");
		ClientMessage message = new ClientMessage();
		message.setRequestIdBatchId(requestId);
		message.setSystemId((short) 2);
		message.setPsxIdBatchId(3L);
		message.setPurposeId(4);
		message.setChannelId((short) 5);
		message.setPriority((byte) 6);
		message.setCurrentService((byte) 7);
		message.setParamMap(params);
		return message;
	}

	/**
	 * Writes the object to a byte array with Java serialization and reads it back, so the message
	 * and every parameter value must be Serializable.
	 */
	static Object roundTrip(Object message) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(message);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * The supplier must return a fresh, equal instance on every call. Each change is therefore
	 * applied to its own copy and compared against untouched ones. Both argument orders are
	 * checked because equals must be symmetric.
	 */
	static <T> void assertEachChangeUnequal(Supplier<T> message, List<Consumer<T>> changes) {
		for (Consumer<T> change : changes) {
			T changed = message.get();
			change.accept(changed);
			assertNotEquals(message.get(), changed);
			assertNotEquals(changed, message.get());
		}
	}

	@Test
	void equalityFollowsEveryFieldAndIgnoresRequestIdCase() {
		assertEquals(message("REQ-1"), message("req-1"));
		// A null request id makes two otherwise identical messages unequal.
		assertNotEquals(message(null), message(null));
		List<Consumer<ClientMessage>> changes = List.of(
				m -> m.setRequestIdBatchId("REQ-2"),
				m -> m.setSystemId((short) 9),
				m -> m.setPsxIdBatchId(9L),
				m -> m.setPurposeId(9),
				m -> m.setChannelId((short) 9),
				m -> m.setPriority((byte) 9),
				m -> m.setProcessMode((byte) 9),
				m -> m.setCurrentService((byte) 9),
				m -> m.getParamMap().put("c", 9));
		// One change per field shows that every field, including a parameter added to the map,
		// takes part in equality.
		assertEachChangeUnequal(() -> message("REQ-1"), changes);
	}

	@Test
	void equalMessagesAreFoundInHashCollectionsAndEqualThemselves() {
		// The ids match by equalsIgnoreCase but not after String.toLowerCase or toUpperCase alone.
		assertTrue(new HashSet<>(List.of(message("REQ-\u1E9E\u0130"))).contains(message("req-\u00DFi")));
		ClientMessage noRequestId = message(null);
		assertEquals(noRequestId, noRequestId);
	}

	@Test
	void comesBackEqualFromSerialization() throws Exception {
		assertEquals(message("REQ-1"), roundTrip(message("REQ-1")));
	}

	@Test
	void toStringShowsEachFieldAndTheParameters() {
		// Fields appear in alphabetical order. The parameter order comes from HashMap's iteration
		// order for these two keys.
		assertEquals("ClientMessage [channelId=5, currentService=7, paramMap={a=1, b=x}, priority=6, processMode=1,"
				+ " psxIdBatchId=3, purposeId=4, requestIdBatchId=REQ-1, systemId=2]", message("REQ-1").toString());
	}
}
