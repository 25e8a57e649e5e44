/*
 * Connects PocketDAO to UsuarioTipoItemConfig, an entity from the chamado model package, by
 * returning its class and a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioTipoItemConfigDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.UsuarioTipoItemConfig;
import com.dorrotec.sim3g.validation.api.entity.UsuarioTipoItemConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class UsuarioTipoItemConfigDAO extends PocketDAO implements IUsuarioTipoItemConfigDAO {

	/**
	 * A new UsuarioTipoItemConfigValidacao is built on every call, so no validator state carries
	 * over between uses.
	 */
	@Override
	public EntityValidator getValidador() {
		return new UsuarioTipoItemConfigValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return UsuarioTipoItemConfig.class;
	}
}
