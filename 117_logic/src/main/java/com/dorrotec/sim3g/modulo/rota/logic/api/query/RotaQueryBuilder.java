/*
 * Builds restrictions over Rota rows for the DAO query layer. Plain fields are filtered directly
 * on Rota. Filters on users, locals, partners, cities and states go through a subquery over
 * RotaUsuario or RotaLocal; that subquery projects its rota column and is matched with idRota IN.
 * Each call appends to the inherited group and returns this builder. The group type chosen through
 * and() or or() decides how the appended restrictions combine, and add nests another builder's
 * group as a single member.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Date;
import java.util.Set;

public class RotaQueryBuilder extends QueryBuilder<RotaQueryBuilder> {

	public RotaQueryBuilder(int groupType) {
		super(Rota.class, groupType);
	}

	public static RotaQueryBuilder and() {
		return new RotaQueryBuilder(IRestriction.AND);
	}

	public static RotaQueryBuilder or() {
		return new RotaQueryBuilder(IRestriction.OR);
	}

	public RotaQueryBuilder add(RotaQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	public RotaQueryBuilder rota(long idRota) {
		this.group.add(new Restriction(IRestriction.EQ, "idRota", idRota));
		return this;
	}

	/**
	 * A route is in force on data when dataInicioVigencia ≤ data ≤ dataFimVigencia. With data on
	 * the 10th, a route running from the 1st to the 31st matches in an and() group.
	 */
	public RotaQueryBuilder vigencia(Date data) {
		this.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		this.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	/**
	 * GE keeps routes starting on or after data, while fimVigencia below keeps those ending on or
	 * before its date. Chained in an and() group as inicioVigencia(a).fimVigencia(b), they select
	 * routes lying wholly inside a to b.
	 */
	public RotaQueryBuilder inicioVigencia(Date data) {
		this.group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
		return this;
	}

	public RotaQueryBuilder fimVigencia(Date data) {
		this.group.add(new Restriction(IRestriction.LE, "dataFimVigencia", data));
		return this;
	}

	public RotaQueryBuilder descricao(String value) {
		this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", value));
		return this;
	}

	public RotaQueryBuilder usuario(long usuario) {
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
		return this;
	}

	/**
	 * Only a null identity reaches the IS_NULL branch, whatever hierarquia says. With hierarquia,
	 * the user test becomes an IN over the ids that UsuarioQueryBuilder.hierarquia selects;
	 * without it, the test is an equality on the single id.
	 */
	public RotaQueryBuilder usuario(Identity<UsuarioEntity> idUsuario, boolean hierarquia) {
		QueryObject subQuery = new QueryObject(RotaUsuario.class);
		if (hierarquia && idUsuario != null) {
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		} else if (idUsuario != null) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	/**
	 * Takes the same three branches as the single-identity overload, but the non-hierarchical case
	 * tests membership in the given set instead of equality.
	 */
	public RotaQueryBuilder usuario(Set<Long> idUsuarios, boolean hierarquia) {
		QueryObject subQuery = new QueryObject(RotaUsuario.class);
		if (hierarquia && idUsuarios != null) {
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuarios).getQueryObject();
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		} else if (idUsuarios != null) {
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", idUsuarios));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	/**
	 * Each call builds its own RotaLocal subquery. So local and cidade chained in an and() group
	 * can be satisfied by two different RotaLocal rows of the same route.
	 */
	public RotaQueryBuilder local(Set<Long> idLocais) {
		QueryObject subQuery = new QueryObject(RotaLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", idLocais));
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	/**
	 * A null or new identity adds IS_NULL on local inside the subquery rather than dropping the
	 * filter.
	 */
	public RotaQueryBuilder local(Identity<LocalAggregate> idLocal) {
		QueryObject subQuery = new QueryObject(RotaLocal.class);

		if (idLocal != null && !idLocal.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		}

		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	public RotaQueryBuilder parceiro(Set<Long> idClientes) {
		QueryObject subQuery = new QueryObject(RotaLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "parceiro.idParceiro", idClientes));
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	public RotaQueryBuilder cidade(Set<Long> idCidades) {
		QueryObject subQuery = new QueryObject(RotaLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.cidade.idCidade", idCidades));
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	public RotaQueryBuilder unidadeFederativa(Set<Long> idUnidFederativas) {
		QueryObject subQuery = new QueryObject(RotaLocal.class);
		subQuery.getGroup()
				.add(new Restriction(IRestriction.IN, "local.cidade.unidadeFederativa.idUnidadeFederativa", idUnidFederativas));
		subQuery.addProjection("rota");
		this.group.add(new Restriction(IRestriction.IN, "idRota", subQuery));
		return this;
	}

	/**
	 * EQ_IGNORE_CASE matches tipoFrequencia regardless of letter case.
	 */
	public RotaQueryBuilder tipoFrequencia(String tipoFrequencia) {
		this.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "tipoFrequencia", tipoFrequencia));
		return this;
	}

	/**
	 * Compara o campo dataInicioVigencia com uma data.
	 * 
	 * @param dataCadastro
	 */
	public RotaQueryBuilder dataCadastro(Date dataCadastro) {
		// In an and() group, LE and GE on the same date together amount to equality, so only
		// routes whose dataInicioVigencia equals dataCadastro match.
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", dataCadastro));
		group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", dataCadastro));
		return this;
	}

}
