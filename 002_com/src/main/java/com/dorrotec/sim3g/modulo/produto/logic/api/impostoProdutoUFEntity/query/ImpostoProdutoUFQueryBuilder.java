/*
 * Builds filter criteria for ImpostoProdutoUF records. Filter methods append a Restriction, or a
 * nested RestrictionGroup, to the inherited group and return the same builder so calls can chain.
 * The group type chosen at construction joins everything that is appended: AND comes from and() or
 * the no-arg constructor, and OR comes from or(). Many methods turn a null or new identity into an
 * IS_NULL test on the association rather than skipping it, while observacao and grupoParceiro add
 * nothing for empty input. Several methods nest QueryObject subqueries over Local and Cidade so
 * that a state can be matched from a location id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.impostoProdutoUFEntity.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model.ImpostoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.query.ImpostoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;

import java.util.Set;

public class ImpostoProdutoUFQueryBuilder extends QueryBuilder<ImpostoProdutoUFQueryBuilder> {

	/**
	 * groupType goes to QueryBuilder together with the entity class, and it decides how the
	 * restrictions added later are joined.
	 */
	public ImpostoProdutoUFQueryBuilder(int groupType) {
		super(ImpostoProdutoUF.class, groupType);
	}

	public ImpostoProdutoUFQueryBuilder() {
		// Uses the same group type (AND) as and(); or() passes OR.
		this(IRestriction.AND);
	}

	/**
	 * Static entry points let a chain start directly, as and().produto(id) or or().local(id).
	 */
	public static ImpostoProdutoUFQueryBuilder and() {
		return new ImpostoProdutoUFQueryBuilder();
	}

	public static ImpostoProdutoUFQueryBuilder or() {
		return new ImpostoProdutoUFQueryBuilder(IRestriction.OR);
	}

	/**
	 * Keeps only rows whose idnAtivo flag equals 1. The flag is compared as a byte, in the same
	 * way as suframa and regraEspecial.
	 */
	@Override
	public ImpostoProdutoUFQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Flag columns are compared as bytes, with true becoming 1 and false becoming 0. So
	 * suframa(false) still adds a filter instead of skipping it.
	 */
	public ImpostoProdutoUFQueryBuilder suframa(boolean isSuframa) {
		group.add(new Restriction(IRestriction.EQ, "idnSuframa", isSuframa ? (byte) 1 : 0));
		return this;
	}

	/**
	 * A null identity is not ignored: it restricts the result to rows whose produto is null.
	 */
	public ImpostoProdutoUFQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		if (idProduto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		}

		return this;
	}

	/**
	 * Adds an IN test on the product id. Unlike produto, a null set is not turned into an IS_NULL
	 * test; it is passed as the IN value itself.
	 */
	public ImpostoProdutoUFQueryBuilder produtos(Set<Long> idProdutos) {
		if (idProdutos == null) {
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", null));
		} else {
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
		}

		return this;
	}

	/**
	 * The identity must be non-null, because longValue() is called directly and a null argument
	 * throws NullPointerException.
	 */
	public ImpostoProdutoUFQueryBuilder imposto(Identity<ImpostoEntity> idImposto) {
		group.add(new Restriction(IRestriction.EQ, "imposto.idImposto", idImposto.longValue()));

		return this;
	}

	/**
	 * Embeds the other builder's QueryObject as a subquery, so a row matches when its imposto id
	 * is IN that query's result.
	 */
	public ImpostoProdutoUFQueryBuilder imposto(ImpostoQueryBuilder impostoQB) {
		QueryObject subQuery = impostoQB.getQueryObject();
		group.add(new Restriction(IRestriction.IN, "imposto.idImposto", subQuery));

		return this;
	}

	/**
	 * Filters through the imposto association to its tipoProduto. In contrast, tipoProduto() tests
	 * this record's own tipoProduto and accepts null.
	 */
	public ImpostoProdutoUFQueryBuilder impostoTipoProduto(Identity<TipoProdutoEntity> tipoproduto) {
		group.add(new Restriction(IRestriction.EQ, "imposto.tipoProduto.idTipoProduto", tipoproduto.longValue()));
		return this;
	}

	public ImpostoProdutoUFQueryBuilder sglImposto(String sglImposto) {
		group.add(new Restriction(IRestriction.EQ, "imposto.sglImposto", sglImposto));
		return this;
	}

	/**
	 * When idnAtivo is false, no active test is added at all, so inactive taxes still match; it
	 * does not select only inactive ones. For example, sglImposto(s, true) adds two EQ
	 * restrictions to the group.
	 */
	public ImpostoProdutoUFQueryBuilder sglImposto(String sglImposto, boolean idnAtivo) {
		group.add(new Restriction(IRestriction.EQ, "imposto.sglImposto", sglImposto));
		if (idnAtivo) {
			group.add(new Restriction(IRestriction.EQ, "imposto.idnAtivo", (byte) 1));
		}
		return this;
	}

	public ImpostoProdutoUFQueryBuilder impostos(Set<Long> idImposto) {
		group.add(new Restriction(IRestriction.IN, "imposto.idImposto", idImposto));

		return this;
	}

	/**
	 * Null and an identity whose isNew() is true are treated alike: both add an IS_NULL test on
	 * unidadeFedOrigem instead of an id match.
	 */
	public ImpostoProdutoUFQueryBuilder unidadeFedOrigem(Identity<UnidadeFederativaEntity> idUnidadeOrigem) {

		if (idUnidadeOrigem == null || idUnidadeOrigem.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "unidadeFedOrigem", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "unidadeFedOrigem.idUnidadeFederativa", idUnidadeOrigem.longValue()));
		}

		return this;
	}

	/**
	 * Applies the same null/isNew rule as unidadeFedOrigem, here to the destination state.
	 */
	public ImpostoProdutoUFQueryBuilder unidadeFedDestino(Identity<UnidadeFederativaEntity> idUnidadeDestino) {

		if (idUnidadeDestino == null || idUnidadeDestino.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "unidadeFedDestino", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "unidadeFedDestino.idUnidadeFederativa", idUnidadeDestino.longValue()));
		}

		return this;
	}

	/**
	 * Applies the same null/isNew rule to local. localOrNull is the variant that also accepts rows
	 * with no local.
	 */
	public ImpostoProdutoUFQueryBuilder local(Identity<LocalAggregate> local) {
		if (local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}

		return this;
	}

	/**
	 * Zero stands for no classification. For example, classificacaoParceiro(0) adds IS_NULL on
	 * classificacaoParceiro, while classificacaoParceiro(42) adds an EQ test on id 42.
	 */
	public ImpostoProdutoUFQueryBuilder classificacaoParceiro(long idClassificacaoParceiro) {
		if (idClassificacaoParceiro != 0) {
			group.add(new Restriction(IRestriction.EQ, "classificacaoParceiro.idClassificacaoParceiro", idClassificacaoParceiro));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "classificacaoParceiro", null));
		}

		return this;
	}

	/**
	 * Resolves the destination state from a location id using two nested subqueries. Local rows
	 * with that idLocal project their cidade. Cidade rows whose idCidade is in that result project
	 * unidadeFederativa. unidadeFedDestino's id must then be IN that result. localDestino must be
	 * non-null.
	 */
	public ImpostoProdutoUFQueryBuilder localUFDestino(Identity<LocalAggregate> localDestino) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", localDestino.longValue()));
		subQueryLocal.addProjection("cidade");

		QueryObject subQueryCidade = new QueryObject(Cidade.class);
		subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade", subQueryLocal));
		subQueryCidade.addProjection("unidadeFederativa");

		group.add(new Restriction(IRestriction.IN, "unidadeFedDestino.idUnidadeFederativa", subQueryCidade));

		return this;
	}

	/**
	 * Uses the filial identity's value as an idLocal and reads its unidadeFederativaFiscal
	 * directly in one subquery. filialUF, by contrast, goes through the local's cidade to that
	 * city's unidadeFederativa.
	 */
	public ImpostoProdutoUFQueryBuilder filialUFOrigem(Identity<FilialEntity> filialOrigem) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", filialOrigem.longValue()));
		subQueryLocal.addProjection("unidadeFederativaFiscal");

		group.add(new Restriction(IRestriction.IN, "unidadeFedOrigem.idUnidadeFederativa", subQueryLocal));

		return this;
	}

	/**
	 * Uses the same two-level chain as localUFDestino (Local to Cidade to unidadeFederativa), but
	 * the result constrains the origin state.
	 */
	public ImpostoProdutoUFQueryBuilder filialUF(Identity<FilialEntity> filial) {
		QueryObject subQueryLocal = new QueryObject(Local.class);
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", filial.longValue()));
		subQueryLocal.addProjection("cidade");

		QueryObject subQueryCidade = new QueryObject(Cidade.class);
		subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade", subQueryLocal));
		subQueryCidade.addProjection("unidadeFederativa");

		group.add(new Restriction(IRestriction.IN, "unidadeFedOrigem.idUnidadeFederativa", subQueryCidade));

		return this;
	}

	/**
	 * A null or new identity adds IS_NULL on cidadeDestino; any other identity matches its
	 * idCidade.
	 */
	public ImpostoProdutoUFQueryBuilder cidadeDestino(Identity<CidadeEntity> cidadeDestino) {
		if (cidadeDestino == null || cidadeDestino.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "cidadeDestino", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "cidadeDestino.idCidade", cidadeDestino.longValue()));
		}

		return this;
	}

	/**
	 * Matches only the exact filial. Use localFilialOrNull to also accept rows with no
	 * localFilial.
	 */
	public ImpostoProdutoUFQueryBuilder localFilial(Identity<FilialEntity> filial) {

		group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));

		return this;
	}

	/**
	 * Only null maps to IS_NULL here. A new identity is not checked, and its longValue() is used
	 * as is.
	 */
	public ImpostoProdutoUFQueryBuilder tipoProduto(Identity<TipoProdutoEntity> tipoproduto) {
		if (tipoproduto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoProduto", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tipoProduto.idTipoProduto", tipoproduto.longValue()));
		}

		return this;
	}

	/**
	 * The boxed Long lets null select rows with no tipoPedido. Any other value, including 0, is
	 * compared as given.
	 */
	public ImpostoProdutoUFQueryBuilder tipoPedido(Long idTipoPedido) {
		if (idTipoPedido == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", idTipoPedido));
		}

		return this;
	}

	public ImpostoProdutoUFQueryBuilder cfop(long idCfop) {
		group.add(new Restriction(IRestriction.EQ, "cfop.idCFOP", idCfop));
		return this;
	}

	/**
	 * Null selects rows with no regiaoDestino. Otherwise the id is matched exactly, with no zero
	 * check.
	 */
	public ImpostoProdutoUFQueryBuilder regiaoDestino(Long idRegiaoDestino) {

		if (idRegiaoDestino == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "regiaoDestino", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "regiaoDestino.idRegiao", idRegiaoDestino));
		}

		return this;
	}

	public ImpostoProdutoUFQueryBuilder regraEspecial(boolean isRegra) {
		group.add(new Restriction(IRestriction.EQ, "idnRegraEspecial", isRegra ? (byte) 1 : 0));
		return this;
	}

	/**
	 * Tests the sigla of the impostoReducao association, not of imposto.
	 */
	public ImpostoProdutoUFQueryBuilder sglImpostoReducao(String sglImposto) {
		group.add(new Restriction(IRestriction.EQ, "impostoReducao.sglImposto", sglImposto));
		return this;
	}

	public ImpostoProdutoUFQueryBuilder impostoReducao(ImpostoQueryBuilder impostoQB) {
		QueryObject subQuery = impostoQB.getQueryObject();
		group.add(new Restriction(IRestriction.IN, "impostoReducao.idImposto", subQuery));

		return this;
	}

	/**
	 * When ModelUtil.isEmptyAndIsNew holds for the identity, only rows with a null local match.
	 * Otherwise an OR group matches rows with a null local or the given idLocal. The group is
	 * nested so the OR still applies inside an AND builder; for example, local 7 yields (local IS
	 * NULL OR local.idLocal = 7).
	 */
	public ImpostoProdutoUFQueryBuilder localOrNull(Identity<LocalAggregate> local) {
		if (ModelUtil.isEmptyAndIsNew(local)) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			RestrictionGroup rg = new RestrictionGroup(IRestriction.OR);
			rg.add(new Restriction(IRestriction.IS_NULL, "local", null));
			rg.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
			group.add(rg);
		}
		return this;
	}

	/**
	 * Follows the same pattern as localOrNull, applied to the localFilial association.
	 */
	public ImpostoProdutoUFQueryBuilder localFilialOrNull(Identity<FilialEntity> filial) {
		if (ModelUtil.isEmptyAndIsNew(filial)) {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			RestrictionGroup rg = new RestrictionGroup(IRestriction.OR);
			rg.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
			rg.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
			group.add(rg);
		}
		return this;
	}

	/**
	 * Null or empty text adds no restriction at all, so this filter is optional, unlike the
	 * IS_NULL mapping used by other methods.
	 */
	public ImpostoProdutoUFQueryBuilder observacao(String observacao) {
		if (observacao != null && !observacao.isEmpty()) {
			group.add(new Restriction(IRestriction.EQ, "observacao", observacao));
		}
		return this;
	}

	/**
	 * Both null and 0 skip the filter. The null check runs first, so unboxing for the zero
	 * comparison cannot throw NullPointerException.
	 */
	public ImpostoProdutoUFQueryBuilder grupoParceiro(Long idGrupoParceiro) {
		if (idGrupoParceiro != null && idGrupoParceiro != 0) {
			group.add(new Restriction(IRestriction.EQ, "grupoParceiro.idGrupoParceiro", idGrupoParceiro));
		}
		return this;
	}
}
