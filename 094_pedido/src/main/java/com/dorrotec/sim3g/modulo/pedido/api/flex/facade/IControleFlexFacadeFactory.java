/*
 * OSGi service that builds a control-flex facade for a user, given either as an Identity or as a
 * bare Long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;

public interface IControleFlexFacadeFactory extends IService{
    public IControleFlexFacade create(Identity identity) throws Exception;
    public IControleFlexFacade create(Long USUA_Identity) throws Exception;
}
