/*
 * Builds a client message with a request id, system, purpose, channel and parameters, copies the
 * fields it shares with a service message across, marks the service message as succeeded and
 * prints both. Purpose id is not carried over.
 */
import java.util.HashMap;
import java.util.Map;

import com.zaldetor.common.message.ClientMessage;
import com.zaldetor.common.message.ServiceMessage;
import com.zaldetor.common.util.PsxCommonConstants;

/**
 * A caller of the library: a client message is handed on to a service, which records its outcome.
 */
public class MessageExample {

	public static void main(String[] args) {
		Map<String, Object> params = new HashMap<>();
		params.put("firstName", "Ada");
		params.put("lastName", "Lovelace");

		ClientMessage clientMessage = new ClientMessage();
		clientMessage.setRequestIdBatchId("REQ-1");
		clientMessage.setSystemId((short) 7);
		clientMessage.setPurposeId(2);
		clientMessage.setChannelId((short) 3);
		clientMessage.setParamMap(params);

		ServiceMessage serviceMessage = new ServiceMessage();
		serviceMessage.setRequestIdBatchId(clientMessage.getRequestIdBatchId());
		serviceMessage.setSystemId(clientMessage.getSystemId());
		// The psx id, priority, process mode and current service were never set on the client, so
		// the client's defaults are what gets copied here. For process mode that default is
		// NORMAL_MODE.
		serviceMessage.setPsxIdBatchId(clientMessage.getPsxIdBatchId());
		serviceMessage.setPriority(clientMessage.getPriority());
		serviceMessage.setChannelId(clientMessage.getChannelId());
		serviceMessage.setProcessMode(clientMessage.getProcessMode());
		serviceMessage.setCurrentService(clientMessage.getCurrentService());
		serviceMessage.setParamMap(clientMessage.getParamMap());
		// SERVICE_SUCCESS is 0, as PsxCommonConstantsTest checks.
		serviceMessage.setWorkStatus(PsxCommonConstants.SERVICE_SUCCESS);

		System.out.println(clientMessage);
		System.out.println(serviceMessage);
	}
}
