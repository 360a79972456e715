/*
 * Finds which objects of a modified PLM container are new or differ from a base container, both
 * held as SDOs. compareContainers has Options index each container's plmObject list by uid,
 * collecting uid errors from both sides into one list. It throws unless those errors are ignored,
 * then matches objects by uid and stores the CompareResult that getCompareResult returns.
 */
package com.ibm.websphere.icp.plm;

import com.ibm.websphere.icp.plm.exception.InvalidPLMContainerException;
import com.ibm.websphere.icp.plm.model.CompareResult;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.EqualityHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import omg.org.plm20.informational.core.PLMObject;

public class CompareCommand {

	private final DataObject modified;
	private final DataObject base;
	/**
	 * Null until compareContainers completes; a thrown exception leaves it as it was.
	 */
	private CompareResult compareResult;

	public CompareCommand(DataObject modified, DataObject base) {
		this.modified = modified;
		this.base = base;
	}

	/**
	 * Inner, not static, so it can only be built through a CompareCommand instance; both flags
	 * start false.
	 */
	public class Options {
		private boolean ignoreValidationErrors;
		private boolean ignoreReferenceonlyEntitiesAndRelations;

		public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
			this.ignoreValidationErrors = ignoreValidationErrors;
		}

		public void setIgnoreReferenceonlyEntitiesAndRelations(boolean ignoreReferenceonlyEntitiesAndRelations) {
			this.ignoreReferenceonlyEntitiesAndRelations = ignoreReferenceonlyEntitiesAndRelations;
		}

		private Map<String, DataObject> objects(DataObject container, List<ValidationRecord> records) {
			Map<String, DataObject> objects = new LinkedHashMap<>();
			Set<String> uids = new HashSet<>();
			for (Object o : container.getList("plmObject")) {
				DataObject object = (DataObject) o;
				String uid = object.getString("uid");
				// HashSet.add returns false for a uid already seen, so the second and later copies
				// are the ones reported.
				if (uid == null || !uids.add(uid)) {
					records.add(new ValidationRecord(uid == null ? ValidationRecord.MISSING_UID : ValidationRecord.DUPLICATE_UID,
							ValidationRecord.ERROR, object.getType(), object.getType().getProperty("uid"), uid, uid == null ? null : new PLMObject(object)));
				}
				// Validation runs before this filter, so reference-only objects are still checked;
				// a null uid is stored under the null key, and a repeated uid replaces the earlier
				// object but keeps its first position.
				if (!ignoreReferenceonlyEntitiesAndRelations || !object.getBoolean("referenceOnly")) {
					objects.put(uid, object);
				}
			}
			return objects;
		}
	}

	public void compareContainers(Options options) throws InvalidPLMContainerException {
		if (options == null) {
			options = new Options();
		}
		List<ValidationRecord> records = new ArrayList<>();
		Map<String, DataObject> modifiedObjects = options.objects(modified, records);
		Map<String, DataObject> baseObjects = options.objects(base, records);
		if (!records.isEmpty() && !options.ignoreValidationErrors) {
			throw new InvalidPLMContainerException("Invalid PLM container", records);
		}
		DataObject result = DataFactory.INSTANCE.create(PLMServicesUtil.PLM, "CompareResult");
		// Only additions and changes are found: base {a, b} and modified {a, b renamed, c} give
		// added [c] and changed [b], while a, deeply equal on both sides, is in neither list.
		for (DataObject o : modifiedObjects.values()) {
			String uid = o.getString("uid");
			if (!baseObjects.containsKey(uid)) {
				result.getList("added").add(uid);
			} else if (!EqualityHelper.INSTANCE.equal(o, baseObjects.get(uid))) {
				result.getList("changed").add(uid);
			}
		}
		compareResult = new CompareResult(result);
	}

	public CompareResult getCompareResult() {
		return compareResult;
	}
}
