/*
 * Serves JalveRix entities through the PocketDAO base by naming the entity class and returning a
 * new JalveRixValidacao on each getValidador call. Its two searches are keyed by product,
 * localFilial and segment ids. Each opens a new Search from the inherited manager, adds equality
 * or not-null criteria, and turns any PersistenceException into a DAOException. buscaJalveRix
 * returns the matching entities, while buscaJalveRixCount also pins tamanho and cor and returns
 * only how many ids match.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.JalveRixValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * DAO for JalveRix. Only the id-based searches run queries.
 */
public class JalveRixDAO extends PocketDAO implements IJalveRixDAO{
	
	public JalveRixDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return JalveRix.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new JalveRixValidacao();
	}

	@Override
	public List busca(Usuario parUsuario, Byte parStatusVenda)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	/**
	 * Always throws UnsupportedOperationException; buscaJalveRix searches by ids instead.
	 */
	@Override
	public List busca(Produto parProduto) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public List buscaJalveRix(Long idProduto,
			Long idLocalFilial, Long idSegmento) throws DAOException {
		// Builds one Search with five criteria: cor and tamanho must be set, and localFilial,
		// segmento and produto must equal the given ids. Unlike the count method, tamanho and cor
		// are only required to exist here, not to match a given id.
		try {
		Search search = manager.createSearch();
		search.add(CriterionUtil.isNotNull("cor"));
		search.add(CriterionUtil.isNotNull("tamanho"));
		search.add(CriterionUtil.eq("localFilial", idLocalFilial));
		search.add(CriterionUtil.eq("segmento", idSegmento));
		search.add(CriterionUtil.eq("produto", idProduto));
		List pfList = search.list();
		return pfList;
		
	} catch (PersistenceException pe) {
		// Wrapping keeps callers working with DAOException only, with the persistence cause kept
		// inside.
		throw new DAOException(pe);

	}
	}

	@Override
	public int buscaJalveRixCount(Long idProduto, Long idLocalFilial,
			Long idSegmento, Long idTamanho, Long idCor) throws DAOException {
		// Uses the same three id filters as buscaJalveRix, but replaces the not-null checks on
		// tamanho and cor with equality on idTamanho and idCor.
		try {
		Search search = manager.createSearch();
		search.add(CriterionUtil.eq("localFilial", idLocalFilial));
		search.add(CriterionUtil.eq("segmento", idSegmento));
		search.add(CriterionUtil.eq("tamanho", idTamanho));
		search.add(CriterionUtil.eq("produto", idProduto));
		search.add(CriterionUtil.eq("cor", idCor));
		// Counts the ids from getIdSet() instead of listing the entities. Because it is a Set, an
		// id is counted once however it appears.
		return search.getIdSet().size();
		
	} catch (PersistenceException pe) {
		throw new DAOException(pe);
	}
	}

	@Override
	public SearchReturn getList(String parNomeCampoFiltro,
			String parValorFiltro, long parRegIni, int parNumRegPag,
			int parNumCampoOrdEhOrd, Set<Long> parOcultarIds, Class recurso) {
		return null;
	}

}
