// Stand-in for the SCA runtime's Ticket.
package com.ibm.websphere.sca;

public interface Ticket {
}
