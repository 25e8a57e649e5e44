/*
 * Supplies the OperacaoCadastro entity class and its validator to the inherited PocketDAO, relying
 * on the implicit default constructor, as part of implementing IOperacaoCadastroDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoCadastroDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.validation.api.entity.OperacaoCadastroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import org.apache.commons.lang.NotImplementedException;

public class OperacaoCadastroDAO extends PocketDAO implements IOperacaoCadastroDAO {

	/**
	 * Builds a new OperacaoCadastroValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoCadastroValidacao();
	}
	
	public Class getAcessedClass() {
		return OperacaoCadastro.class;
	}

	public OperacaoCadastro sglOperacao(String sglOperacao) {
		throw new NotImplementedException();
	}

	
}
