/*
 * Service interface creating an IWsConfigEntidadeCampoFacade for an entity named by a string;
 * creation may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigEntidadeCampoFacadeFactory extends IService
{
    IWsConfigEntidadeCampoFacade create(String nomeEntidade) throws Exception;

}
