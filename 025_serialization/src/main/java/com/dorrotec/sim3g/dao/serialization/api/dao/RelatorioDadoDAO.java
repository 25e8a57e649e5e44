/*
 * Binds PocketDAO to the RelatorioDado entity by naming its class and supplying a
 * RelatorioDadoValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioDadoDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;
import com.dorrotec.sim3g.validation.api.entity.RelatorioDadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioDadoDAO extends PocketDAO implements IRelatorioDadoDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioDadoValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioDado.class;
	}
}
