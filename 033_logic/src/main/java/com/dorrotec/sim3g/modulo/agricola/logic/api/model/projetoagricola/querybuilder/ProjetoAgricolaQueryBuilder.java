/*
 * Builds query restrictions over ProjetoAgricola records. Each filter method adds an equality, IN
 * or nested OR restriction on a property path to the inherited group and returns the builder, so
 * calls can be chained in any order. Most filters skip a null identity or an empty id set, so a
 * missing argument means no constraint rather than matching nothing. Subqueries are used for
 * safras and for a user's branches. The nested ProjetoAgricolaQueries turns four string ids into
 * one builder, and switches to a subquery of current safras when the safra id is a special value.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class ProjetoAgricolaQueryBuilder extends QueryBuilder<ProjetoAgricolaQueryBuilder> {

	public ProjetoAgricolaQueryBuilder(int op) {
		super(ProjetoAgricola.class, op);
	}

	/**
	 * Uses AND as the operation value; the other constructor takes it explicitly.
	 */
	public ProjetoAgricolaQueryBuilder() {
		super(ProjetoAgricola.class, IRestriction.AND);
	}

	/**
	 * Matches projects that have the given area among their projetoAgricolaAreaList, since the
	 * path goes through that list to the area id.
	 */
	public ProjetoAgricolaQueryBuilder projetoAgricolaArea(Identity<ProjetoAgricolaAreaEntity> area) {
		if (area != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaAreaList.idProjetoAgricolaArea", area.longValue()));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder cultura(Identity<CulturaEntity> cultura) {
		if (cultura != null) {
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura.longValue()));
		}
		return this;
	}

	/**
	 * An empty set is skipped like null, so passing no ids leaves culture unfiltered instead of
	 * returning no rows.
	 */
	public ProjetoAgricolaQueryBuilder cultura(Set<Long> idsCulturas) {
		if (idsCulturas != null && idsCulturas.size() > 0) {
			group.add(new Restriction(IRestriction.IN, "cultura.idCultura", idsCulturas));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder local(Identity<LocalAggregate> local) {
		if (local != null) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder safra(Identity<SafraEntity> safra) {
		if (safra != null) {
			group.add(new Restriction(IRestriction.EQ, "safra.idSafra", safra.longValue()));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder safra(Set<Long> idsSafras) {
		if (idsSafras != null && idsSafras.size() > 0) {
			group.add(new Restriction(IRestriction.IN, "safra.idSafra", idsSafras));
		}
		return this;
	}

	/**
	 * Both dates are needed; if either is null, nothing is added. The safra must start on or after
	 * dataInicio and end on or before dataFim, so only safras lying wholly inside the window
	 * match. For a window of months three to nine, a safra of months four to eight matches, but
	 * one of months two to eight does not.
	 */
	public ProjetoAgricolaQueryBuilder vigenciaSafra(Date dataInicio, Date dataFim) {
		if (dataInicio != null && dataFim != null) {
			if (dataInicio != null) {
				group.add(new Restriction(IRestriction.GE, "safra.dataInicio", dataInicio));
			}
			if (dataFim != null) {
				group.add(new Restriction(IRestriction.LE, "safra.dataFim", dataFim));
			}
		}
		return this;
	}

	/**
	 * Filters on safra id with the SafraQueryBuilder's query object as an IN subquery, so the
	 * safra conditions are carried inside this query.
	 */
	public ProjetoAgricolaQueryBuilder safras(SafraQueryBuilder query) {
		if (query != null) {
			group.add(new Restriction(IRestriction.IN, "safra.idSafra", query.getQueryObject()));
		}
		return this;
	}

	public ProjetoAgricolaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	/**
	 * Puts two equalities under OR and adds that group as one restriction. A project matches when
	 * its user is the given id, or when the given id appears as a superior in that user's
	 * usuarioSuperiorList.
	 */
	public ProjetoAgricolaQueryBuilder usuarioHierarquia(Long usuario) {
		if (usuario != null) {
			RestrictionGroup or = new com.dorrotec.dao.api.queryobject.RestrictionGroup(IRestriction.OR);
			or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
			or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", usuario));
			group.add(or);
		}
		return this;
	}

	/**
	 * The client identity is matched against the parceiro id.
	 */
	public ProjetoAgricolaQueryBuilder cliente(Identity<ClienteEntity> cliente) {
		if (cliente != null) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		}
		return this;
	}

	/**
	 * The identity is required here: longValue is called on it with no null check, unlike the
	 * other identity filters.
	 */
	public ProjetoAgricolaQueryBuilder atendimento(Identity<AtendimentoEntity> idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento.longValue()));
		return this;
	}

	/**
	 * Builds a subquery over the given user's UsuarioFilial rows, projecting localFilial, and
	 * keeps only projects whose filial is in that result. A user with no such rows therefore
	 * matches no project.
	 */
	public ProjetoAgricolaQueryBuilder usuarioFilial(long usuario) {
		QueryObject subQuery = new QueryObject(UsuarioFilial.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
		subQuery.addProjection("localFilial");
		group.add(new Restriction(IRestriction.IN, "filial", subQuery));
		return this;
	}

	public static class ProjetoAgricolaQueries {

		/**
		 * Each string id becomes an Identity and is passed to the matching filter, so any id that
		 * yields a null identity adds no restriction.
		 */
		public static ProjetoAgricolaQueryBuilder projetoAgricola(String idParceiro, String idLocal, String idCultura, String idSafra) {
			ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
			query.cliente(Identity.createFrom(idParceiro));
			query.local(Identity.createFrom(idLocal));
			query.cultura(Identity.createFrom(idCultura));
			// The safra id is parsed separately because its value chooses between two kinds of
			// safra filter.
			Identity<SafraEntity> safra = Identity.createFrom(idSafra);
			// Valor especial: filtra as safras ativas, não encerradas e vigentes na data atual
			if (safra != null && safra.longValue() == -1000000000L) {
				// These three conditions replace the single safra equality with a subquery.
				SafraQueryBuilder safraQuery = new SafraQueryBuilder();
				safraQuery.somenteAtivos();
				safraQuery.idnEncerrada(false);
				safraQuery.vigente(DateUtil.newDate());
				query.safras(safraQuery);
			} else {
				// Any other safra id, or none, goes to the plain equality filter.
				query.safra(safra);
			}
			return query;
		}
	}
}
