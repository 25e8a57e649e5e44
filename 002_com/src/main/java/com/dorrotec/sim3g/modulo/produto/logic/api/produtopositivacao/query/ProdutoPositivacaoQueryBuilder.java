/*
 * Builds filter criteria for queries over ProdutoPositivacao records through chained calls. Each
 * filter method appends at most one Restriction to the inherited group and returns the same
 * builder, so a call sequence such as and().produto(p).idnPositivado(true) stacks its conditions.
 * The and() and or() methods create builders whose group joins its restrictions with AND or with
 * OR. Identity, String, Set and null-check filters add nothing when their argument is absent or
 * false. idnPositivado, lancamento, utilizaCota and the two date filters always add a restriction.
 * The filial and product group filters work through IN subqueries on the product id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Date;
import java.util.Set;

public class ProdutoPositivacaoQueryBuilder extends QueryBuilder<ProdutoPositivacaoQueryBuilder> {

	public ProdutoPositivacaoQueryBuilder() {
		super(ProdutoPositivacao.class);
	}

	/**
	 * @param typeGroup
	 */
	public ProdutoPositivacaoQueryBuilder(int typeGroup) {
		super(ProdutoPositivacao.class, typeGroup);
	}

	/**
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public static ProdutoPositivacaoQueryBuilder and() {
		return new ProdutoPositivacaoQueryBuilder(IRestriction.AND);
	}

	/**
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public static ProdutoPositivacaoQueryBuilder or() {
		return new ProdutoPositivacaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * @param parceiro
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder parceiro(Identity<ClienteEntity> parceiro) {
		// A null identity, or one that isNew reports as new, adds no restriction, so the query is
		// not limited by partner; the same rule applies to produto, filial, segmento and local.
		if (parceiro != null && !parceiro.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.longValue()));
		}

		return this;
	}

	public ProdutoPositivacaoQueryBuilder isParceiroNull(boolean isNull) {
		// Passing false adds nothing rather than an IS NOT NULL condition; isLocalNull behaves the
		// same way.
		if (isNull) {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		return this;
	}

	/**
	 * @param isNull
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder isLocalNull(boolean isNull) {
		if (isNull) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}

		return this;
	}

	/**
	 * @param produto
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto != null && !produto.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}

		return this;
	}

	/**
	 * @param isPositivado
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder idnPositivado(boolean isPositivado) {
		// Both branches add a restriction, so false matches only records stored as 0. The factory,
		// by contrast, maps every value other than 1 to false, so records holding other values
		// match neither call.
		if (isPositivado) {
			group.add(new Restriction(IRestriction.EQ, "idnPositivado", ((byte) 1)));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnPositivado", ((byte) 0)));
		}

		return this;
	}

	/**
	 * @param isLancamento
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder lancamento(boolean isLancamento) {
		if (isLancamento) {
			group.add(new Restriction(IRestriction.EQ, "produto.idnLancamento", ((byte) 1)));
		} else {
			group.add(new Restriction(IRestriction.EQ, "produto.idnLancamento", ((byte) 0)));
		}

		return this;
	}

	/**
	 * @param isUtilizaCota
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder utilizaCota(boolean isUtilizaCota) {
		if (isUtilizaCota) {
			group.add(new Restriction(IRestriction.EQ, "produto.idnUtilizaCota", ((byte) 1)));
		} else {
			group.add(new Restriction(IRestriction.EQ, "produto.idnUtilizaCota", ((byte) 0)));
		}

		return this;
	}

	/**
	 * @param filial
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder filial(Identity<FilialEntity> filial) {
		if (filial != null && !filial.isNew()) {
			// The subquery projects the produto of the JalveRix rows whose localFilial id equals
			// the filial id, and the outer restriction keeps only positivations whose product id
			// is in that set.
			QueryObject subQuery = new QueryObject(JalveRix.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
			subQuery.addProjection("produto");
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
		}

		return this;
	}

	/**
	 * @param segmento
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if (segmento != null && !segmento.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		}

		return this;
	}

	/**
	 * @param codigo
	 * @param iniciaCom
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder codigoProduto(String codigo, boolean iniciaCom) {
		if (codigo != null) {
			// With iniciaCom true, a code of "12" matches "123" but not "9123"; with iniciaCom
			// false, it matches both.
			if (iniciaCom) {
				group.add(new Restriction(IRestriction.START_WITH, "produto.codigo", codigo));
			} else {
				group.add(new Restriction(IRestriction.CONTAINS, "produto.codigo", codigo));
			}
		}

		return this;
	}

	/**
	 * @param idsGrupoProduto
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder grupoProdutoList(Set<Long> idsGrupoProduto) {
		// A null or empty set adds no restriction, which means every product group is allowed, not
		// none. For the set {3, 7}, the subquery selects the ids of products in group 3 or 7.
		if (idsGrupoProduto != null && idsGrupoProduto.size() > 0) {
			QueryObject subQuery = new QueryObject(Produto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", idsGrupoProduto));
			subQuery.addProjection("idProduto");
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
		}

		return this;
	}

	/**
	 * @param descricao
	 * @param iniciaCom
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder descricaoProduto(String descricao, boolean iniciaCom) {
		if (descricao != null) {
			if (iniciaCom) {
				group.add(new Restriction(IRestriction.START_WITH, "produto.descricao", descricao));
			} else {
				group.add(new Restriction(IRestriction.CONTAINS, "produto.descricao", descricao));
			}
		}

		return this;
	}

	/**
	 * @param data
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder pedidoPorData(Date data) {
		// The restriction is added even when data is null, so callers that want no lower date
		// bound must not call this method; notaFiscalPorData works the same way for
		// dataUltimaNotaFiscal.
		group.add(new Restriction(IRestriction.GE, "dataUltimoPedido", data));
		return this;
	}

	/**
	 * @param data
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder notaFiscalPorData(Date data) {
		group.add(new Restriction(IRestriction.GE, "dataUltimaNotaFiscal", data));
		return this;
	}

	/**
	 * @param local
	 * @return {@link ProdutoPositivacaoQueryBuilder}
	 */
	public ProdutoPositivacaoQueryBuilder local(Identity<LocalAggregate> local) {
		if (local != null && !local.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}

		return this;
	}

}
