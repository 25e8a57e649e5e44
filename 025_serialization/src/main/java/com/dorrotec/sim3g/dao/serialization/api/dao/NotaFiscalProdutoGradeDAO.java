/*
 * Serves the NotaFiscalProdutoGrade entity through the inherited PocketDAO behaviour. It names
 * NotaFiscalProdutoGrade as the accessed class and returns a new NotaFiscalProdutoGradeValidacao
 * on each validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.INotaFiscalProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade;
import com.dorrotec.sim3g.validation.api.entity.NotaFiscalProdutoGradeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class NotaFiscalProdutoGradeDAO extends PocketDAO implements INotaFiscalProdutoGradeDAO {
	@Override
	public Class getAcessedClass() {
		return NotaFiscalProdutoGrade.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new NotaFiscalProdutoGradeValidacao();
	}

}
