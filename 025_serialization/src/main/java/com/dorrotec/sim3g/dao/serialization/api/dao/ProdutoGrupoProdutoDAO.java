/*
 * Handles ProdutoGrupoProduto link entities on top of PocketDAO. It resolves the product and group
 * ids of a link from either a ProdutoGrupoProdutoLazy, which stores the ids, or a full entity,
 * whose related objects are followed.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoGrupoProdutoDAO extends PocketDAO implements IProdutoGrupoProdutoDAO{
	
	public ProdutoGrupoProdutoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoGrupoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoGrupoProdutoValidacao();
	}

	@Override
	public long getIdProduto(ProdutoGrupoProduto pgpp) {
		// A lazy instance returns its stored id without loading the product. A full entity must
		// have a non-null produto, or the call throws NullPointerException.
		if (pgpp instanceof ProdutoGrupoProdutoLazy)
			return ((ProdutoGrupoProdutoLazy) pgpp).getIdProduto();
		else
			return pgpp.getProduto().getIdProduto();
		}

	@Override
	public long getIdGrupoProduto(ProdutoGrupoProduto pgpp) {
		// Same lazy-or-full split as getIdProduto. Full entities must carry a non-null
		// grupoProduto.
		if (pgpp instanceof ProdutoGrupoProdutoLazy)
			return ((ProdutoGrupoProdutoLazy) pgpp).getIdGrupoProduto();
		else
			return pgpp.getGrupoProduto().getIdGrupoProduto();
	}
}
