/*
 * Creates a listing facade for a numeric user id by wrapping it in an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

@SuppressWarnings("synthetic-access")
public class ControleCotaListagemFacadeFactory implements IControleCotaListagemFacadeFactory {


    @Override
    public IControleCotaListagemFacade create(long idUsuario) {
        // Each call returns a new facade, so the selected product state is never shared between
        // callers.
        Identity<UsuarioEntity> usuario = new Identity<UsuarioEntity>(idUsuario);
        return new ControleCotaListagemFacade(usuario);
    }

}
