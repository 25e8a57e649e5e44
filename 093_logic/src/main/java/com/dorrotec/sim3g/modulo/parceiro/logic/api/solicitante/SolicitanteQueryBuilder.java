/*
 * Builds DAO queries over Solicitante by adding restrictions to the inherited group, whose AND or
 * OR type is fixed at construction. Each filter returns this so calls chain, and add nests another
 * builder's group. For example, and().parceiro(7L).add(or().usuarioNome("a",
 * false).parceiroNome("a", false)) asks for partner 7 together with a match on either name.
 * SolicitanteEntityRepository.busca consumes the built query.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.solicitante;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

public class SolicitanteQueryBuilder extends QueryBuilder<SolicitanteQueryBuilder> {
	/**
	 * The default constructor uses the AND group, the same as and(); or() uses OR.
	 */
	public SolicitanteQueryBuilder() {
		this(IRestriction.AND);
	}
	public SolicitanteQueryBuilder(int groupType) {
		super(Solicitante.class, groupType);
	}
	@Override
	public SolicitanteQueryBuilder somenteAtivos() {
		// Keeps only rows whose idnAtivo equals 1, compared as a byte.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}	
	/**
	 * iniciaCom switches the restriction type from CONTAINS to START_WITH; the filtered field and value stay the
	 * same.
	 */
	public SolicitanteQueryBuilder usuarioNome(String query, boolean iniciaCom) {
		int restrictionType = 5;
		if (iniciaCom)
			restrictionType = 6;
		// The filter reaches the user's name through the usuario association.
		group.add(new Restriction(restrictionType, "usuario.nome", query));
		return this;
	}	
	public SolicitanteQueryBuilder parceiroNome(String query, boolean iniciaCom) {
		int restrictionType = 5;
		if (iniciaCom)
			restrictionType = 6;
		group.add(new Restriction(restrictionType, "parceiro.nomeParceiro", query));
		return this;
	}	
	public SolicitanteQueryBuilder parceiro(Long parceiro) {
		// Matches the partner's id exactly.
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro));
		return this;
	}	
	public static SolicitanteQueryBuilder and() {
		return new SolicitanteQueryBuilder(IRestriction.AND);
	}
	public static SolicitanteQueryBuilder or() {
		return new SolicitanteQueryBuilder(IRestriction.OR);
	}	
	public SolicitanteQueryBuilder add(SolicitanteQueryBuilder query) {
		// The other builder's whole group becomes one nested element, so its own AND or OR applies
		// inside it.
		group.add(query.group);
		return this;
	}
	
}
