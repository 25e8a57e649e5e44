/*
 * Builds the client facade for a given user: the user id is wrapped in an Identity and passed to a
 * new ClienteFacade. Callers get back the object that ControleAcessoObserver.criarObservador
 * returns for IClienteFacade, not the bare ClienteFacade.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class ClienteFacadeFactory implements IClienteFacadeFactory {

    @Override
    public IClienteFacade create(long idUsuario) throws Exception {
	Identity<UsuarioEntity> usuario = new Identity<UsuarioEntity>(idUsuario);

	return (IClienteFacade) ControleAcessoObserver.criarObservador(new ClienteFacade(usuario),
		IClienteFacade.class);
    }

}
