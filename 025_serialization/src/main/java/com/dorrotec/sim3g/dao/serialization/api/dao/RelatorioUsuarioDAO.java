/*
 * Binds PocketDAO to the RelatorioUsuario entity by naming its class and supplying a
 * RelatorioUsuarioValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;
import com.dorrotec.sim3g.validation.api.entity.RelatorioUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioUsuarioDAO extends PocketDAO implements IRelatorioUsuarioDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioUsuarioValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioUsuario.class;
	}
}
