/*
 * Returns a new LeadEtapaFacade on every call, so each caller gets its own grid and filter state.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadetapa;

import com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacadeFactory;

public class LeadEtapaFacadeFactory implements ILeadEtapaFacadeFactory
{
  @Override
  public ILeadEtapaFacade create() throws Exception
  {
    return new LeadEtapaFacade();
  }
}
