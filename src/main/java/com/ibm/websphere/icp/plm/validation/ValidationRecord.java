/*
 * Immutable record of one validation problem: reason code, severity, the SDO type and property
 * involved, extra detail and the offending object. CompareCommand sets the detail to the uid and
 * the object to a PLMObject wrapper, or both to null when the uid is missing.
 */
package com.ibm.websphere.icp.plm.validation;

import commonj.sdo.Property;
import commonj.sdo.Type;

public class ValidationRecord {

	public static final int MISSING_UID = 1;
	public static final int DUPLICATE_UID = 2;
	/**
	 * DUPLICATE_UID and ERROR share the value 2, so read reason and severity only from their own
	 * getters.
	 */
	public static final int ERROR = 2;

	private final int reason;
	private final int severity;
	private final Type classInfo;
	private final Property featureInfo;
	private final Object additionalInfo;
	private final Object instance;

	public ValidationRecord(int reason, int severity, Type classInfo, Property featureInfo, Object additionalInfo, Object instance) {
		this.reason = reason;
		this.severity = severity;
		this.classInfo = classInfo;
		this.featureInfo = featureInfo;
		this.additionalInfo = additionalInfo;
		this.instance = instance;
	}

	public int getReason() {
		return reason;
	}

	public int getSeverity() {
		return severity;
	}

	public Type getClassInfo() {
		return classInfo;
	}

	public Property getFeatureInfo() {
		return featureInfo;
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public Object getInstance() {
		return instance;
	}
}
