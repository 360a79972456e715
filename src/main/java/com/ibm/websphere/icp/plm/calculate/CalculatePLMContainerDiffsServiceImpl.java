/*
 * Checks a request message holding a base and a modified PLM container plus optional options,
 * compares the two containers, then feeds the comparison result into a diff step and returns the
 * resulting container as an SDO. Every input or processing problem is reported as a
 * ServiceBusinessException that wraps a fault data object built from the namespace, type and
 * message keys in IConstant. The order of steps is fixed: the compare must finish before the diff,
 * because the diff command receives the compare result's SDO. Validation records from a failed
 * compare are turned into fault records by a helper.
 */
package com.ibm.websphere.icp.plm.calculate;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.CompareCommand;
import com.ibm.websphere.icp.plm.DiffCommand;
import com.ibm.websphere.icp.plm.InvalidInputException;
import com.ibm.websphere.icp.plm.InvalidOptionsCombinationException;
import com.ibm.websphere.icp.plm.NoMatchException;
import com.ibm.websphere.icp.plm.exception.InvalidPLMContainerException;
import com.ibm.websphere.icp.plm.model.CompareResult;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.PLMContainer;

public class CalculatePLMContainerDiffsServiceImpl implements IConstant {

	private Object getMyService() {
		return ServiceManager.INSTANCE.locateService("self");
	}

	public Service locateService_ComparePlmContainersPTPartner() {
		return (Service) ServiceManager.INSTANCE.locateService("ComparePlmContainersPTPartner");
	}

	/**
	 * Returns the diff container SDO, or null when the diff command yields no result. Checks run
	 * in order, so the first missing or wrongly typed part decides the fault reason: a request
	 * lacking both containers reports key 0002, not 0004.
	 */
	public DataObject calculatePlmContainerDiff(
			DataObject aPlmContainersRequestMessage)
			throws InvalidInputException, NoMatchException,
			InvalidPLMContainerException, InvalidOptionsCombinationException {
		DataObject compareResultDO = null;
		DataObject diffResultDO = null;

		if (aPlmContainersRequestMessage == null) {
			DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
			fault.setString("reason", MessageFactory.buildErrorMessages(CALCULATE_SERVICE_0001, null));
			throw new ServiceBusinessException(fault);
		}
		
		if (aPlmContainersRequestMessage != null) {
			DataObject refPLMContainerSDO = aPlmContainersRequestMessage.getDataObject("basePlmContainer");
			if (refPLMContainerSDO == null) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", MessageFactory.buildErrorMessages(CALCULATE_SERVICE_0002, null));
				throw new ServiceBusinessException(fault);
			}

			// Converts the SDO to its typed model object; null or anything other than a
			// PLMContainer is rejected with key 0003, the same key used for the modified container
			// below.
			Object basePcObj = PLMServicesUtil.getPLMServicesType(refPLMContainerSDO);
			if (basePcObj == null || !(basePcObj instanceof PLMContainer)) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", MessageFactory.buildErrorMessages(CALCULATE_SERVICE_0003, null));
				throw new ServiceBusinessException(fault);
			}
			
			DataObject modifiedPLMContainerSDO = aPlmContainersRequestMessage.getDataObject("modifiedPlmContainer");
			if (modifiedPLMContainerSDO == null) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", MessageFactory.buildErrorMessages(CALCULATE_SERVICE_0004, null));
				throw new ServiceBusinessException(fault);
			}

			Object modifiedPcObj = PLMServicesUtil.getPLMServicesType(modifiedPLMContainerSDO);
			if (modifiedPcObj == null || !(modifiedPcObj instanceof PLMContainer)) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", MessageFactory.buildErrorMessages(CALCULATE_SERVICE_0003, null));
				throw new ServiceBusinessException(fault);
			}

			DataObject options = aPlmContainersRequestMessage
					.getDataObject("options");
			// The modified container is passed first and the base second, the same order used for
			// the DiffCommand constructor below.
			CompareCommand compareCommand = new CompareCommand(
					modifiedPLMContainerSDO, refPLMContainerSDO);
			// Stays null when the request has no options, so compareContainers receives null
			// rather than a default Options instance.
			CompareCommand.Options compareOptions = null;
			if (options != null) {
				// Options is an inner class, so it must be created through the command instance.
				compareOptions = compareCommand.new Options();
				compareOptions.setIgnoreValidationErrors(options
						.getBoolean("ignoreValidationErrors"));
				compareOptions
						.setIgnoreReferenceonlyEntitiesAndRelations(options
								.getBoolean("ignoreReferenceonlyEntitiesAndRelations"));
			}
			
			try {
				compareCommand.compareContainers(compareOptions);
			} catch (InvalidPLMContainerException e) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", e.getMessage());
				// The fault carries both the exception message and every validation record,
				// converted by getValidateRecords.
				fault.setList("validationRecords", getValidateRecords(e.getValidationRecords()));
				throw new ServiceBusinessException(fault);
			}
			

			CompareResult compareResult = compareCommand.getCompareResult();
			// A missing compare result becomes a null SDO, which is still handed to DiffCommand.
			compareResultDO = compareResult != null ? compareResult._getSDO() : null;

			DiffCommand diffCommand = null;
			try {
				// The raw options DataObject, possibly null, goes to the diff step unchanged,
				// whereas the compare step received only the two boolean flags.
				diffCommand = new DiffCommand(modifiedPLMContainerSDO,
					refPLMContainerSDO, options, compareResultDO);
				diffCommand.diffContainer();

			} catch (InvalidOptionsCombinationException e) {
				DataObject fault = DataFactory.INSTANCE.create(CALCULATE_PLMCONTAINER_DIFFMESSAGE, CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE);
				fault.setString("reason", e.getMessage());
				throw new ServiceBusinessException(fault);
			}			 
			PLMContainer resultPLMContainer = diffCommand.getDiffResult() ;
			diffResultDO = resultPLMContainer != null ? resultPLMContainer._getSDO() : null;

		}

		return diffResultDO;
	}

	/**
	 * Builds one ValidateRecord SDO per validation record, in input order; reason and severity are
	 * always copied, while the class and feature names become null when their metadata is missing.
	 */
	private List<DataObject> getValidateRecords(List<ValidationRecord> vrs) {
		ArrayList<DataObject> resultList = new ArrayList<DataObject>();
		for (ValidationRecord vr : vrs) {
			DataObject vrSDO = DataFactory.INSTANCE.create(VALIDATE_PLM_CONTAINER, VALIDATE_RECORD);
			vrSDO.setInt("reason", vr.getReason());
			vrSDO.setInt("severity", vr.getSeverity());
			vrSDO.setString("className", vr.getClassInfo() != null ? vr.getClassInfo().getName() : null);  		
			vrSDO.setString("featureName", vr.getFeatureInfo() != null ? vr.getFeatureInfo().getName() : null);  
			// additionalInfo is left unset, not set to null, when the source value is null; a
			// non-String value is stored as its toString text.
			if (vr.getAdditionalInfo() != null) {
			   if (vr.getAdditionalInfo() instanceof String) {
				   vrSDO.setString("additionalInfo", (String) vr.getAdditionalInfo());
			   } else {
				   vrSDO.setString("additionalInfo", vr.getAdditionalInfo().toString());
			   }
			}
			
			if (vr.getInstance() !=null) {
			   // PLMObject instances are identified by their uid, and any other object falls back
			   // to its toString text; a null instance leaves instanceUid unset.
			   if (vr.getInstance() instanceof PLMObject) {
			      vrSDO.setString("instanceUid", ((PLMObject)vr.getInstance()).getUid());
			   } else {
			      vrSDO.setString("instanceUid", vr.getInstance().toString());
			   }
			}
   		    resultList.add(vrSDO);
		}			
		return resultList;
	}
	
	public void onComparePlmContainersResponse(Ticket ticket, DataObject aCompareResult, Exception exception) {

	}	
}
