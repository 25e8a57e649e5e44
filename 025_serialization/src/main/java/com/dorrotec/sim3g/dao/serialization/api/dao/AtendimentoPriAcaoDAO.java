/*
 * Binds PocketDAO to AtendimentoPriAcao and its validator, and offers two searches on a fresh
 * Search from the inherited manager: all records, or only those of one Atendimento. Both report a
 * PersistenceException as "exception.dao" with "AtendimentoPriAcao" as the argument and the
 * original exception as the cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoPriAcaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("unchecked")
public class AtendimentoPriAcaoDAO extends PocketDAO implements	IAtendimentoPriAcaoDAO {
    

	public EntityValidator getValidador() {
		return new AtendimentoPriAcaoValidacao();
	}
	

	public Class getAcessedClass() {
		return AtendimentoPriAcao.class;
	}

	public List getListResumo(Long idAtendimento, Class<?> class1) {
		return null;
	}

	/**
	 * No criterion is added, so every stored AtendimentoPriAcao is listed.
	 */
	public List busca() throws DAOException {
		try {
			Search search = manager.createSearch();
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"AtendimentoPriAcao"}, e);
		}
	}

	public List<AtendimentoPriAcao> buscaPorAtendimento(Atendimento atendimento) throws DAOException {
		try {
			Search search = manager.createSearch();
			// The match is on the atendimento property against the given entity, the same
			// criterion AtendimentoItemDAO uses for its items.
			search.add(CriterionUtil.eq("atendimento", atendimento));
			return search.list();
			
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"AtendimentoPriAcao"}, e);
		}
	}

}
