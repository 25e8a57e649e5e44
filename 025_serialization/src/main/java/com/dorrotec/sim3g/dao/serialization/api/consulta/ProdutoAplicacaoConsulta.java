/*
 * Selects records of the managed entity by projetoAgricolaArea, produto, produtoCompendio,
 * atendimento or idnDeletado. Each method builds one search on the inherited manager, adds a
 * single criterion and hands the hits to the inherited setaLista, so the selection built by
 * earlier calls is held by the superclass. Every PersistenceException is rethrown as a
 * DAOException that wraps it.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class ProdutoAplicacaoConsulta extends SerializationConsulta implements IProdutoAplicacaoConsulta {

	public ProdutoAplicacaoConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void inProjetoAgricolaArea(List areas) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.in("projetoAgricolaArea", areas));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(ProjetoAgricolaArea area) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", area));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public void naoDeletados() throws DAOException {
		try {
			Search search = manager.createSearch();
			// Restricts on idnDeletado through CriterionUtil.nullOrZeroByte and merges the result
			// like the other filters do.
			search.add(CriterionUtil.nullOrZeroByte("idnDeletado"));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(long pkArea) throws DAOException {
		try {
			Search search = manager.createSearch();
			// Compares projetoAgricolaArea with a raw long key, so no area entity is needed.
			// inProduto and inProdutoCompendio do the same for their own fields.
			search.add(CriterionUtil.eq("projetoAgricolaArea", pkArea));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProduto(long pkProduto) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("produto", pkProduto));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProdutoCompendio(long pkProdutoCompendio)	throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("produtoCompendio", pkProdutoCompendio));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void atendimento(Atendimento atendimento) throws DAOException {
		try {
			// Unlike the other filters, this one passes the criterion straight to manager.search
			// instead of building a Search first.
			setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void ordenaPorData(boolean asc) throws DAOException {
		throw new DAOException("Não implementado");
	}
}
