/*
 * Registers the lead module with the bundle framework. getModule reports the LEAD module, and
 * inicializar publishes three factory implementations under their interface types through the
 * supplied service manager, so other code looks them up by interface rather than by concrete
 * class.
 */
package com.dorrotec.sim3g.modulo.lead.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.lead.api.lead.ILeadFacadeFactory;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacadeFactory;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadFacadeFactory;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.and.LeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.lead.logic.api.leadetapa.LeadEtapaFacadeFactory;

/**
 * {@link Activator}
 *
 * @access public
 */
public class Activator implements IBundleManager {

  /**
   * {@inheritDoc}
   */
  public Module getModule() {
    return Module.LEAD;
  }

  /**
   * {@inheritDoc}
   */
  public void inicializar(final BundleInfo info, final IServiceManager serviceManager) throws Exception {
    // Each registration pairs an interface key with a freshly built instance; the BundleInfo
    // argument is not used.
    serviceManager.registerService(ILeadFacadeFactory.class, new LeadFacadeFactory());
    serviceManager.registerService(ILeadFacadeFactoryAnd.class, new LeadFacadeFactoryAnd());
    serviceManager.registerService(ILeadEtapaFacadeFactory.class, new LeadEtapaFacadeFactory());
  }

}
