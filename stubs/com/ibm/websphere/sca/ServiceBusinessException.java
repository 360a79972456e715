// Stand-in for the SCA runtime's ServiceBusinessException, carrying a fault.
package com.ibm.websphere.sca;

public class ServiceBusinessException extends RuntimeException {

	private final Object data;

	public ServiceBusinessException(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
