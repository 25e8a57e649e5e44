/*
 * Looks up LinhaProduto links between a Linha and a Produto through the persistence layer's
 * EntityManager for LinhaProduto. Each lookup adds equality criteria to a Search and wraps any
 * PersistenceException in a DAOException that keeps the cause. Two helpers read the product and
 * line ids either straight from a LinhaProdutoLazy or by going through the loaded Produto and
 * Linha objects.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ILinhaProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.validation.api.entity.LinhaProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class LinhaProdutoDAO.
 */
public class LinhaProdutoDAO extends PocketDAO implements ILinhaProdutoDAO {

	/**
	 * Matches both the linha and produto criteria against the primary keys of the given objects
	 * and relies on Search.unique for a single result; both arguments must be non-null.
	 */
	public LinhaProduto busca(Linha linha, Produto produto) throws DAOException {
		try {
			Set<Long> retorno = new HashSet<Long>();
			EntityManager gpEm = factory.getEntityManager(LinhaProduto.class);

			Search searchGrupo = gpEm.createSearch();
			searchGrupo.add(CriterionUtil.eq("linha", linha.getPK()));
			searchGrupo.add(CriterionUtil.eq("produto", produto.getPK()));

			LinhaProduto linhaProduto = (LinhaProduto) searchGrupo.unique();
			return linhaProduto;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public LinhaProdutoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return LinhaProduto.class;
	}

	public EntityValidator getValidador() {
		return new LinhaProdutoValidacao();
	}

	/**
	 * Collects the primary keys of the LinhaProduto rows whose linha criterion equals lp's own
	 * primary key; the HashSet drops repeated keys.
	 */
	public Set<Long> buscaPorLinha(LinhaProduto lp) throws DAOException {
		try {
			Set<Long> retorno = new HashSet<Long>();
			EntityManager gpEm = factory.getEntityManager(LinhaProduto.class);

			Search searchGrupo = gpEm.createSearch();
			searchGrupo.add(CriterionUtil.eq("linha", lp.getPK()));

			List<LinhaProduto> linhasList = searchGrupo.list();
			// A null search result is replaced, so the loop below yields an empty set instead of
			// failing.
			if (linhasList == null) {
				linhasList = new ArrayList<LinhaProduto>();
			}

			for (LinhaProduto linhaProd : linhasList) {
				retorno.add(linhaProd.getPK());
			}

			return retorno;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * A LinhaProdutoLazy already holds the product id, so the Produto object is only read for
	 * other implementations, which must have a non-null Produto.
	 */
	public long getIdProduto(LinhaProduto linhaProduto) {
		return linhaProduto instanceof LinhaProdutoLazy ? ((LinhaProdutoLazy) linhaProduto).getIdProduto() : linhaProduto.getProduto().getIdProduto();
	}

	/**
	 * Same choice as getIdProduto: the lazy form gives the id directly, and any other form needs
	 * its Linha loaded.
	 */
	public long getIdLinha(LinhaProduto linhaProduto) {
		return linhaProduto instanceof LinhaProdutoLazy ? ((LinhaProdutoLazy) linhaProduto).getIdLinha() : linhaProduto.getLinha().getIdLinha();
	}

	/**
	 * When several rows share the product, the first element of the search list is returned, so
	 * the chosen link depends on the order the search yields; no match gives null.
	 */
	public LinhaProduto buscaPorProduto(Produto produto) throws DAOException {
		try {
			EntityManager gpEm = factory.getEntityManager(LinhaProduto.class);

			Search searchGrupo = gpEm.createSearch();
			searchGrupo.add(CriterionUtil.eq("produto", produto.getPK()));

			List<LinhaProduto> linhasList = searchGrupo.list();
			return linhasList != null && !linhasList.isEmpty() ? linhasList.get(0) : null;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}
}
