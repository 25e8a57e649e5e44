/*
 * Gives access to LocalCondicaoPagamento links between a Local and a CondicaoPagamento. Results
 * come three ways: straight from the list held by a Usuario, by scanning every entity returned by
 * getList() and comparing local ids, or by a Search with equality criteria on both related
 * objects. criaConsulta builds a LocalCondicaoPagamentoConsulta over this DAO's manager and
 * factory.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.LocalCondicaoPagamentoConsulta;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalCondicaoPagamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LocalCondicaoPagamentoDAO extends PocketDAO implements ILocalCondicaoPagamentoDAO {
    @Override
    public SearchReturn getList(String termo, String descricao, Long idUsuario, boolean isVinculados, int first, int rowsPg, Set<Long> idsNapPresent, Class criteria) {
        return null;
    }

    public LocalCondicaoPagamentoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return LocalCondicaoPagamento.class;
    }

    public EntityValidator getValidador() {
        return new LocalCondicaoPagamentoValidacao();
    }

    /**
     * Returns the list held by the Usuario without a query or a copy; a null list is passed on as
     * null, and usuario must not be null.
     */
    public List busca( Usuario usuario, Byte idnEnviaClient ) throws DAOException {
        return usuario.getLocalCondicaoPagamentoList();
    }

	/**
	 * Scans the full entity list in memory; local and the Local of each scanned entry must be
	 * non-null.
	 */
	public List buscaPorLocal(Local local) throws DAOException {
		List locaisCondicao = new ArrayList();
		Iterator i = getList().iterator();
		while (i.hasNext()) {
			LocalCondicaoPagamento localcond = (LocalCondicaoPagamento) i.next();
			// For example, for local id 5 and entries whose locals have ids 5, 8 and 5, two
			// entries are returned.
			if (local.getIdLocal() == localcond.getLocal().getIdLocal()) {
				locaisCondicao.add(localcond);
			}
		}
		return locaisCondicao;
	}

	public IConsulta criaConsulta() throws DAOException {
		// manager and factory are inherited from PocketDAO, so the query object shares this DAO's
		// persistence setup.
		return new LocalCondicaoPagamentoConsulta(manager, factory);
	}

	public List buscaPorCondicaoPagamentoELocal(CondicaoPagamento c, Local l) throws DAOException {
		try {
			// Matching is done by the search on the whole related objects rather than by an
			// in-memory scan; a PersistenceException is rethrown inside a DAOException with its
			// cause.
			Search ltpSearch = factory.getEntityManager(LocalCondicaoPagamento.class).createSearch();

			ltpSearch.add(CriterionUtil.eq("condicaoPagamento", c));
			ltpSearch.add(CriterionUtil.eq("local", l));

			return ltpSearch.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

}
