/*
 * Service interface that hands out IWAgrParceiroFacade instances through create, which may throw
 * any checked Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro;

import com.dorrotec.osgi.api.services.IService;

public interface IWAgrParceiroFacadeFactory extends IService
{
    IWAgrParceiroFacade create() throws Exception;
}
