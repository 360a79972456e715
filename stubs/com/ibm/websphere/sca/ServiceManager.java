// Stand-in for the SCA runtime's ServiceManager: no partner is wired, so it finds none.
package com.ibm.websphere.sca;

public class ServiceManager {

	public static final ServiceManager INSTANCE = new ServiceManager();

	public Object locateService(String name) {
		return null;
	}
}
