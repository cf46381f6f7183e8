package com.zaldetor.common.message;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import com.zaldetor.common.util.PsxCommonConstants;

/**
 * This is the client message contract which has the properties of the service message.
 * It contains the following attributes.
 * <ul>
 * <li><b>systemId</b> - Identifies the source system</li>
 * <li><b>psxIdBatchId</b> - In case of single hit, it is the primary key of the psxId table. In case of EMR, it will be the batch Id.
 * In case of file upload, this parameter will be empty.</li>
 * <li><b>purposeId</b> - Used to identify whether this is GET/UPDATE/DELETE operation</li>
 * <li><b>channelId</b> - Used to differentiate the messages received from different channels</li>
 * <li><b>priority</b> - This is an optional field to make the given message higher/lower in priority in the queue</li>
 * <li><b>paramMap</b> - Contains the key as the xml node and the parameter value for that node as the value</li> 
 * <li><b>requestIdBatchId</b> - The Request Id of the message; compared case-insensitively in equals</li>
 * <li><b>processMode</b> - For normal enrollment/update/delete processing, this will be NORMAL_MODE. For reprocessing(To reverse out previous processing
 * for an enrollment or an update and process it again) it will have REPROCESS_MODE and for reversing out previous executions of enrollment/update/delete
 * processing it will have ROLLBACK_MODE</li>
 * <li><b>currentService</b> - Used for reprocessing/rollback of records; identifies the service to be run on the source record</li>
 * </ul>
 * 
 */
public class ClientMessage implements Serializable {
	/**
	 * The unique Id for the serialized object
	 */
	private static final long serialVersionUID = 8270769073750398156L;

	/**
	 * This is the only field whose null value decides equality on its own.
	 */
	private String requestIdBatchId = null;

	private short systemId;

	private long psxIdBatchId;

	private int purposeId;

	private short channelId;

	private byte priority;

	/**
	 * A new message starts in normal mode until setProcessMode is called, so callers that never
	 * set it get ordinary processing.
	 */
	private byte processMode = PsxCommonConstants.NORMAL_MODE; // Default Service Processing Mode is Normal Mode.

	private byte currentService;

	private Map<String, Object> paramMap = null;

	public short getSystemId() {
		return systemId;
	}

	public void setSystemId(short systemId) {
		this.systemId = systemId;
	}

	public long getPsxIdBatchId() {
		return psxIdBatchId;
	}

	public void setPsxIdBatchId(long psxIdBatchId) {
		this.psxIdBatchId = psxIdBatchId;
	}

	public int getPurposeId() {
		return purposeId;
	}

	public void setPurposeId(int purposeId) {
		this.purposeId = purposeId;
	}

	public short getChannelId() {
		return channelId;
	}

	public void setChannelId(short channelId) {
		this.channelId = channelId;
	}

	public byte getPriority() {
		return priority;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		// The map is stored as given without a copy, so changes the caller makes afterwards are
		// seen by this message.
		this.paramMap = paramMap;
	}

	public String getRequestIdBatchId() {
		return requestIdBatchId;
	}

	public void setRequestIdBatchId(String requestIdBatchId) {
		this.requestIdBatchId = requestIdBatchId;
	}

	public byte getProcessMode() {
		return processMode;
	}

	public void setProcessMode(byte processMode) {
		this.processMode = processMode;
	}

	public byte getCurrentService() {
		return currentService;
	}

	public void setCurrentService(byte currentService) {
		this.currentService = currentService;
	}

	@Override
	public boolean equals(Object clientMessage) {
		boolean isObjectsEqual = true;
		if (this == clientMessage) {
			return true;
		}
		// The exact class check means a subclass instance never equals a ClientMessage, which
		// keeps the comparison symmetric.
		if (clientMessage == null || getClass() != clientMessage.getClass()) {
			return false;
		}
		ClientMessage other = (ClientMessage) clientMessage;
		// A null requestIdBatchId makes this message unequal to every other message. A non-null id
		// that differs only in letter case still matches here.
		if ((requestIdBatchId == null) || (!requestIdBatchId.equalsIgnoreCase(other.getRequestIdBatchId()))) {
			isObjectsEqual = false;
		} else if (purposeId != other.getPurposeId()) {
			isObjectsEqual = false;
		} else if (channelId != other.getChannelId()) {
			isObjectsEqual = false;
		} else if (systemId != other.getSystemId()) {
			isObjectsEqual = false;
		} else if (psxIdBatchId != other.getPsxIdBatchId()) {
			isObjectsEqual = false;
		} else if (priority != other.getPriority()) {
			isObjectsEqual = false;
		} else if (processMode != other.getProcessMode()) {
			isObjectsEqual = false;
		} else if (currentService != other.getCurrentService()) {
			isObjectsEqual = false;
		} else if (!Objects.equals(paramMap, other.getParamMap())) {
			isObjectsEqual = false;
		}

		return isObjectsEqual;
	}

	@Override
	public int hashCode() {
		// The request id is hashed by the case folding of equalsIgnoreCase, so ids that differ
		// only in letter case hash alike.
		int requestIdHash = (requestIdBatchId == null) ? 0 : Arrays.hashCode(requestIdBatchId.codePoints()
				.map(codePoint -> Character.toLowerCase(Character.toUpperCase(codePoint))).toArray());
		return Objects.hash(requestIdHash, purposeId, channelId, systemId, psxIdBatchId, priority, processMode,
				currentService, paramMap);
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("ClientMessage [channelId=");
		builder.append(channelId);
		builder.append(", currentService=");
		builder.append(currentService);
		builder.append(", paramMap=");
		// The whole paramMap is printed through its own toString, so every parameter value shows
		// up in the output.
		builder.append(paramMap);
		builder.append(", priority=");
		builder.append(priority);
		builder.append(", processMode=");
		builder.append(processMode);
		builder.append(", psxIdBatchId=");
		builder.append(psxIdBatchId);
		builder.append(", purposeId=");
		builder.append(purposeId);
		builder.append(", requestIdBatchId=");
		builder.append(requestIdBatchId);
		builder.append(", systemId=");
		builder.append(systemId);
		builder.append("]");
		return builder.toString();
	}
}
