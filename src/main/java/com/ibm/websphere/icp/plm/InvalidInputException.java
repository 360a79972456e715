/*
 * Checked exception with no message or data of its own.
 */
package com.ibm.websphere.icp.plm;

public class InvalidInputException extends Exception {
}
