/*
 * Service interface that builds an IWsConfigEntidadeFacade for a given EWsConfigEntidade value;
 * creation may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;

public interface IWsConfigEntidadeFacadeFactory extends IService
{
    IWsConfigEntidadeFacade create(EWsConfigEntidade sglReportCetip) throws Exception;

}
