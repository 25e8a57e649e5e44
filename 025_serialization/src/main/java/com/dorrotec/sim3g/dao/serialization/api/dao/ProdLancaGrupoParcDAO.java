/*
 * Gives PocketDAO the ProdLancaGrupoParc entity class and a ProdLancaGrupoParcValidacao; all other
 * behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaGrupoParcDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaGrupoParcValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaGrupoParcDAO extends PocketDAO implements IProdLancaGrupoParcDAO {

	/**
	 * Empty body; only the implicit PocketDAO no-argument constructor runs.
	 */
	public ProdLancaGrupoParcDAO() throws DAOException {
	}
	
	public Class getAcessedClass() {
		return ProdLancaGrupoParc.class;
	}

	/**
	 * Returns a new validator instance on every call.
	 */
	public EntityValidator getValidador() {
		return new ProdLancaGrupoParcValidacao();
	}

}
