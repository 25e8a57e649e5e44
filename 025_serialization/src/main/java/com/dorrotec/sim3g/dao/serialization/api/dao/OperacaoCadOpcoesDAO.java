/*
 * Supplies the OperacaoCadOpcoes entity class and its validator to the inherited PocketDAO,
 * relying on the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoCadOpcoesDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.validation.api.entity.OperacaoCadOpcoesValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoCadOpcoesDAO extends PocketDAO implements IOperacaoCadOpcoesDAO {

	/**
	 * Builds a new OperacaoCadOpcoesValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoCadOpcoesValidacao();
	}

	public Class getAcessedClass() {
		return OperacaoCadOpcoes.class;
	}

}
