/*
 * Gives PocketDAO the ProdLancaLocalFilial entity class and a ProdLancaLocalFilialValidacao; all
 * other behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaLocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaLocalFilialValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaLocalFilialDAO extends PocketDAO implements IProdLancaLocalFilialDAO {
	
	/**
	 * Empty body; only the implicit PocketDAO no-argument constructor runs.
	 */
	public ProdLancaLocalFilialDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return ProdLancaLocalFilial.class;
	}

	/**
	 * Returns a new validator on each call, never a cached one.
	 */
	public EntityValidator getValidador() {
		return new ProdLancaLocalFilialValidacao();
	}

}
