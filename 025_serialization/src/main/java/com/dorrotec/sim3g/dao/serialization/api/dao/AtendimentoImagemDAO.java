/*
 * Binds PocketDAO to AtendimentoImagem and its validator, and lists the images stored for one
 * atendimento id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("unchecked")
public class AtendimentoImagemDAO extends PocketDAO implements IAtendimentoImagemDAO {

	public EntityValidator getValidador() {
		return new AtendimentoImagemValidacao();
	}

	public Class getAcessedClass() {
		return AtendimentoImagem.class;
	}

	/**
	 * The criterion matches the atendimento property against the raw id passed in, not an entity.
	 * The Search is built on getEntityManager(), and a PersistenceException is rethrown as a
	 * DAOException that wraps it.
	 */
	public List getIdList(Long idAtendimento) throws DAOException {
		try {
			Search s = new Search(getEntityManager());
			s.add(CriterionUtil.eq("atendimento", idAtendimento));
			return s.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}



	public void getIdImagens(long pk) {
		
	}

	public AtendimentoImagem getMiniatura(Long idImagem) {
		return null;
		
	}
}
