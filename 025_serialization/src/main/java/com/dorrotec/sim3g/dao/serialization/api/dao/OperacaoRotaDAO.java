/*
 * Binds the PocketDAO base to OperacaoRota and serves the IOperacaoFreteDAO contract with one
 * search by operation and value. The search is built through the inherited manager field, and
 * persistence failures are wrapped in DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOperacaoFreteDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.sim3g.validation.api.entity.OperacaoRotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class OperacaoRotaDAO extends PocketDAO implements IOperacaoFreteDAO
{

	public OperacaoRotaDAO() throws DAOException {
	}


	
	
	public Class getAcessedClass () {
	
	    return OperacaoRota.class;
	
	}

	public EntityValidator getValidador () {
	
	    return new OperacaoRotaValidacao ();
	
	}




	public List operacaoValor(Operacao operacao, BigDecimal valor) throws DAOException {
		try
		{
			// Both equality criteria go into the same Search on the "operacao" and "valor"
			// properties. A PersistenceException is rethrown as DAOException with the original as
			// its cause.
			Search s = manager.createSearch();
			s.add(CriterionUtil.eq("operacao", operacao));
			s.add(CriterionUtil.eq("valor", valor));
			return s.list();
		}
		catch(PersistenceException e)
		{
			throw new DAOException("Erro ao buscar operacaoValor.", e);
		}
	}

}
