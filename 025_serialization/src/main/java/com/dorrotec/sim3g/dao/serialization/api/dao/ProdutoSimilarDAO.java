/*
 * Data access for ProdutoSimilar, which pairs a product with a similar product. Besides the entity
 * class and validator, it exposes the two product ids of a pair. Lazy instances answer from ids
 * they hold themselves; other instances answer by following their Produto references.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoSimilarDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoSimilarLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.sim3g.validation.api.entity.ProdutoSimilarValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoSimilarDAO extends PocketDAO implements IProdutoSimilarDAO {

	public ProdutoSimilarDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoSimilar.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoSimilarValidacao();
	}

	@Override
	public long getIdProduto(ProdutoSimilar ps) {
		// A ProdutoSimilarLazy answers from its own stored id, without loading the related
		// Produto. Other instances navigate getProduto() and read its id.
		if(ps instanceof ProdutoSimilarLazy) {
			return ((ProdutoSimilarLazy)ps).getIdProduto();
		}
		return ps.getProduto().getIdProduto();
	}

	@Override
	public long getIdSimilar(ProdutoSimilar ps) {
		// Same split as getIdProduto: the lazy type gives its stored id, otherwise the similar
		// side is itself a Produto and its getIdProduto is returned.
		if(ps instanceof ProdutoSimilarLazy) {
			return ((ProdutoSimilarLazy)ps).getIdSimilar();
		}
		return ps.getSimilar().getIdProduto();
	}
}
