// Stand-in for the runtime's MessageFactory: texts from the module's properties file.
package com.ibm.websphere.fabric.industry.support.g11n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageFactory {

	public static String buildErrorMessages(String key, Object[] params) {
		return MessageFormat.format(ResourceBundle.getBundle("CalculatePlmContainerDiffMessages").getString(key), params);
	}
}
