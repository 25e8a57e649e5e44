/*
 * Data access for ProdutoTipoProduto, the link between a product and a product type. busca looks
 * up the single link for a Produto and TipoProduto pair. buscaProdutoTipoProduto lists links
 * matching four id criteria: segment, colour, product and size. Both run a Search and turn
 * PersistenceException into DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ProdutoTipoProdutoDAO extends PocketDAO implements IProdutoTipoProdutoDAO {

	@Override
	public Class getAcessedClass() {
		return ProdutoTipoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoTipoProdutoValidacao();
	}

	@Override
	public ProdutoTipoProduto busca(Produto produto, TipoProduto tipoProduto) throws DAOException {
		try {
			Search srch;
			List itens;

			// The entity manager comes from the factory, keyed by getAcessedClass, rather than
			// from the inherited manager field used by buscaProdutoTipoProduto.
			srch = this.factory.getEntityManager(this.getAcessedClass()).createSearch();
			srch.add(CriterionUtil.eq("produto", produto));
			srch.add(CriterionUtil.eq("tipoProduto", tipoProduto));
			itens = srch.list();
			// Only the first match is returned and any further rows are ignored. A null or empty
			// result gives null instead of throwing.
			return (itens != null && itens.size() > 0 ? (ProdutoTipoProduto)itens.get(0): null);
		}
		catch(PersistenceException e) {
			// The new DAOException keeps neither message nor cause.
			throw new DAOException();
		}
	}

	@Override
	public List buscaProdutoTipoProduto(Long idProduto, Long idTamanho, Long idSegmento, Long idCor) throws DAOException {
		try {
			Search search = this.manager.createSearch();
			// Four equality criteria are added on raw id values, one each for segmento, cor,
			// produto and tamanho.
			search.add(CriterionUtil.eq("segmento", idSegmento));
			search.add(CriterionUtil.eq("cor", idCor));
			search.add(CriterionUtil.eq("produto", idProduto));
			search.add(CriterionUtil.eq("tamanho", idTamanho));
			return search.list();
		} catch (PersistenceException e) {
			// Unlike busca, this keeps the PersistenceException as the cause.
			throw new DAOException(e);
		}
	}
}
