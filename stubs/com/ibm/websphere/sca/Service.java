// Stand-in for the SCA runtime's Service.
package com.ibm.websphere.sca;

public interface Service {
}
