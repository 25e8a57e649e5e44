/*
 * Binds the PocketDAO base to OperacaoProdutoGrade and supplies OperacaoProdutoGradeValidacao as
 * its validator; this class adds no lookups of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.validation.api.entity.OperacaoProdutoGradeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoProdutoGradeDAO extends PocketDAO implements IOperacaoProdutoGradeDAO {

	public OperacaoProdutoGradeDAO() throws DAOException {
	}

	public Class getAcessedClass () {
	
	    return OperacaoProdutoGrade.class;
	
	}

	public EntityValidator getValidador () {
	
	    return new OperacaoProdutoGradeValidacao ();
	
	}


}
