/*
 * Looks up CotacaoIndexador records in two ways: by walking the cotacao list already held by an
 * Indexador or Local object, and by building a Search on the manager with a between-dates
 * criterion. Search failures arrive as PersistenceException, which the query methods rewrap into a
 * DAOException carrying the message key exception.dao and the entity-name key
 * cotacaoindexador.nomeentidade.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ICotacaoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.validation.api.entity.CotacaoIndexadorValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CotacaoIndexadorDAO extends PocketDAO implements ICotacaoIndexadorDAO {

	@Override
	public Class getAcessedClass() {
		return CotacaoIndexador.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new CotacaoIndexadorValidacao();
	}

	/**
	 * Scans the indexador's own list in order and returns the first entry whose date
	 * DateUtil.compareTo reports as equal to dataCotacao, or null when none matches or the list is
	 * empty.
	 */
	@Override
	public CotacaoIndexador busca(Indexador indexador, Date dataCotacao) {
		CotacaoIndexador indexador1 = null;

		Iterator it = indexador.getCotacaoIndexadorList().iterator();
		while (it.hasNext()) {
			indexador1 = (CotacaoIndexador) it.next();
			if (DateUtil.compareTo(indexador1.getData(), dataCotacao) == 0)
				return indexador1;
		}
		return null;
	}

	@Override
	public List busca(Indexador indexador, Date inicio, Date fim) throws DAOException {

		try {
			Search s = manager.createSearch();
			// Both criteria must hold: data between inicio and fim, and the given indexador.
			s.add(CriterionUtil.bt("data", inicio, fim));
			s.add(CriterionUtil.eq("indexador", indexador));
			return s.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new String[] { "cotacaoindexador.nomeentidade" }, e);
		}
	}

	@Override
	public List buscaAceitandoNull(List filialList) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List busca(Date dataInicial, Date dataFinal, Local filial) throws DAOException {

		try {
			List list;
			// With no date and no filial at all, every entry comes from getList instead of a
			// search.
			if (dataInicial == null && dataFinal == null && filial == null) {
				list = getList();
			} else {
				Search s = manager.createSearch();
				s.add(CriterionUtil.bt("data", dataInicial, dataFinal));
				ILazyList cotacoes = s.list();
				if (filial != null) {
					// A null search result falls back to the filial's own list, unfiltered by
					// date; otherwise only entries present in both lists are kept, and the cast
					// requires the filial's list to be an ILazyList.
					if (cotacoes == null)
						return filial.getCotacaoIndexadorList();
					else {
						cotacoes = LazyListUtils.intersects(cotacoes, (ILazyList) filial.getCotacaoIndexadorList());
					}
				}
				list = cotacoes;
			}
			return list;
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new String[] { "cotacaoindexador.nomeentidade" }, e);
		}
	}

	@Override
	public CotacaoIndexador buscaUltimaCotacao(long idIndexador) throws DAOException {
		throw new DAOException("Não implementado...");
	}

}
