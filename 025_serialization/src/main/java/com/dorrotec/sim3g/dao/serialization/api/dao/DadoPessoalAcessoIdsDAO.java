/*
 * Binds the DadoPessoalAcessoIds entity to the PocketDAO base by naming it as the accessed class
 * and giving it a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDadoPessoalAcessoIdsDAO;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;
import com.dorrotec.sim3g.validation.api.entity.DadoPessoalAcessoIdsValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DadoPessoalAcessoIdsDAO extends PocketDAO implements IDadoPessoalAcessoIdsDAO {

	@Override
	public Class getAcessedClass() {
		return DadoPessoalAcessoIds.class;
	}

	/**
	 * Returns a new DadoPessoalAcessoIdsValidacao per call, so validators are not shared.
	 */
	@Override
	public EntityValidator getValidador() {
		return new DadoPessoalAcessoIdsValidacao();
	}

}
