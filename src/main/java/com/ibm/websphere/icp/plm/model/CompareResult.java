/*
 * Wraps a compare result SDO and returns that same object from _getSDO.
 */
package com.ibm.websphere.icp.plm.model;

import commonj.sdo.DataObject;

public class CompareResult {

	private final DataObject sdo;

	public CompareResult(DataObject sdo) {
		this.sdo = sdo;
	}

	public DataObject _getSDO() {
		return sdo;
	}
}
