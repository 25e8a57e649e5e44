/*
 * Handles ProdutoGrade entities on top of PocketDAO, adding a single search by bar code. A blank
 * code returns the inherited unfiltered getList(), and any other code becomes a case-insensitive
 * like criterion on codigoBarra. Persistence failures are rethrown as a DAOException carrying a
 * message key and an entity-name key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.IProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.validation.api.entity.ProdutoGradeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class ProdutoGradeDAO extends PocketDAO  implements IProdutoGradeDAO{
	
	public ProdutoGradeDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoGrade.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoGradeValidacao();
	}

	@Override
	public List buscaPorCodigoBarra(String parCodigoBarra, boolean busca)
			throws DAOException {
		List lista = new ArrayList(0);
		try {
			// Null, empty or whitespace-only codes take this branch. For example, "  " trims to
			// length 0 and returns every entry from getList() instead of filtering.
			if ((parCodigoBarra == null)||((parCodigoBarra != null)&&(parCodigoBarra.trim().length() ==0))){
				lista = getList();
				return lista;
			} 
			// The busca flag is passed straight to CriterionUtil.ilike as its third argument. This
			// DAO gives it no meaning of its own.
			List retorno = manager.search(CriterionUtil.ilike("codigoBarra", parCodigoBarra, busca));
			return retorno;

		} catch (PersistenceException pe) {
			throw new DAOException("exception.dao", new Object[] {
					new String("prdutograde.nomeentidade") }, pe);
		}
	}

}
