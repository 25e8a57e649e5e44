/*
 * Declares the DAO for ParceiroGrupoParceiro link entities on the PocketDAO serialization base.
 * Beside the entity class and validator used by the inherited storage, it offers get, which
 * returns every link row for one partner. That lookup builds a Search from the inherited manager
 * with a single equality criterion on the "parceiro" association and returns its list. Any
 * PersistenceException is rethrown as DAOException with the original exception as its cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.validation.api.entity.ParceiroGrupoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ParceiroGrupoParceiroDAO extends PocketDAO 
implements IParceiroGrupoParceiroDAO {
	public Class getAcessedClass() {
		return ParceiroGrupoParceiro.class;
	}

	public EntityValidator getValidador() {
		return new ParceiroGrupoParceiroValidacao();
	}

	/**
	 * Matches on the partner entity itself, not on its id. The result is cast unchecked to
	 * List<ParceiroGrupoParceiro>, so a wrong element type would only surface when the list is
	 * read.
	 */
	public List<ParceiroGrupoParceiro> get(Parceiro parceiro) throws DAOException{
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("parceiro", parceiro));
	
			return (List<ParceiroGrupoParceiro>) search.list();
		} catch (PersistenceException e) {
			// Wraps the persistence failure with the original exception kept as its cause.
			throw new DAOException(e);
		}
	}

}
