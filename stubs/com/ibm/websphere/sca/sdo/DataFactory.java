// Stand-in for the SCA runtime's DataFactory: defines the module's schemas, then hands on to SDO.
package com.ibm.websphere.sca.sdo;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XSDHelper;

public class DataFactory {

	public static final DataFactory INSTANCE = new DataFactory();

	static {
		for (String xsd : new String[] {"Plm.xsd", "CalculatePlmContainerDiffMessage.xsd", "ValidatePlmContainer.xsd"}) {
			XSDHelper.INSTANCE.define(DataFactory.class.getResourceAsStream("/" + xsd), null);
		}
	}

	public DataObject create(String uri, String typeName) {
		return commonj.sdo.helper.DataFactory.INSTANCE.create(uri, typeName);
	}
}
