/*
 * Finds price tables either directly, by validity date, or through link entities that point at a
 * price table. For local, produto and usuario the search runs on a different EntityManager, taken
 * from the global DAOFactory for LocalTabelaPreco or TabelaPrecoProduto. Those filters match the
 * link rows, then call setProjection with the tabelaPreco field and this query's own manager
 * before listing. vigencia instead searches the price tables themselves through the inherited
 * manager. Each result is stored through setaLista, and a PersistenceException is rewrapped as a
 * DAOException whose message names the filter.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.ITabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * Consulta de tabelaPreco
 * 
 * @see ITabelaPrecoConsulta
 * 
 */
public class TabelaPrecoConsulta extends SerializationConsulta implements ITabelaPrecoConsulta {

	public TabelaPrecoConsulta(EntityManager em) throws DAOException {
		super(em);
	}

	/**
	 * Requires DAOFactory.getFactory() to return a PocketDaoFactory; any other factory type fails
	 * the cast with a ClassCastException. It returns the manager registered for entityClass, not
	 * the one passed to the constructor.
	 */
	private EntityManager getEntityManager(Class entityClass) throws DAOException, PersistenceException {
		PocketDaoFactory fabrica = (PocketDaoFactory) DAOFactory.getFactory();
		EntityManager em = fabrica.getEntityManagerFactory().getEntityManager(entityClass);
		return em;
	}

	/**
	 * Creates a Search on another entity's manager, for the filters that go through link entities.
	 */
	private Search createSearch(Class entityClass) throws DAOException, PersistenceException {
		return this.getEntityManager(entityClass).createSearch();
	}

	public void ignorarSglTipoTabela(String[] sgl, boolean inc) {

	}

	@Override
	public void local(Local local) throws DAOException {
		try {
			// Searches LocalTabelaPreco link rows for the given local. The projection on
			// tabelaPreco, with this query's manager, is set before list() so that it applies to
			// the listed results.
			Search srch = createSearch(LocalTabelaPreco.class);
			srch.add(CriterionUtil.eq("local", local));
			srch.setProjection("tabelaPreco", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar tabelaPreco por local.", e);
		}
	}

	public void localTabelaPrecoNull() throws DAOException {

	}

	@Override
	public void produto(Produto produto) throws DAOException {
		try {
			// Same approach as local, but over TabelaPrecoProduto link rows filtered by product.
			Search srch = createSearch(TabelaPrecoProduto.class);
			srch.add(CriterionUtil.eq("produto", produto));
			srch.setProjection("tabelaPreco", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar tabelaPreco por produto.", e);
		}
	}

	public void sglTipoTabela(String sglTipoTabela) {

	}

	public void sglTipoTabela(String[] sglTipoTabela, boolean inc) {

	}

	@Override
	public void usuario(Usuario usuario) throws DAOException {
		try {
			// Uses the same link entity as local, filtered on its usuario field instead.
			Search srch = createSearch(LocalTabelaPreco.class);
			srch.add(CriterionUtil.eq("usuario", usuario));
			srch.setProjection("tabelaPreco", manager);
			setaLista(srch.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar tabelaPreco por usuário.", e);
		}
	}

	@Override
	public void vigencia(Date data) throws DAOException {
		try {
			Search s = manager.createSearch();
			// Both ends are inclusive: a table valid from day 10 to day 20 matches day 10 and day
			// 20, but not day 21.
			s.add(CriterionUtil.le("dataInicioVigencia", data));
			s.add(CriterionUtil.ge("dataFimVigencia", data));
			setaLista(s.list());
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar tabelaPreco por vigência.", e);
		}
	}
}
