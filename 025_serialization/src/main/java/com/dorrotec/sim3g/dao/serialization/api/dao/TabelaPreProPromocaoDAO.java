/*
 * Gives PocketDAO the TabelaPreProPromocao entity class and its validator; all storage and lookup
 * are inherited, and the implicit constructor is used.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPreProPromocaoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.sim3g.validation.api.entity.TabelaPreProPromocaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaPreProPromocaoDAO extends PocketDAO implements ITabelaPreProPromocaoDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return TabelaPreProPromocao.class ;
	}

	@Override
	public EntityValidator getValidador() {
		// Each call builds its own TabelaPreProPromocaoValidacao instance.
		return new TabelaPreProPromocaoValidacao();
	}
}
