/*
 * Binds PocketDAO to AtendimentoItem and its validator, and offers two searches on a fresh Search
 * from the inherited manager: all items, or the items of one Atendimento. Both report a
 * PersistenceException as "exception.dao" with "AtendimentoItem" as the argument and the original
 * exception as the cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoItemDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoItemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("unchecked")
public class AtendimentoItemDAO extends PocketDAO implements	IAtendimentoItemDAO {
    

	public EntityValidator getValidador() {
		return new AtendimentoItemValidacao();
	}
	

	public Class getAcessedClass() {
		return AtendimentoItem.class;
	}


	/**
	 * No criterion is added, so every stored AtendimentoItem is listed.
	 */
	public List busca() throws DAOException {
		try {
			Search search = manager.createSearch();
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"AtendimentoItem"}, e);
		}
	}


	public List getListResumo(Long idAtendimento, Class<?> class1) {
		return null;
	}

	public List<AtendimentoItem> buscaPorAtendimento(Atendimento atendimento) throws DAOException {
		try {
			Search search = manager.createSearch();
			// Unlike AtendimentoImagemDAO, the criterion compares the atendimento property with
			// the entity itself, not with its id.
			search.add(CriterionUtil.eq("atendimento", atendimento));
			return search.list();
			
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"AtendimentoItem"}, e);
		}
	}

}
