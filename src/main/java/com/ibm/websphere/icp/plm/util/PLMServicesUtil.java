/*
 * Picks a wrapper for an SDO by its type: PLMContainer or PLMObject types in the PLM namespace get
 * the matching wrapper, while any other type, including those names elsewhere, yields null.
 */
package com.ibm.websphere.icp.plm.util;

import commonj.sdo.DataObject;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.PLMContainer;

public class PLMServicesUtil {

	public static final String PLM = "urn:plm20:informational";

	public static Object getPLMServicesType(DataObject sdo) {
		String name = PLM.equals(sdo.getType().getURI()) ? sdo.getType().getName() : "";
		if (name.equals("PLMContainer")) {
			return new PLMContainer(sdo);
		}
		return name.equals("PLMObject") ? new PLMObject(sdo) : null;
	}
}
