/*
 * Looks up price-table product rows by product, price table and package, either through plain
 * searches or through an in-memory index. indexar loads every row lazily, groups primary keys
 * under a key built from the three ids, and sets indexada. After that, produto, tabelaPreco and
 * pacote only record ids in fields, and list() builds a lazy result from the key set that matches.
 * Before indexar, or if it fails, each filter runs its own search through setaLista and list()
 * defers to the parent. Recorded ids persist between list() calls until they are set again.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.sim3g.dao.api.consulta.ITabelaPrecoProdutoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaPrecoProdutoConsulta extends SerializationConsulta implements ITabelaPrecoProdutoConsulta {

	// Atributos para indexar a consulta
	private long idProduto;
	/**
	 * Together with idProduto, these hold the ids recorded by the filters in indexed mode. An id
	 * that was never set stays 0 and enters the lookup key as 0.
	 */
	private long idTabelaPreco;
	private long idPacote;

	/**
	 * Maps a "produto-tabelaPreco-pacote" key to the primary keys of the rows with those ids.
	 * Because each value is a HashSet, a primary key seen twice is stored once.
	 */
	private HashMap<String, Set<Long>> index;
	/**
	 * Set only at the end of indexar, after the whole index is built, so a failed indexing leaves
	 * the class on plain searches.
	 */
	private boolean indexada;

	public TabelaPrecoProdutoConsulta(EntityManager em) {
		super(em);
	}

	/**
	 * Percorre os itens da tabela, em lazy para economizar memória, e indexa
	 * a consulta futura para que a mesma fique otimizada
	 */
	public void indexar() {
		try {
			Search s = manager.createSearch();
			// This criterion's doCompare accepts every record, so the search returns the whole
			// table for indexing.
			s.add(new ICriterion() {

				@Override
				public boolean doCompare(byte[] line, int offset, int lastOffsetForRecord) throws PersistenceException {
					return true; // recupera todos os elementos, nao ha filtro
				}

				@Override
				public void configure(EntityInfo ent) throws PersistenceException {
				}

				@Override
				public StringBuilder persistenceToString() {
					return KeyUtils.generateKey(new Object[] { TabelaPrecoProdutoConsulta.this.manager.getEntityInfo() });
				}

				@Override
				public String persistenceToSQL() {
					return WSSQLUtils.generateSQL(new Object[] { TabelaPrecoProdutoConsulta.this.manager.getEntityInfo() });
				}

				@Override
				public int getMaxResultsPossible() {
					return -1;
				}
			});

			// The lazy list is walked once here. Each element is cast to TabelaPrecoProdutoLazy,
			// so the manager must yield that type.
			ILazyList ids = s.list();

			index = new HashMap<String, Set<Long>>();
			TabelaPrecoProdutoLazy tpp;

			String key;
			String separator = "-";
			for (Object object : ids) {
				tpp = (TabelaPrecoProdutoLazy) object;

				// For product 12, table 3 and package 0 the key is "12-3-0". The separator keeps
				// product 1 with table 23 ("1-23-0") apart from product 12 with table 3
				// ("12-3-0").
				key = (tpp.getIdProduto() + separator + tpp.getIdTabelaPreco() + separator + tpp.getIdPacote());

				if (!index.containsKey(key)) {
					index.put(key, new HashSet<Long>());
				}

				// Adds the row's primary key to the set for its key; the set is created the first
				// time that key appears.
				index.get(key).add(tpp.getPK());
			}

			indexada = true;
		} catch (PersistenceException e) {
			// A search failure surfaces as an unchecked RuntimeException because indexar declares
			// no checked exceptions. indexada stays false when this happens.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void produto(Produto produto) throws DAOException {
		if (indexada) {
			idProduto = produto.getIdProduto();
		} else {
			try {
				setaLista(manager.search(CriterionUtil.eq("produto", produto)));
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
	}

	@Override
	public void pacote(Pacote pacote) throws DAOException {
		if (indexada) {
			// A null package is recorded as 0, so it matches rows whose getIdPacote() returned 0
			// during indexing.
			idPacote = pacote != null ? pacote.getIdPacote() : 0;
		} else {
			try {
				setaLista(manager.search(CriterionUtil.eq("pacote", pacote)));
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
	}

	@Override
	public void tabelaPreco(TabelaPreco tabelaPreco) throws DAOException {
		if (indexada) {
			idTabelaPreco = tabelaPreco.getIdTabelaPreco();
		} else {
			try {
				setaLista(manager.search(CriterionUtil.eq("tabelaPreco", tabelaPreco)));
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
	}

	@Override
	public List list() throws DAOException {
		List list;

		if (indexada) {

			// Chave formada por produto, tabelaPreco e pacote
			String separator = "-";
			// Must match the key format used in indexar exactly. With produto 12, tabelaPreco 3
			// and no pacote call, this looks up "12-3-0".
			String key = (idProduto + separator + idTabelaPreco + separator + idPacote);

			Set<Long> ids = index.get(key);

			// A key with no rows gives an empty LazyList on the manager rather than null, so
			// callers can iterate the result either way.
			list = ids == null ? new LazyList(manager) : new LazyList(manager, ids);
		} else {
			// Outside indexed mode the result is whatever the inherited list() returns for the
			// results stored through setaLista.
			list = super.list();
		}
		return list;
	}
}
