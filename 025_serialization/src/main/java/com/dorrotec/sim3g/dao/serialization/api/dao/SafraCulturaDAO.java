/*
 * Data access for SafraCultura entities on the PocketDAO base. Its main query returns the entries
 * of one safra whose cultura id is in a given list, and it skips the data store entirely when that
 * list is null or empty. The other lookups return null, and removeVinculo always fails with a
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.validation.api.entity.SafraCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SafraCulturaDAO extends PocketDAO implements ISafraCulturaDAO {

	@Override
	public Class getAcessedClass() {
		return SafraCultura.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new SafraCulturaValidacao();
	}
	@SuppressWarnings("unchecked")
	public List<SafraCultura> buscaCulturasPorSafra(List<Long> culturas,Long idSafra) throws DAOException {
		List<SafraCultura> lista;
		// A null or empty list never reaches the query: it yields a new empty ArrayList, so
		// callers get a modifiable list and never null.
		if(culturas != null && !culturas.isEmpty()) {
			Search sch = this.manager.createSearch();
			try {
				// Copying into a HashSet removes duplicate ids before the in criterion; for
				// example, [3, 3, 5] becomes {3, 5}.
				Set<Long> culturaSet = new HashSet<Long>();
				culturaSet.addAll(culturas);
				sch.add(CriterionUtil.in("cultura",culturaSet));
				sch.add(CriterionUtil.eq("safra",idSafra));
				lista = sch.list();
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		} else {
			lista = new ArrayList<SafraCultura>();
		}
		return lista;
	}

	public void removeVinculo(Safra safra, List itens) throws DAOException {
		// A checked DAOException is thrown for any safra and items, so callers that handle
		// DAOException will see it.
		throw new DAOException("Nao implementado...");
	}

	/**
	 * Returns null for any filters, and the overload below with idsNotIn does the same.
	 */
	public List getSafraCulturaList(String termo, String descricao,
			Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		return null;
	}

	public List getSafraCulturaList(String termo, String descricao,
			Byte[] idnAtivo, int first, int rowsPg,	Set<Long> idsNotIn, Class clazz) {
		return null;
	}

	public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo,long idSafra, int first, int rowsPg, Class clazz, Set<Long> idsNotIn) {
		return null;
	}

	public List getListCulturas(long idSafra, Class clazz) {
		return null;
	}

}
