/*
 * Handles ProdutoImagem entities on top of PocketDAO. Its working search loads all images with a
 * given product id and sorts them in memory with a ComparaLongs comparator. The comparator reads
 * each image's ordem through an anonymous IRetornaLong. Persistence failures are rethrown as a
 * DAOException with a message key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.validation.api.entity.ProdutoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProdutoImagemDAO extends PocketDAO implements IProdutoImagemDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoImagemValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoImagem.class;
	}

	
	public ProdutoImagemDAO() throws DAOException {
		super();
	}

	@Override
	public Long buscaUltimaOrdem(Produto produto) throws DAOException {
		throw new DAOException("N\u00e3o implementado...");
		
	}

	/**
	 * Returns the product's images sorted by their ordem.
	 */
	@Override
	public List buscaOrdenada(Long idProduto) throws DAOException {
		// This pre-built empty list is never returned. The list from search.list() is returned
		// instead.
		List<ProdutoImagem> lista = new ArrayList<ProdutoImagem>(0);
		try {
			Search search = manager.createSearch();
			// The only criterion is produto equal to idProduto.
			search.add(CriterionUtil.eq("produto", idProduto));
			List<ProdutoImagem> retorno = search.list();
			// ComparaLongs is given the value to compare through IRetornaLong. Each element is
			// cast to ProdutoImagem here, so the list must hold only ProdutoImagem instances.
			ComparaLongs comp = new ComparaLongs(new IRetornaLong() {
				@Override
				public long getLong(Object obj) {
					ProdutoImagem pi = (ProdutoImagem)obj;
					return pi.getOrdem();
				}
			});
			// Collections.sort works in place and is stable, so images with equal ordem keep the
			// order search.list() returned. The returned list must allow modification, or sort
			// throws UnsupportedOperationException.
			Collections.sort(retorno, comp);
			return retorno;
			} catch (PersistenceException pe) {
				throw new DAOException("exception.dao", new Object[] { new String("PrdutoImagem") }, pe);
			}
	}
	
	@Override
	public List busca(Produto produto)
			throws DAOException {
		throw new DAOException("N\u00e3o implementado...");
	}
}
