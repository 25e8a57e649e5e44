/*
 * Looks up the ProdutoImagem of one product and returns either its image bytes or the product's
 * description. Call produto first, because both readers fetch through getUniqueResult with the
 * restrictions built so far.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class ProdutoImagemQueryBuilder extends QueryBuilder<ProdutoImagemQueryBuilder> {

	public ProdutoImagemQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoImagemQueryBuilder(int groupType) {
		super(ProdutoImagem.class, groupType);
	}

	public ProdutoImagemQueryBuilder produto(long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}

	/**
	 * Runs the query on each call. Returns null when no row is found or the row has no image.
	 */
	public byte[] getImagemProduto() throws DAOException {
		ProdutoImagem prodImagem = this.getUniqueResult(false, true, false);
		if (prodImagem != null && prodImagem.getImagem() != null) {
			return prodImagem.getImagem().getImagem();
		}
		return null;
	}

	/**
	 * Runs its own query too, so using both readers costs two fetches. Returns null when there is
	 * no row or no product.
	 */
	public String getNomeProduto() throws DAOException {
		ProdutoImagem prodImagem = this.getUniqueResult(false, true, false);
		if (prodImagem != null && prodImagem.getProduto() != null) {
			return prodImagem.getProduto().getDescricao();
		}
		return null;
	}
}
