/*
 * Gives PocketDAO the TabelaPreProdutoGrade entity class and its validator; storage and lookup are
 * inherited, and the implicit constructor is used.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPreProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.validation.api.entity.TabelaPreProdutoGradeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaPreProdutoGradeDAO extends PocketDAO implements ITabelaPreProdutoGradeDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return TabelaPreProdutoGrade.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new TabelaPreProdutoGradeValidacao is returned on every call.
		return new TabelaPreProdutoGradeValidacao();
	}
}
