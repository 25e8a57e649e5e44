/*
 * Creates a UsuarioFilialFacade for a user id, wrapping the id in an Identity that the facade
 * keeps for all its operations.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade.IUsuarioFilialFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade.IUsuarioFilialFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioFilialFacadeFactory implements IUsuarioFilialFacadeFactory {

    @Override
    public IUsuarioFilialFacade create(final Long id) throws Exception {
        // Each call builds a new facade, which creates its own event delegator in its constructor.
        return new UsuarioFilialFacade(new Identity<UsuarioEntity>(id));
    }
}
