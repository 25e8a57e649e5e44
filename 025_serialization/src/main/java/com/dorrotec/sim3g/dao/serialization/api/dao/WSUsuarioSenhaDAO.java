/*
 * Binds the WSUsuarioSenha entity to a PocketDAO and declares no queries of its own.
 * getAcessedClass reports the entity type, and getValidador returns a new WSUsuarioSenhaValidacao
 * on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSUsuarioSenhaDAO;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.validation.api.entity.WSUsuarioSenhaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WSUsuarioSenhaDAO extends PocketDAO implements IWSUsuarioSenhaDAO {

	@Override
	public EntityValidator getValidador() {
		return new WSUsuarioSenhaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WSUsuarioSenha.class;
	}
}
