/*
 * Gives PocketDAO the SugestaoContagem entity class and its validator. There is no declared
 * constructor, so instances come from the implicit no-argument one.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoContagemDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.validation.api.entity.SugestaoContagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoContagemDAO extends PocketDAO implements ISugestaoContagemDAO {

	@Override
	public EntityValidator getValidador() {
		return new SugestaoContagemValidacao();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return SugestaoContagem.class;
	}

	/**
	 * The body is empty, so calling limparCache changes nothing and never fails, whatever is
	 * passed, null included.
	 */
	@Override
	public void limparCache(SugestaoContagem sugestaoContagem) {

	}

}
