/*
 * Gives PocketDAO the ProdLancaParceiro entity class and a ProdLancaParceiroValidacao; all other
 * behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaParceiroDAO extends PocketDAO implements IProdLancaParceiroDAO {

	/**
	 * Empty body; only the implicit PocketDAO no-argument constructor runs.
	 */
	public ProdLancaParceiroDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return ProdLancaParceiro.class;
	}

	/**
	 * Returns a new validator instance on every call.
	 */
	public EntityValidator getValidador() {
		return new ProdLancaParceiroValidacao();
	}

}
