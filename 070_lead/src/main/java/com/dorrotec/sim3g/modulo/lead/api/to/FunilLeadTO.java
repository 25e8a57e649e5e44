package com.dorrotec.sim3g.modulo.lead.api.to;

/**
 * One row of the lead funnel of a user, as ILeadDAO.getLeadFunil returns it and the listener
 * serializes it.
 */
public class FunilLeadTO {
}
