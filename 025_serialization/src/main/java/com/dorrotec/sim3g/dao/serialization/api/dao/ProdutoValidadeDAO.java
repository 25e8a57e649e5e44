/*
 * Data access for ProdutoValidade on PocketDAO. Its three busca overloads build a Search on the
 * inherited manager, with zero, two or three equality criteria (parceiro, local, produto). Each
 * one reports persistence failures as DAOException with the message key exception.dao and the
 * entity name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.validation.api.entity.ProdutoValidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ProdutoValidadeDAO extends PocketDAO implements IProdutoValidadeDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoValidadeValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoValidade.class;
	}

	@Override
	public List busca() throws DAOException {
		try {
			// No criterion is added, so the search is not narrowed by any field.
			Search search = this.manager.createSearch();
			return search.list();
		} catch (PersistenceException e) {
			// The entity name goes in as the single message argument, and the PersistenceException
			// is kept as the cause.
			throw new DAOException("exception.dao", new Object[]{"ProdutoValidade"}, e);
		}
	}

	@Override
	public List busca(Parceiro parceiro, Local local) throws DAOException {
		try {
			Search search = this.manager.createSearch();
			// Parceiro and Local entity objects are compared directly, not their ids.
			search.add(CriterionUtil.eq("parceiro", parceiro));
			search.add(CriterionUtil.eq("local", local));
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"ProdutoValidade"}, e);
		}
	}

	/**
	 * Narrows the two-argument busca further with a produto criterion. For a given parceiro and
	 * local, the result is therefore a subset of that overload's.
	 */
	@Override
	public List<ProdutoValidade> busca(Parceiro parceiro, Local local, Produto produto) throws DAOException {
		try {
			Search search = this.manager.createSearch();
			search.add(CriterionUtil.eq("parceiro", parceiro));
			search.add(CriterionUtil.eq("local", local));
			search.add(CriterionUtil.eq("produto", produto));
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[]{"ProdutoValidade"}, e);
		}
	}

	@Override
	public List getListResumo(Long idAtendimento, Class<?> classTO) {
		return null;
	}
	@Override
	public List busca(long idParceiro, String termo, String codigo,
			String descricao, String posicaoDe, String posicaoAte,
			String validadeDe, String validadeAte, int first, int rowsPg, Class<?> clazz)
			throws DAOException {
		return null;
	}

	@Override
	public int getCountProduto(long idParceiro, String termo, String codigo,
			String descricao, String posicaoDe, String posicaoAte,
			String validadeDe, String validadeAte) {
		return 0;
	}
}
