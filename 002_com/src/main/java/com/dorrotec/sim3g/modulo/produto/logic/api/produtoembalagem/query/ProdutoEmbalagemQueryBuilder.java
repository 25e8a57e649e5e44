/*
 * Builds query criteria over ProdutoEmbalagem rows for the repository, covering product,
 * packaging, branch, colour, size, catalogue and flag filters. Each filter method appends at most
 * one restriction to the inherited group and returns the same builder so calls chain; the
 * no-argument constructor and and() both use AND. Some filters embed a subquery and match its
 * projected ids with IN instead of comparing a single value.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.query.EmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model.ProdutoEmbalagemEntity;

import java.util.Set;

public class ProdutoEmbalagemQueryBuilder extends QueryBuilder<ProdutoEmbalagemQueryBuilder> {

	public ProdutoEmbalagemQueryBuilder() {
		this(IRestriction.AND);
	}


	/**
	 * Construtor padrão.
	 * @param groupType
	 * 		1 = AND / 2 = OR
	 */
	public ProdutoEmbalagemQueryBuilder(int groupType) {
		super(ProdutoEmbalagem.class, groupType);
	}




	public static ProdutoEmbalagemQueryBuilder and() {
		return new ProdutoEmbalagemQueryBuilder(IRestriction.AND);
	}




	public ProdutoEmbalagemQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		return this;
	}




	public ProdutoEmbalagemQueryBuilder embalagem(Identity<EmbalagemEntity> idEmbalagem) {
		if (idEmbalagem == null) {
			// A null identity selects rows with no packaging at all instead of being skipped.
			group.add(new Restriction(IRestriction.IS_NULL, "embalagem", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem.longValue()));
		}

		return this;
	}




	public ProdutoEmbalagemQueryBuilder embalagem(EmbalagemQueryBuilder query) {
		// The other builder's query object becomes a subquery, so a row matches when its packaging
		// id is among that query's results.
		group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", query.getQueryObject()));
		return this;
	}




	public ProdutoEmbalagemQueryBuilder produtoEmbalagem(Identity<ProdutoEmbalagemEntity> idProdutoEmbalagem) {
		group.add(new Restriction(IRestriction.EQ, "idProdutoEmbalagem", idProdutoEmbalagem.longValue()));
		return this;
	}




	public ProdutoEmbalagemQueryBuilder exibirEmbalagem() {
		// Flag columns are compared with the byte value 1, not an int; padrao and somenteAtivos
		// use the same comparison.
		group.add(new Restriction(IRestriction.EQ, "idnExibeEmbalagem", (byte) 1));
		return this;
	}




	public ProdutoEmbalagemQueryBuilder padrao() {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		return this;
	}




	@Override
	public ProdutoEmbalagemQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}




	public ProdutoEmbalagemQueryBuilder filial(Identity<FilialEntity> filial) {
		// A null or new branch identity (isNew) filters for rows whose localFilial is null instead
		// of matching an id.
		if (filial == null || filial.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		}

		return this;
	}




	public ProdutoEmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem) {
		// A null abbreviation adds no restriction and leaves the query unchanged.
		if (sglEmbalagem != null) {
			// The subquery selects idEmbalagem from Embalagem rows with this abbreviation, and IN
			// accepts every id it returns.
			QueryObject subQuery = new QueryObject(Embalagem.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "sglEmbalagem", sglEmbalagem));
			subQuery.addProjection("idEmbalagem");

			group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", subQuery));
		}
		return this;
	}

	public ProdutoEmbalagemQueryBuilder cor(long cor) {
		// cor and tamanho take raw ids rather than Identity objects and always add an EQ
		// restriction.
		group.add(new Restriction(IRestriction.EQ, "cor.idCor", cor));

		return this;
	}

	public ProdutoEmbalagemQueryBuilder tamanho(long tamanho) {
		group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", tamanho));

		return this;
	}


	public ProdutoEmbalagemQueryBuilder produtos(Set<Long> idProdutos) {
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
		return this;
	}


	public ProdutoEmbalagemQueryBuilder produtoCatalogo(long idCatalogo) {
		QueryObject subQuery = new QueryObject(ProdutoCatalogo.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo));
		// The subquery projects the catalogue rows' produto, which is matched with IN against
		// produto.idProduto of each packaging row.
		subQuery.addProjection("produto");
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));

		return this;
	}
}
