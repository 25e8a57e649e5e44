/*
 * Supplies the OperacaoLote entity class and its validator to the inherited PocketDAO, relying on
 * the implicit default constructor, to implement IOperacaoLoteDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoLoteDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoLote;
import com.dorrotec.sim3g.validation.api.entity.OperacaoLoteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoLoteDAO extends PocketDAO implements IOperacaoLoteDAO {

	/*
	 * (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoLoteDAO#getValidador()
	 */
	public EntityValidator getValidador() {
		// Builds a new OperacaoLoteValidacao on every call, so no validator instance is shared
		// between calls.
		return new OperacaoLoteValidacao();
	}

	public Class getAcessedClass() {
		return OperacaoLote.class;
	}

}
