// Stand-in for the SCA host: runs the component on a request file and prints the outcome as XML.
package com.ibm.websphere.sca;

import com.ibm.websphere.icp.plm.calculate.CalculatePLMContainerDiffsServiceImpl;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.nio.file.Files;
import java.nio.file.Path;

public class Host {

	public static DataObject load(String request) {
		DataFactory.INSTANCE.getClass(); // defines the module's schemas
		return XMLHelper.INSTANCE.load(request).getRootObject();
	}

	public static void main(String[] args) throws Exception {
		DataObject result;
		try {
			result = new CalculatePLMContainerDiffsServiceImpl().calculatePlmContainerDiff(load(Files.readString(Path.of(args[0]))));
		} catch (ServiceBusinessException e) {
			result = (DataObject) e.getData();
		}
		System.out.println(result == null ? "No differences." : XMLHelper.INSTANCE.save(result, null, "result"));
	}
}
