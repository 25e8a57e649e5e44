/*
 * Ties ChamadoFinanceiro to PocketDAO, naming that class as the accessed type and creating a new
 * ChamadoFinanceiroValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoFinanceiroDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.validation.api.entity.ChamadoFinanceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ChamadoFinanceiroDAO extends PocketDAO implements IChamadoFinanceiroDAO {

	/**
	 * The constructor is empty but declares DAOException, so code that creates this DAO directly
	 * must catch or declare it.
	 */
	public ChamadoFinanceiroDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return ChamadoFinanceiro.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ChamadoFinanceiroValidacao();
	}

	@Override
	public ChamadoFinanceiro buscaPorChamado(Chamado chamado) throws DAOException {
		// Returns null for any Chamado, so callers get no record and must check for null.
		return null;
	}
}
