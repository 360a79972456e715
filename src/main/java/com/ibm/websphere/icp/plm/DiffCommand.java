/*
 * Builds a container holding deep copies of the modified objects whose uids appear in a compare
 * result's added or changed list, keeping the modified container's order and uid; getDiffResult
 * stays null when none match.
 */
package com.ibm.websphere.icp.plm;

import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.CopyHelper;

import omg.org.plm20.informational.model.PLMContainer;

public class DiffCommand {

	private final DataObject modified;
	private final DataObject compareResult;
	private PLMContainer diffResult;

	public DiffCommand(DataObject modified, DataObject base, DataObject options, DataObject compareResult) {
		this.modified = modified;
		this.compareResult = compareResult;
	}

	public void diffContainer() throws InvalidOptionsCombinationException {
		DataObject diff = DataFactory.INSTANCE.create(PLMServicesUtil.PLM, "PLMContainer");
		diff.setString("uid", modified.getString("uid"));
		for (Object o : modified.getList("plmObject")) {
			String uid = ((DataObject) o).getString("uid");
			if (compareResult.getList("added").contains(uid) || compareResult.getList("changed").contains(uid)) {
				diff.getList("plmObject").add(CopyHelper.INSTANCE.copy((DataObject) o));
			}
		}
		// An empty diff is not wrapped, so callers get null rather than an empty container when
		// nothing was added or changed.
		if (!diff.getList("plmObject").isEmpty()) {
			diffResult = new PLMContainer(diff);
		}
	}

	public PLMContainer getDiffResult() {
		return diffResult;
	}
}
