/*
 * Reads Variedade records by their Cultura. buscaAtivasPorCultura and buscaPadrao build a Search
 * on the inherited manager with equality criteria and wrap any PersistenceException in a
 * DAOException, while busca reads the list already held by the Cultura object without a query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.validation.api.entity.VariedadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class VariedadeDAO extends PocketDAO implements IVariedadeDAO {

	public VariedadeDAO() throws DAOException {
	}

	/**
	 * Returns an empty list for a null culture without touching the manager; otherwise lists the
	 * varieties whose cultura equals the argument and whose idnAtivo is 1.
	 */
	public List buscaAtivasPorCultura(Cultura cultura) throws DAOException {
		List list;
		if (cultura == null) {
			list = new ArrayList();
		} else {
			try {
				Search search = manager.createSearch();
				search.add(CriterionUtil.eq("cultura", cultura));
				// The cast makes the compared value a byte instead of an int literal.
				search.add(CriterionUtil.eq("idnAtivo", (byte) 1));
				list = search.list();
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}

		return list;
	}

	@Override
	public Class getAcessedClass() {
		return Variedade.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new VariedadeValidacao();
	}

	/**
	 * Adds a third criterion, idnPadrao equal to 1, to the same two used for active varieties, and
	 * casts the single result of unique() to Variedade.
	 */
	public Variedade buscaPadrao(Cultura cultura) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("cultura", cultura));
			search.add(CriterionUtil.eq("idnAtivo", (byte) 1));
			search.add(CriterionUtil.eq("idnPadrao", (byte) 1));
			return (Variedade) search.unique();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Returns the culture's own variety list with no idnAtivo filter applied; a null culture gives
	 * null, not the empty list that buscaAtivasPorCultura returns.
	 */
	public List busca(Cultura cultura) throws DAOException {
            return cultura != null ? cultura.getVariedadeList() : null;
	}

    @Override
    public int getCount(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade, Byte[] idnPadrao, Long idCultura) {
        return 0;
    }

    @Override
    public List getList(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade, Byte[] idnPadrao, int first, int rowsPg, Class clazz, Long idCultura) {
        return null;
    }

}
