/*
 * Builds the query filters for OperacaoMix rows. Each method adds one restriction to the inherited
 * group and returns this, so calls can be chained; the constructor's group type decides whether
 * those restrictions are joined by AND or OR. The identity filters share one rule: a null
 * identity, or region 0, means "the field is empty" and becomes an IS_NULL restriction. They never
 * mean "no filter". Builders can be nested with add(), and a federative-unit builder is joined in
 * as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class OperacaoMixQueryBuilder extends QueryBuilder<OperacaoMixQueryBuilder> {

	public OperacaoMixQueryBuilder() {
		// Defaults to the AND group type, the same type that and() uses.
		this(IRestriction.AND);
	}

	public OperacaoMixQueryBuilder(int groupType) {
		super(OperacaoMix.class, groupType);
	}

	public static OperacaoMixQueryBuilder and() {
		return new OperacaoMixQueryBuilder(IRestriction.AND);
	}

	public static OperacaoMixQueryBuilder or() {
		return new OperacaoMixQueryBuilder(IRestriction.OR);
	}

	/**
	 * Nests the other builder's whole group as one member of this group, so its own AND/OR type
	 * applies inside it; for example or().add(a).add(b) matches rows that satisfy a or b.
	 */
	public OperacaoMixQueryBuilder add(OperacaoMixQueryBuilder query) {
		group.add(query.group);
		return this;
	}

	/**
	 * Region is a primitive id, so 0 stands for "no region" here: regiao(0) keeps only operations
	 * whose region is null, while regiao(7) keeps those whose regiao.idRegiao equals 7.
	 */
	public OperacaoMixQueryBuilder regiao(long regiao) {
		if (regiao == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "regiao.idRegiao", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", regiao));
		}
		return this;
	}

	/**
	 * As in regiao(), null is itself a filter value: passing null keeps only operations without a
	 * segment. It does not leave segment unfiltered, so callers must omit the call to skip the
	 * filter.
	 */
	public OperacaoMixQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		if (idSegmento == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento.idSegmento", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		}
		return this;
	}

	public OperacaoMixQueryBuilder mix(Identity<MixAggregate> idMix) {
		if (idMix == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "mix.idMix", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "mix.idMix", idMix.longValue()));
		}
		return this;
	}

	public OperacaoMixQueryBuilder local(Identity<LocalAggregate> idlocal) {
		if (idlocal == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "local.idLocal", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idlocal.longValue()));
		}
		return this;
	}

	public OperacaoMixQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
		if (idUsuario == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario.idUsuario", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}
		return this;
	}

	/**
	 * Adds the projection "unidadeFederativa" to the caller's builder before reading its query
	 * object, so that the subquery yields the federative-unit ids needed by the IN restriction;
	 * the argument must not be null.
	 */
	public OperacaoMixQueryBuilder unidadeFederativa(UnidadeFederativaQueryBuilder query) {
		query.addProjection("unidadeFederativa");
		group.add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", query.getQueryObject()));
		return this;
	}


}
