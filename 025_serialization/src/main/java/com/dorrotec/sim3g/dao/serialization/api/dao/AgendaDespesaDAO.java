/*
 * Binds the AgendaDespesa entity to the PocketDAO storage base and supplies AgendaDespesaValidacao
 * as its validator; it adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.validation.api.entity.AgendaDespesaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaDespesaDAO extends PocketDAO implements IAgendaDespesaDAO {

	public AgendaDespesaDAO() throws DAOException {
		super();
	}
	
	public Class getAcessedClass() {
		return AgendaDespesa.class;
	}
	
	public EntityValidator getValidador() {
		// A new validator is created on each call.
		return new AgendaDespesaValidacao();
	}
}
