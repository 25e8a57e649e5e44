/*
 * Binds PocketDAO to the Relatorio entity by naming its class and supplying a RelatorioValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioDAO;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.validation.api.entity.RelatorioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioDAO extends PocketDAO implements IRelatorioDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioValidacao();
	}

	public Class getAcessedClass() {
		return Relatorio.class;
	}
}
