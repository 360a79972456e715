/*
 * Checked exception thrown by CompareCommand when a container has missing or repeated uids; it
 * keeps the given ValidationRecord list as passed.
 */
package com.ibm.websphere.icp.plm.exception;

import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import java.util.List;

public class InvalidPLMContainerException extends Exception {

	private final List<ValidationRecord> validationRecords;

	public InvalidPLMContainerException(String message, List<ValidationRecord> validationRecords) {
		super(message);
		this.validationRecords = validationRecords;
	}

	public List<ValidationRecord> getValidationRecords() {
		return validationRecords;
	}
}
