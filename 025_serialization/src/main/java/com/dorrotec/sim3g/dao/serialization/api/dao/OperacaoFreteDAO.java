/*
 * Supplies OperacaoFrete and its validator to the inherited PocketDAO and adds a search that
 * filters freight records by both operation and value.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOperacaoFreteDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;
import com.dorrotec.sim3g.validation.api.entity.OperacaoFreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class OperacaoFreteDAO extends PocketDAO implements IOperacaoFreteDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OperacaoFreteDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OperacaoFrete.class;
	}

	public EntityValidator getValidador() {
		return new OperacaoFreteValidacao();
	}

	
	/**
	 * Both criteria are added to one search, so a record is listed only if its operacao and its
	 * valor each equal the arguments. A PersistenceException is printed and then rethrown as a
	 * DAOException with the Operacao message argument.
	 */
	public List operacaoValor(Operacao operacao,BigDecimal valor) throws DAOException{
		try {
			Search s = manager.createSearch();
			s.add(CriterionUtil.eq("operacao", operacao));
			s.add(CriterionUtil.eq("valor", valor));
			return s.list();
		} catch (PersistenceException e) {
			e.printStackTrace();
			throw new DAOException("exception.dao", new Object[] { "Operacao" }, e);
		}
	}
}
