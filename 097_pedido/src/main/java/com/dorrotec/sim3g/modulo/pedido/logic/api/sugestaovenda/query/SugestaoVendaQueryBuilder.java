/*
 * Builds restriction trees for SugestaoVenda queries. The constructors or the and()/or() factories
 * set how this.group joins its children, and each fluent method adds one child group or
 * restriction to it and returns this, so calls chain and each call adds a condition. vigencia
 * keeps suggestions that are valid on a date and treats a missing bound as open. filtros keeps
 * suggestions linked to any of the given partners, users, cities or states, or flagged as having
 * no filter. The four sugestaoVendaPor methods build the subqueries that filtros embeds and touch
 * no builder state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

import java.util.Date;
import java.util.Set;

public class SugestaoVendaQueryBuilder extends QueryBuilder<SugestaoVendaQueryBuilder> {

	public SugestaoVendaQueryBuilder() {
		// Uses the AND group, the same type that and() passes.
		super(SugestaoVenda.class, IRestriction.AND);
	}

	/**
	 * @param groupType
	 */
	public SugestaoVendaQueryBuilder(int groupType) {
		super(SugestaoVenda.class, groupType);
	}

	public static SugestaoVendaQueryBuilder and() {
		return new SugestaoVendaQueryBuilder(IRestriction.AND);
	}

	public static SugestaoVendaQueryBuilder or() {
		return new SugestaoVendaQueryBuilder(IRestriction.OR);
	}

	/**
	 * 
	 * @param outro
	 * @return
	 */
	public SugestaoVendaQueryBuilder add(SugestaoVendaQueryBuilder outro) {
		// Nests the other builder's whole group as a single child, so adding an or() builder
		// holding B and C to an and() builder holding A gives A AND (B OR C).
		this.group.add(outro.group);
		return this;
	}

	/**
	 * 
	 * @param dataAtual
	 * @return
	 */
	public SugestaoVendaQueryBuilder vigencia(Date dataAtual) {

		// Each date gets its own OR group (the type or() uses) holding two restrictions, and
		// both groups join this.group under its type.
		RestrictionGroup orInicio = new RestrictionGroup(IRestriction.OR);
		// Example for day 10: a start on day 8 passes through LE, no start passes through IS_NULL,
		// and a start on day 12 fails both, so that suggestion is excluded.
		orInicio.add(new Restriction(IRestriction.LE, "inicioVigencia", dataAtual));
		orInicio.add(new Restriction(IRestriction.IS_NULL, "inicioVigencia", dataAtual));
		group.add(orInicio);

		RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
		orFim.add(new Restriction(IRestriction.GE, "fimVigencia", dataAtual));
		orFim.add(new Restriction(IRestriction.IS_NULL, "fimVigencia", dataAtual));
		this.group.add(orFim);

		return this;
	}

	/**
	 * 
	 * @param idsParceiro
	 * @return
	 */
	public QueryObject sugestaoVendaPorParceiro(Set<Long> idsParceiro) {

		// Subquery on the partner link entity that matches rows whose partner id is in the set and
		// projects their sugestaoVenda, which filtros tests against idSugestaoVenda with IN.
		QueryObject query = new QueryObject(SugestaoParceiro.class);
		query.getGroup().add(new Restriction(IRestriction.IN, "parceiro.idParceiro", idsParceiro));
		query.addProjection("sugestaoVenda");

		return query;
	}

	/**
	 * 
	 * @param idsUsuario
	 * @return
	 */
	public QueryObject sugestaoVendaPorUsuario(Set<Long> idsUsuario) {

		QueryObject query = new QueryObject(SugestaoUsuario.class);
		query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", idsUsuario));
		query.addProjection("sugestaoVenda");

		return query;
	}

	/**
	 * 
	 * @param idsCidade
	 * @return
	 */
	public QueryObject sugestaoVendaPorCidade(Set<Long> idsCidade) {

		QueryObject query = new QueryObject(SugestaoCidade.class);
		query.getGroup().add(new Restriction(IRestriction.IN, "cidade.idCidade", idsCidade));
		query.addProjection("sugestaoVenda");

		return query;
	}

	/**
	 * 
	 * @param idsUF
	 * @return
	 */
	public QueryObject sugestaoVendaPorUF(Set<Long> idsUF) {

		QueryObject query = new QueryObject(SugestaoUnidadeFederativa.class);
		query.getGroup().add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", idsUF));
		query.addProjection("sugestaoVenda");

		return query;
	}

	public SugestaoVendaQueryBuilder filtros(Set<Long> idsParceiro, Set<Long> idsUsuario, Set<Long> idsUF, Set<Long> idsCidade) {

		// Sugestoes que atendem a algum dos filtros informados ou que nao possuem filtro
		RestrictionGroup orFiltrosM = new RestrictionGroup(IRestriction.OR);

		// A null or empty set is skipped. If every set is skipped, orFiltros stays null and only
		// the idnNaoPossuiFiltro test remains, so only suggestions with that flag at 1 match.
		int i = 0;
		RestrictionGroup orFiltros = null;
		// orFiltros is created on the first non-empty set, so every set given is collected in one
		// OR group.
		if (idsParceiro != null && idsParceiro.size() > 0) {
			// i is still 0 here, so the first non-empty set always creates the group.
			if(i == 0)
				orFiltros = new RestrictionGroup(IRestriction.OR);
			orFiltros.add(new Restriction(IRestriction.IN, "idSugestaoVenda", sugestaoVendaPorParceiro(idsParceiro)));
		}

		if (idsUsuario != null && idsUsuario.size() > 0) {
			if(orFiltros == null)
				orFiltros = new RestrictionGroup(IRestriction.OR);
			orFiltros.add(new Restriction(IRestriction.IN, "idSugestaoVenda", sugestaoVendaPorUsuario(idsUsuario)));
		}

		if (idsCidade != null && idsCidade.size() > 0) {
			if(orFiltros == null)
				orFiltros = new RestrictionGroup(IRestriction.OR);
			orFiltros.add(new Restriction(IRestriction.IN, "idSugestaoVenda", sugestaoVendaPorCidade(idsCidade)));
		}

		if (idsUF != null && idsUF.size() > 0) {
			if(orFiltros == null)
				orFiltros = new RestrictionGroup(IRestriction.OR);
			orFiltros.add(new Restriction(IRestriction.IN, "idSugestaoVenda", sugestaoVendaPorUF(idsUF)));
		}

		//Adiciona a restriction
		if (orFiltros != null)
			orFiltrosM.add(orFiltros);
		// Sits beside orFiltros inside the OR group, so a suggestion with idnNaoPossuiFiltro at 1
		// passes whatever ids are given.
		orFiltrosM.add(new Restriction(IRestriction.EQ, "idnNaoPossuiFiltro", (byte) 1));
		
		// The combined OR joins this.group under the builder's own type, normally ANDed with
		// conditions such as vigencia.
		this.group.add(orFiltrosM);

		return this;
	}
}
