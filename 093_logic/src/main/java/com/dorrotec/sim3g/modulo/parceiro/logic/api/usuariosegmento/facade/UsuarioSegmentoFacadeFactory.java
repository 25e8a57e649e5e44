/*
 * Creates a UsuarioSegmentoFacade bound to the given user id. A null id is rejected by
 * Validate.notNull before the Identity is built.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariosegmento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade.IUsuarioSegmentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade.IUsuarioSegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.lang.Validate;

public class UsuarioSegmentoFacadeFactory implements IUsuarioSegmentoFacadeFactory {

	public IUsuarioSegmentoFacade create(Long id) throws Exception {
		Validate.notNull(id, "É necessário informar um id para edição");
		// Each call returns a new facade with its own listener, so handlers registered on one
		// facade are not shared with another.
		return new UsuarioSegmentoFacade(new Identity<UsuarioEntity>(id));
	}
}
