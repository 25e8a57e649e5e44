/*
 * Service-level factory whose create call hands out an IOcorrenciaDegenerativaFacade.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IOcorrenciaDegenerativaFacadeFactory extends IService {
  public IOcorrenciaDegenerativaFacade create() throws Exception;
}
