/*
 * Service factory for IEmailTelefoneFacade; its create method may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IEmailTelefoneFacadeFactory extends IService
{
    IEmailTelefoneFacade create() throws Exception;

}
