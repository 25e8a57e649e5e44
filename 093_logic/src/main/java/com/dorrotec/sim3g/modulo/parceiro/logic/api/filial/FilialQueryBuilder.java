/*
 * Builds queries over Local rows treated as branches. Each filter method appends one restriction
 * to the builder's group and returns the builder for chaining. Most take the form idLocal IN a
 * subquery whose projection picks out a Local reference from a linking entity. and() and or()
 * choose whether the restrictions must all hold or any one may. getQueryObject always appends the
 * UEM type filter before building, so the result is limited to that local type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class FilialQueryBuilder extends QueryBuilder<FilialQueryBuilder> {

	public FilialQueryBuilder() {
		super(Local.class);
	}

	public FilialQueryBuilder(int groupType) {
		super(Local.class, groupType);
	}

	/**
	 * With hierarchy, the user id must be among the ids of the users in that user's hierarchy;
	 * without it, it must equal the given id. Both paths go through usuarioLocalList.
	 */
	public FilialQueryBuilder usuarioLocal(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		if (hierarquia) {
			QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
			group.add(new Restriction(IRestriction.IN, "usuarioLocalList.usuario.idUsuario", subQuery));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuarioLocalList.usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	/**
	 * With hierarchy, branches come from UsuarioFilial rows of any user in the hierarchy. Without
	 * it, the match goes through usuarioFilialList ids selected for that one user.
	 */
	public FilialQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		if (hierarquia) {
			UsuarioQueryBuilder subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue());
			QueryObject query = new QueryObject(UsuarioFilial.class);
			query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery.getQueryObject()));
			query.addProjection("localFilial");
			group.add(new Restriction(IRestriction.IN, "idLocal", query));
		} else {
			UsuarioFilialQueryBuilder qb = UsuarioFilialQueryBuilder.and().usuario(usuario.longValue());
			group.add(new Restriction(IRestriction.IN, "usuarioFilialList.idUsuarioFilial", qb.getQueryObject()));
		}
		return this;
	}

	/**
	 * Always uses the hierarchy, and idnEnviaClient is passed on to the user subquery.
	 */
	public FilialQueryBuilder usuario(Identity<UsuarioEntity> usuario, byte idnEnviaClient) {
		UsuarioQueryBuilder subQuery = new UsuarioQueryBuilder().hierarquia(usuario, idnEnviaClient);
		QueryObject query = new QueryObject(UsuarioFilial.class);
		query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery.getQueryObject()));
		query.addProjection("localFilial");
		group.add(new Restriction(IRestriction.IN, "idLocal", query));

		return this;
	}

	/**
	 * Matches any branch that some user has flagged as default; no user is named.
	 */
	public FilialQueryBuilder padraoUsuario() {
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		subQuery.addProjection("localFilial");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * Same two paths as usuario, each also requiring the UsuarioFilial row to be the default.
	 */
	public FilialQueryBuilder usuarioPadrao(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		if (hierarquia) {
			UsuarioQueryBuilder subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue());
			QueryObject query = new QueryObject(UsuarioFilial.class);
			query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery.getQueryObject()));
			query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
			query.addProjection("localFilial");

			group.add(new Restriction(IRestriction.IN, "idLocal", query));
		} else {
			UsuarioFilialQueryBuilder qb = UsuarioFilialQueryBuilder.and().usuario(usuario.longValue());
			qb.idnPadrao();
			group.add(new Restriction(IRestriction.IN, "usuarioFilialList.idUsuarioFilial", qb.getQueryObject()));
		}
		return this;
	}

	/**
	 * Matches locals that have a LocalTipoLocal row with this type code.
	 */
	public FilialQueryBuilder tipoLocal(String sigla) {
		QueryObject subQuery = new QueryObject(LocalTipoLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", sigla));
		subQuery.addProjection("local");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * Goes two levels deep: the partner's locals, then the LocalFilial rows for those locals, then
	 * their branch. Branches linked to any of the partner's locals match.
	 */
	public FilialQueryBuilder cliente(long id) {
		QueryObject subQuery = new QueryObject(ParceiroLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", id));
		subQuery.addProjection("local");

		QueryObject subQuery2 = new QueryObject(LocalFilial.class);
		subQuery2.getGroup().add(new Restriction(IRestriction.IN, "local", subQuery));
		subQuery2.addProjection("filial");

		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery2));
		return this;
	}

	/**
	 * Matches the branches that LocalFilial links to the given local.
	 */
	public FilialQueryBuilder local(Identity<LocalAggregate> local) {
		QueryObject subQuery = new QueryObject(LocalFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		subQuery.addProjection("filial");

		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));

		return this;
	}

	/**
	 * Matches branches that have a UsuarioFilial row in the segment, whatever the user.
	 */
	public FilialQueryBuilder segmento(long segmento) {
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento));
		subQuery.addProjection("localFilial");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * Matches branches that appear in a LocalFilial row flagged as default.
	 */
	public FilialQueryBuilder padrao() {
		QueryObject subQuery = new QueryObject(LocalFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		subQuery.addProjection("filial");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	public FilialQueryBuilder filial(Identity<FilialEntity> filial) {
		group.add(new Restriction(IRestriction.EQ, "idLocal", filial.longValue()));
		return this;
	}

	public FilialQueryBuilder somenteVenda() {
		return tipoLocal("VEN");
	}

	/**
	 * getQueryObject adds this same filter anyway, so calling it adds a second, identical
	 * restriction.
	 */
	public FilialQueryBuilder somenteEmpresa() {
		return tipoLocal("UEM");
	}

	/**
	 * With iniciaCom true, numeroMatricula must start with the term; otherwise it may contain it
	 * anywhere.
	 */
	public FilialQueryBuilder matricula(String termo, boolean iniciaCom) {
		if (iniciaCom) {
			group.add(new Restriction(IRestriction.START_WITH, "numeroMatricula", termo));
		} else {
			group.add(new Restriction(IRestriction.CONTAINS, "numeroMatricula", termo));
		}
		return this;
	}

	/**
	 * Nests the other builder's group under this one, so an or() group inside an and() builder
	 * acts as one condition. The nested builder's getQueryObject is never called, so no extra UEM
	 * filter comes from it.
	 */
	public FilialQueryBuilder add(FilialQueryBuilder b) {
		group.add(b.group);
		return this;
	}

	public static FilialQueryBuilder and() {
		return new FilialQueryBuilder(IRestriction.AND);
	}

	public static FilialQueryBuilder or() {
		return new FilialQueryBuilder(IRestriction.OR);
	}

	@Override
	public QueryObject getQueryObject() {
		// Runs on each call, so building twice from one builder adds the type filter twice.
		tipoLocal("UEM");
		QueryObject query = super.getQueryObject();
		return query; 
	}

	/**
	 * The given builder's query gets a localFilial projection added before it is used as the
	 * subquery.
	 */
	public FilialQueryBuilder add(UsuarioFilialQueryBuilder query) {
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("localFilial");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));

		return this;
	}

	public FilialQueryBuilder add(LocalFilialQueryBuilder query) {
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("filial");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * The caller's QueryObject is changed in place by the added projection. A branch matches only
	 * when its id is not among the results.
	 */
	public FilialQueryBuilder notInUsuarioFilial(QueryObject queryObject) {
		queryObject.addProjection("localFilial");
		group.add(new Restriction(IRestriction.NOT_IN, "idLocal", queryObject));
		return this;
	}

	/**
	 * Unlike the other filters, this one tests the localFilial property rather than idLocal.
	 */
	public FilialQueryBuilder usuarioFilial(long idUsuario) {
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		subQuery.addProjection("localFilial");

		group.add(new Restriction(IRestriction.IN, "localFilial", subQuery));

		return this;
	}

	public FilialQueryBuilder usuarioFilialIsNull() {
		// Matches rows whose localFilial is null; the null value is not used in the test.
		group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));

		return this;
	}

}
