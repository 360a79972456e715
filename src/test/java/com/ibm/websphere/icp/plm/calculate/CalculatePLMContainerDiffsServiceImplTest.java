/*
 * Drives the diff service end to end from XML requests built by small helpers. It checks the
 * returned container, the fault reason for rejected requests, the validation records for bad uids,
 * and how the two options change the outcome.
 */
package com.ibm.websphere.icp.plm.calculate;

import static org.junit.Assert.*;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.sca.Host;
import com.ibm.websphere.sca.ServiceBusinessException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import org.junit.Test;

public class CalculatePLMContainerDiffsServiceImplTest implements IConstant {

	private static String o(String uid, String attributes) {
		return "<plmObject uid='" + uid + "' " + attributes + "/>";
	}

	/**
	 * Element name and uid both come from side, so c("base", "") gives an empty basePlmContainer
	 * with uid 'base'.
	 */
	private static String c(String side, String objects) {
		return "<" + side + "PlmContainer xsi:type='p:PLMContainer' uid='" + side + "'>" + objects + "</" + side + "PlmContainer>";
	}

	/**
	 * A null body sends a null request instead of an empty wrapper element.
	 */
	private static DataObject diff(String body) throws Exception {
		return new CalculatePLMContainerDiffsServiceImpl().calculatePlmContainerDiff(body == null ? null : Host.load(
				"<m:calculatePlmContainerDiffRequest xmlns:m='" + CALCULATE_PLMCONTAINER_DIFFMESSAGE + "' xmlns:p='urn:plm20:informational' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>"
				+ body + "</m:calculatePlmContainerDiffRequest>"));
	}

	private static DataObject fault(String body) {
		return (DataObject) assertThrows(ServiceBusinessException.class, () -> diff(body)).getData();
	}

	@Test
	public void diffHoldsCopiesOfAddedAndChangedObjectsOrNothing() throws Exception {
		String a = o("a", "name='A'");
		DataObject diff = diff(c("base", a + o("b", "")) + c("modified", a + o("b", "name='B'") + o("c", "")));
		// Object a is equal on both sides and left out, so the diff holds the changed b, named B,
		// then the added c; XPath indexes start at 1.
		assertEquals("modified 2 B c", diff.getString("uid") + " " + diff.getList("plmObject").size() + " " + diff.getString("plmObject[1]/@name") + " " + diff.getString("plmObject[2]/@uid"));
		assertNull(diff(c("base", a) + c("modified", a)));
	}

	@Test
	public void rejectedRequestsGiveFaults() throws Exception {
		String base = c("base", ""), modified = c("modified", "");
		// The replace targets "PLMContainer'" with its quote, so it retypes the base container
		// through xsi:type while the element names, spelled PlmContainer, stay unchanged.
		String[][] cases = {{CALCULATE_SERVICE_0001, null}, {CALCULATE_SERVICE_0002, modified},
				{CALCULATE_SERVICE_0003, base.replace("PLMContainer'", "PLMObject'") + modified}, {CALCULATE_SERVICE_0004, base},
				{CALCULATE_SERVICE_0003, base + modified.replace("p:PLMContainer", "m:CalculatePlmContainerDiffFaultMessage")}};
		for (String[] request : cases) {
			assertEquals(MessageFactory.buildErrorMessages(request[0], null), fault(request[1]).getString("reason"));
		}
	}

	@Test
	public void invalidContainersGiveValidationRecordsUnlessIgnored() throws Exception {
		String containers = c("base", o("b", "") + o("b", "")) + c("modified", "<plmObject/>" + o("a", "") + o("a", ""));
		String records = "";
		for (Object record : fault(containers).getList("validationRecords")) {
			for (Object field : ((DataObject) record).getType().getProperties()) {
				records += ((DataObject) record).getString((Property) field) + " ";
			}
		}
		// Each field prints with a trailing space: the first record, reason 1 with nulls, is the
		// missing uid; the next two, reason 2, are the duplicates a and b; all have severity 2.
		assertEquals("1 2 PLMObject uid null null 2 2 PLMObject uid a a 2 2 PLMObject uid b b ", records);
		assertNotNull(diff(containers + "<options ignoreValidationErrors='true'/>"));
	}

	@Test
	public void referenceOnlyObjectsAreLeftOutOnlyWhenAsked() throws Exception {
		String containers = c("base", o("r", "referenceOnly='true'")) + c("modified", o("r", "referenceOnly='true' name='R'"));
		assertEquals("r", diff(containers).getString("plmObject[1]/@uid"));
		// With r left out on both sides, nothing remains to compare, so no diff comes back.
		assertNull(diff(containers + "<options ignoreReferenceonlyEntitiesAndRelations='true'/>"));
	}
}
