/*
 * Builds query restrictions on LimiteCredito, such as direct id matches on its associations, date
 * ranges on its validity period, and IN subqueries built with the builders of the Parceiro, Local,
 * Filial, Segmento, Usuario and TipoLimiteCredito entities. Each method appends to the inherited
 * group and returns this, so filters chain. The vinculado methods take a user id and keep only
 * limits whose partner, local, branch, segment or user falls in the set that the other builder
 * selects for that user. The vigencia methods compare a given date with the start and end dates of
 * the validity period.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Query builder for LimiteCredito. Each method adds restrictions to the group and returns this.
 * The group type given to the constructor decides how they combine: and() passes AND and or() passes
 * OR.
 */
public class LimiteCreditoQueryBuilder extends QueryBuilder<LimiteCreditoQueryBuilder> {

	public LimiteCreditoQueryBuilder(int groupType) {
		super(LimiteCredito.class, groupType);
	}

	public LimiteCreditoQueryBuilder() {
		this(IRestriction.AND);
	}

	public LimiteCreditoQueryBuilder pk(final long pkLimiteCredito) {
		Restriction restPK = new Restriction(IRestriction.EQ, "idLimiteCredito", pkLimiteCredito);
		group.add(restPK);
		return this;
	}

	public LimiteCreditoQueryBuilder parceiro(final long pkParceiro) {
		Restriction restCodCliente = new Restriction(IRestriction.EQ, "parceiro.idParceiro", pkParceiro);
		group.add(restCodCliente);
		return this;
	}

	public LimiteCreditoQueryBuilder local(final long pkLocal) {
		Restriction restLocal = new Restriction(IRestriction.EQ, "local.idLocal", pkLocal);
		group.add(restLocal);
		return this;
	}
	
	/**
	 * Compares localFilial, a separate association from local, which local() restricts.
	 */
	public LimiteCreditoQueryBuilder localFilial(final long pkLocalFilial) {
		Restriction restLocal = new Restriction(IRestriction.EQ, "localFilial.idLocal", pkLocalFilial);
		group.add(restLocal);
		return this;
	}

	public LimiteCreditoQueryBuilder segmento(final Identity<SegmentoEntity> idSegmento) {
		// The identity is unwrapped with longValue(), so a null identity fails here before any
		// restriction is added.
		Restriction restSegmento = new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue());
		group.add(restSegmento);
		return this;
	}

	public LimiteCreditoQueryBuilder tipoLimiteCredito(final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito) {
		Restriction restTipoLocal = new Restriction(IRestriction.EQ, "tipoLimiteCredito.idTipoLimiteCredito", idTipoLimiteCredito.longValue());
		group.add(restTipoLocal);
		return this;
	}
	
	public LimiteCreditoQueryBuilder segmento(final Long idSegmento) {
		// Unlike the Identity overload, the boxed value is passed to the restriction as given,
		// without unwrapping.
		Restriction restSegmento = new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento);
		group.add(restSegmento);
		return this;
	}

	public LimiteCreditoQueryBuilder usuario(final long pkUsuario) {
		Restriction restCodUsuario = new Restriction(IRestriction.EQ, "usuario.idUsuario", pkUsuario);
		group.add(restCodUsuario);
		return this;
	}

	public LimiteCreditoQueryBuilder vinculadoParceiro(final Identity<UsuarioEntity> pkUsuario) {
		// ClienteQueryBuilder.usuario takes a set, so the single user id is wrapped in a
		// one-element set.
		Set<Long> idsUsuario = new HashSet<Long>(0);
		idsUsuario.add(pkUsuario.longValue());
		// Inicia com um builder de Parceiro já com o Usuario.
		QueryObject qoParceirosDaEquipeVendas = new ClienteQueryBuilder(IRestriction.AND).usuario(idsUsuario, false).getQueryObject();
		// IN against a subquery keeps limits whose parceiro is among the clients that the client
		// builder selects for this user.
		Restriction restVendedorParceiroList = new Restriction(IRestriction.IN, "parceiro", qoParceirosDaEquipeVendas);
		group.add(restVendedorParceiroList);
		return this;
	}

	public LimiteCreditoQueryBuilder vinculadoLocal(final Identity<UsuarioEntity> pkUsuario) {
		// Inicia com um builder de Local com o Usuario.
		QueryObject qoLocaisDaEquipeVendas = new LocalQueryBuilder(IRestriction.AND).usuario(pkUsuario.longValue(), false).getQueryObject();
		Restriction restVendedorLocalList = new Restriction(IRestriction.IN, "local", qoLocaisDaEquipeVendas);
		group.add(restVendedorLocalList);
		return this;
	}
	
	public LimiteCreditoQueryBuilder vinculadoFilial(final Identity<UsuarioEntity> pkUsuario) {
		// Inicia com um builder de Filial com o Usuario.
		QueryObject qoFilial = new FilialQueryBuilder(IRestriction.AND).usuario(pkUsuario, false).getQueryObject();
		// Restricts localFilial, not local, so it matches the branch association set by
		// localFilial().
		Restriction restVendedorLocalList = new Restriction(IRestriction.IN, "localFilial", qoFilial);
		group.add(restVendedorLocalList);
		return this;
	}

	public LimiteCreditoQueryBuilder vinculadoSegmento(final Identity<UsuarioEntity> pkUsuario) {
		// Inicia com um builder de Segmento com o Usuario.
		QueryObject qoSegmentosDaEquipeVendas = new SegmentoQueryBuilder(IRestriction.AND).usuario(pkUsuario, false).getQueryObject();
		Restriction restVendedorSegmentoList = new Restriction(IRestriction.IN, "segmento", qoSegmentosDaEquipeVendas);
		group.add(restVendedorSegmentoList);
		return this;
	}

	public LimiteCreditoQueryBuilder vinculadoUsuario(final Identity<UsuarioEntity> pkUsuario) {
		// Inicia com um builder de Usuario com a hierarquia do Usuario.
		QueryObject vendedoresDaEquipeVendas = new UsuarioQueryBuilder(IRestriction.AND).hierarquia(pkUsuario).somenteAtivos().getQueryObject();
		Restriction restVendedorUsuario = new Restriction(IRestriction.IN, "usuario", vendedoresDaEquipeVendas);
		group.add(restVendedorUsuario);
		return this;
	}

	/**
	 * Adds two restrictions on the same date, LE on dataInicioVigencia and GE on
	 * dataFimVigencia. In a builder from or(), either one alone is enough to match.
	 */
	public LimiteCreditoQueryBuilder vigencia(final Date data) {
		// In an AND builder, for date D this keeps periods with start <= D <= end; a period from
		// 1st to 31st matches D on the 15th but not on the next month's 1st.
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	public LimiteCreditoQueryBuilder inicioVigencia(final Date data) {
		// Keeps limits whose validity starts on or after the date, the opposite direction from
		// vigencia's LE check.
		group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
		return this;
	}

	public LimiteCreditoQueryBuilder fimVigencia(final Date data) {
		// Keeps limits whose validity ends on or before the date.
		group.add(new Restriction(IRestriction.LE, "dataFimVigencia", data));
		return this;
	}

	public static LimiteCreditoQueryBuilder and() {
		return new LimiteCreditoQueryBuilder(IRestriction.AND);
	}

	public static LimiteCreditoQueryBuilder or() {
		return new LimiteCreditoQueryBuilder(IRestriction.OR);
	}

	public LimiteCreditoQueryBuilder sglTipoLimiteCredito(final String sgl) {
		// Builds a raw QueryObject for TipoLimiteCredito, whose group gets both restrictions, so
		// the code must match and the type must also be active.
		QueryObject tlcqb = new QueryObject(TipoLimiteCredito.class);
		tlcqb.getGroup().add(new Restriction(IRestriction.EQ, "sglTipoLimiteCredito", sgl));
		tlcqb.getGroup().add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		group.add(new Restriction(IRestriction.IN, "tipoLimiteCredito", tlcqb));
		return this;
	}
}
