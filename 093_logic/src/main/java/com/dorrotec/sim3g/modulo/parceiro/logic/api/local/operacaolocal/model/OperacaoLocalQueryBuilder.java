/*
 * Builds query restrictions over OperacaoLocal rows for OperacaoLocalEntityRepository.getList and
 * get. Each filter method appends one Restriction to the inherited group and returns this for
 * chaining. The group type chosen at construction, AND by default, decides how the restrictions
 * combine. Null handling differs per filter: some map null to an IS_NULL test, some also treat a
 * new identity as null, and others pass the value through unchanged. operacao(QueryObject) nests
 * another query as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.operacaolocal.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class OperacaoLocalQueryBuilder extends QueryBuilder<OperacaoLocalQueryBuilder> {

	public OperacaoLocalQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * groupType goes straight to QueryBuilder with OperacaoLocal as the queried class, and the
	 * static factories pass IRestriction.AND or IRestriction.OR.
	 */
	public OperacaoLocalQueryBuilder(final int groupType) {
		super(OperacaoLocal.class, groupType);
	}

	public static OperacaoLocalQueryBuilder and() {
		return new OperacaoLocalQueryBuilder(IRestriction.AND);
	}

	public static OperacaoLocalQueryBuilder or() {
		return new OperacaoLocalQueryBuilder(IRestriction.OR);
	}

	public OperacaoLocalQueryBuilder sglOperacao(final String sglOperacao) {
		// The sigla is added as given, including null; there is no IS_NULL fallback here.
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}

	/**
	 * As in sglOperacao, a null sigla is passed into the EQ restriction unchanged.
	 */
	public OperacaoLocalQueryBuilder sglTipoOperacao(final String sglTipoOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglTipoOperacao", sglTipoOperacao));
		return this;
	}

	/**
	 * Only null falls back to IS_NULL. A new identity still becomes an EQ on its long value,
	 * unlike usuario().
	 */
	public OperacaoLocalQueryBuilder local(final Identity<LocalAggregate> local) {
		if (local == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}

	public OperacaoLocalQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		// Here both null and new identities fall back to the IS_NULL restriction on "usuario".
		if ((usuario != null) && (!usuario.isNew())) {
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		return this;
	}

	/**
	 * The id is a primitive, so there is no null case, and the filter is always an EQ on
	 * segmento.idSegmento.
	 */
	public OperacaoLocalQueryBuilder segmento(long segmento) {
		this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento));
		return this;
	}

	/**
	 * The set goes into the IN restriction unchecked, whether it is null or empty.
	 */
	public OperacaoLocalQueryBuilder operacao(final Set<Long> idOperacoes) {
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", idOperacoes));
		return this;
	}

	/**
	 * Matches operações whose id is among those selected by the given query, which is nested as a
	 * subquery.
	 */
	public OperacaoLocalQueryBuilder operacao(final QueryObject query) {
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", query));
		return this;
	}

	/**
	 * Matches the localFilial association by the filial's id. Only null switches to IS_NULL; a new
	 * identity is not checked.
	 */
	public OperacaoLocalQueryBuilder localFilial(final Identity<FilialEntity> filial) {
		if (filial == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		}
		return this;
	}

	public OperacaoLocalQueryBuilder valor(final BigDecimal valor) {
		if (valor != null) {
			// A null value becomes the IS_NULL restriction on the field itself rather than a match
			// against null.
			this.group.add(new Restriction(IRestriction.EQ, "valor", valor));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "valor", null));
		}
		return this;
	}

	/**
	 * Same null rule as valor(), applied to valorMinimo.
	 */
	public OperacaoLocalQueryBuilder valorMinimo(final BigDecimal valor) {
		if (valor != null) {
			this.group.add(new Restriction(IRestriction.EQ, "valorMinimo", valor));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "valorMinimo", null));
		}
		return this;
	}

	/**
	 * LE keeps rows whose vigência ends on or before the given date. A null date is passed through
	 * unchanged.
	 */
	public OperacaoLocalQueryBuilder dataFimVigencia(final Date dataFimVigencia) {
		this.group.add(new Restriction(IRestriction.LE, "dataFimVigencia", dataFimVigencia));
		return this;
	}

	/**
	 * Matches the row's own id column rather than an association.
	 */
	public OperacaoLocalQueryBuilder idOperacaoLocal(final long idOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "idOperacaoLocal", idOperacao));
		return this;
	}

	public OperacaoLocalQueryBuilder unidadeFedOrigem(final Identity<UnidadeFederativaEntity> idUnidadeOrigem) {
		// Null and new identities both fall back to the IS_NULL restriction on the association, as
		// in unidadeFedDestino.
		if ((idUnidadeOrigem != null) && (!idUnidadeOrigem.isNew())) {
			this.group.add(new Restriction(IRestriction.EQ, "unidadeFedOrigem.idUnidadeFederativa",
					idUnidadeOrigem.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "unidadeFedOrigem", null));
		}
		return this;
	}

	public OperacaoLocalQueryBuilder unidadeFedDestino(final Identity<UnidadeFederativaEntity> idUnidadeDestino) {
		if ((idUnidadeDestino != null) && (!idUnidadeDestino.isNew())) {
			this.group.add(new Restriction(IRestriction.EQ, "unidadeFedDestino.idUnidadeFederativa",
					idUnidadeDestino.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "unidadeFedDestino", null));
		}
		return this;
	}

	/**
	 * Multi-id counterpart of local(), with no null check on the set.
	 */
	public OperacaoLocalQueryBuilder locais(final Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "local.idLocal", ids));
		return this;
	}

	/**
	 * Restringe a faixa entre {@code valorMinimo} e {@code valorMaximo} pela quantidade informada.
	 */
	public OperacaoLocalQueryBuilder faixaQuantidadeMinimaOuMaxima(final BigDecimal quantidade) {
		// The same quantidade is compared against both bounds, LE on valorMinimo and GE
		// on valorMaximo. Both land in the current group, so how they combine follows the
		// builder's group type.
		this.group.add(new Restriction(IRestriction.LE, "valorMinimo", quantidade));
		// Example: with quantidade 10 in an AND builder, a row with valorMinimo 5 and valorMaximo
		// 20 passes, while one with valorMinimo 12 fails the LE test.
		this.group.add(new Restriction(IRestriction.GE, "valorMaximo", quantidade));
		return this;
	}

}
