/*
 * Container wrapper that adds nothing to PLMObject beyond its own type.
 */
package omg.org.plm20.informational.model;

import commonj.sdo.DataObject;

import omg.org.plm20.informational.core.PLMObject;

public class PLMContainer extends PLMObject {

	public PLMContainer(DataObject sdo) {
		super(sdo);
	}
}
