/*
 * Gives PocketDAO the ProdLancaLocal entity class and a ProdLancaLocalValidacao; all other
 * behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaLocalDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaLocalDAO extends PocketDAO implements IProdLancaLocalDAO {

	/**
	 * Empty body, so only PocketDAO's no-argument constructor runs.
	 */
	public ProdLancaLocalDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return ProdLancaLocal.class;
	}

	/**
	 * Returns a freshly built validator on every call.
	 */
	public EntityValidator getValidador() {
		return new ProdLancaLocalValidacao();
	}
	
}
