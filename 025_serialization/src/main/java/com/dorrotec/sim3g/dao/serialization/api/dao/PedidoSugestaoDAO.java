/*
 * Gives PedidoSugestao data access on top of PocketDAO. It names the entity class, returns a new
 * PedidoSugestaoValidacao per call, and looks entries up by Atendimento through a Search built
 * from the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.validation.api.entity.PedidoSugestaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("unchecked")
public class PedidoSugestaoDAO extends PocketDAO implements IPedidoSugestaoDAO {

	public EntityValidator getValidador() {
		return new PedidoSugestaoValidacao();
	}

	public Class getAcessedClass() {
		return PedidoSugestao.class;
	}
	
	/**
	 * The criterion compares the property "atendimento" with the Atendimento object itself rather
	 * than with an id. A PersistenceException comes back as a DAOException with the key
	 * "exception.dao" and "PedidoSugestao" as its argument.
	 */
	public List buscaPorAtendimento(Atendimento atendimento) throws DAOException {

		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("atendimento", atendimento));

			
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "PedidoSugestao" }, e);
		}

	}

	public List getListResumo(Long idAtendimento, Class<?> resultClassResumo) {
		return null;
	}

}
