/*
 * Holds the SDO namespace URIs and type names used to create fault and validation-record data
 * objects, plus the message keys passed to MessageFactory.
 */
package com.ibm.websphere.icp.plm.calculate;

public interface IConstant {
	 public static final String CALCULATE_PLMCONTAINER_DIFFMESSAGE ="http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/CalculatePlmContainerDiffMessage";
     public static final String VALIDATE_PLM_CONTAINER ="http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ValidatePlmContainer";
     public static final String CALCULATE_PLMCONTAINER_DIFF_FAULT_MESSAGE ="CalculatePlmContainerDiffFaultMessage";
     public static final String VALIDATE_RECORD ="ValidateRecord";
     /**
      * Keys 0001 to 0004 mark, in turn, a null request, a missing base container, a non-container
      * input on either side, and a missing modified container.
      */
     public static final String CALCULATE_SERVICE_0001 ="calculate_service_0001";
     public static final String CALCULATE_SERVICE_0002 ="calculate_service_0002";
     public static final String CALCULATE_SERVICE_0003 ="calculate_service_0003";
     public static final String CALCULATE_SERVICE_0004 ="calculate_service_0004";

}
