package com.zaldetor.common.message;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import com.zaldetor.common.util.PsxCommonConstants;

/**
 * This will hold the parameters that are passed between services 
 * <ul>
 * <li><b>workScope</b> - This will have a value that set to indicate the workStatus that is set by a service</li>
 * <li><b>isFinalService</b> - Set by a service to mark the message as needing no further service</li>
 * <li><b>workStatus</b> -  This is set by the service to indicate the outcome of a its processing for the workScope</li>
 * <li><b>currentService</b> - Maintains the current service id</li>
 * <li><b>serviceHint</b> - Used by the services to control the path to the next service</li>
 * </ul>
 * 
 */
public class ServiceMessage implements Serializable {

	private static final long serialVersionUID = -2721726277448315502L;

	private String requestIdBatchId = null;

	private short systemId;

	private long psxIdBatchId;

	private byte priority;

	private Map<String, Object> paramMap = null;

	private short workScope;

	private byte currentService;

	private String serviceHint = null;

	/**
	 * This defaults to false, so a message stays open for further services until one of them sets
	 * it.
	 */
	private boolean isFinalService;

	private byte workStatus;

	private boolean isLogEnabled;

	private short channelId;

	/**
	 * A new message starts in normal mode unless setProcessMode is called.
	 */
	private byte processMode = PsxCommonConstants.NORMAL_MODE; // Default Service Processing Mode is Normal Mode.

	public boolean isLogEnabled() {
		return isLogEnabled;
	}

	public void setLogEnabled(boolean isLogEnabled) {
		this.isLogEnabled = isLogEnabled;
	}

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
		// The map reference is shared rather than copied, so services that mutate it affect every
		// holder of this message.
		this.paramMap = paramMap;
	}

	public short getWorkScope() {
		return workScope;
	}

	public void setWorkScope(short workScope) {
		this.workScope = workScope;
	}

	public byte getCurrentService() {
		return currentService;
	}

	public void setCurrentService(byte currentService) {
		this.currentService = currentService;
	}

	public String getServiceHint() {
		return serviceHint;
	}

	public void setServiceHint(String serviceHint) {
		this.serviceHint = serviceHint;
	}

	public boolean isFinalService() {
		return isFinalService;
	}

	public void setFinalService(boolean isFinalService) {
		this.isFinalService = isFinalService;
	}

	public byte getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(byte workStatus) {
		this.workStatus = workStatus;
	}

	public String getRequestIdBatchId() {
		return requestIdBatchId;
	}

	public void setRequestIdBatchId(String requestIdBatchId) {
		this.requestIdBatchId = requestIdBatchId;
	}

	public short getChannelId() {
		return channelId;
	}

	public void setChannelId(short channelId) {
		this.channelId = channelId;
	}

	public byte getProcessMode() {
		return processMode;
	}

	public void setProcessMode(byte processMode) {
		this.processMode = processMode;
	}

	@Override
	public boolean equals(Object serviceMessage) {
		boolean isObjectsEqual = true;
		if (this == serviceMessage) {
			return true;
		}
		// The exact class check rejects subclasses, so the comparison stays symmetric.
		if (serviceMessage == null || getClass() != serviceMessage.getClass()) {
			return false;
		}
		ServiceMessage other = (ServiceMessage) serviceMessage;
		// Unlike ClientMessage, the request id is matched with case-sensitive equals here. A null
		// id makes the message unequal to every other message.
		if ((requestIdBatchId == null) || (!requestIdBatchId.equals(other.getRequestIdBatchId()))) {
			isObjectsEqual = false;
		} else if (workScope != other.getWorkScope()) {
			isObjectsEqual = false;
		} else if (isFinalService != other.isFinalService()) {
			isObjectsEqual = false;
		} else if (workStatus != other.getWorkStatus()) {
			isObjectsEqual = false;
		} else if (currentService != other.getCurrentService()) {
			isObjectsEqual = false;
		} else if (!Objects.equals(serviceHint, other.getServiceHint())) {
			isObjectsEqual = false;
		} else if (systemId != other.getSystemId()) {
			isObjectsEqual = false;
		} else if (psxIdBatchId != other.getPsxIdBatchId()) {
			isObjectsEqual = false;
		} else if (priority != other.getPriority()) {
			isObjectsEqual = false;
		} else if (!Objects.equals(paramMap, other.getParamMap())) {
			// paramMap and serviceHint are compared by content and treat two nulls as equal.
			// isLogEnabled takes no part in equality, so messages differing only in that flag
			// still match.
			isObjectsEqual = false;
		} else if (channelId != other.getChannelId()) {
			isObjectsEqual = false;
		} else if (processMode != other.getProcessMode()) {
			isObjectsEqual = false;
		}

		return isObjectsEqual;
	}

	@Override
	public int hashCode() {
		return Objects.hash(requestIdBatchId, workScope, isFinalService, workStatus, currentService, serviceHint,
				systemId, psxIdBatchId, priority, paramMap, channelId, processMode);
	}

	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("com.zaldetor.common.message.ServiceMessage:: ");
		sbuf.append("RequestId:").append(getRequestIdBatchId());
		sbuf.append(", WorkScope():").append(getWorkScope());
		sbuf.append(", WorkStatus:").append(getWorkStatus());
		sbuf.append(", CurrentService:").append(getCurrentService());
		sbuf.append(", isFinalService:").append(isFinalService());
		sbuf.append(", ServiceHint:").append(getServiceHint());
		sbuf.append(", SystemId:").append(getSystemId());
		sbuf.append(", PsxId:").append(getPsxIdBatchId());
		sbuf.append(", Priority:").append(getPriority());
		sbuf.append(", isLogEnabled:").append(isLogEnabled);
		sbuf.append(", ChannelID:").append(getChannelId());
		sbuf.append(", processMode:").append(getProcessMode());
		sbuf.append(", ParamMap:").append(getParamMap());
		// This appends the class name and identity hash, which tell apart instances whose fields
		// print the same.
		sbuf.append(" ,").append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
		return sbuf.toString();
	}

}
