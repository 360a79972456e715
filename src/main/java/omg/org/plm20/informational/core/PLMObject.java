/*
 * Wraps a PLM SDO, reading its uid property on each call instead of caching it.
 */
package omg.org.plm20.informational.core;

import commonj.sdo.DataObject;

public class PLMObject {

	private final DataObject sdo;

	public PLMObject(DataObject sdo) {
		this.sdo = sdo;
	}

	public String getUid() {
		return sdo.getString("uid");
	}

	public DataObject _getSDO() {
		return sdo;
	}
}
