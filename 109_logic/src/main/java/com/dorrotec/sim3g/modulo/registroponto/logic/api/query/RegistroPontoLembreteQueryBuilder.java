/*
 * Builds restriction groups for RegistroPontoLembrete queries: and() or or() fixes how the group's
 * restrictions combine, each attribute method appends one equality restriction and returns this
 * for chaining, and add nests another builder's group.
 */
package com.dorrotec.sim3g.modulo.registroponto.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;

/**
 * Query builder específico de {@link RegistroPontoLembrete}.
 */
public class RegistroPontoLembreteQueryBuilder extends QueryBuilder<RegistroPontoLembreteQueryBuilder> {
	/**
	 * Construtor.
	 * 
	 * @param groupType Tipo de condição.
	 */
	public RegistroPontoLembreteQueryBuilder(int groupType) {
		// groupType goes to QueryBuilder unchanged; and() and or() supply IRestriction.AND or
		// IRestriction.OR.
		super(RegistroPontoLembrete.class, groupType);
	}
	
	public static RegistroPontoLembreteQueryBuilder and() {
		return new RegistroPontoLembreteQueryBuilder(IRestriction.AND);
	}
	
	public static RegistroPontoLembreteQueryBuilder or() {
		return new RegistroPontoLembreteQueryBuilder(IRestriction.OR);
	}
	
	//Métodos
	public RegistroPontoLembreteQueryBuilder add(RegistroPontoLembreteQueryBuilder query) {
		// The other builder's whole group becomes one nested element, e.g.
		// and().usuario(5).add(or().registroPontoLembrete(1).registroPontoLembrete(2)) asks for
		// user 5 and id 1 or 2.
		group.add(query.group);
		return this;
	}
	
	//Atributos
	public RegistroPontoLembreteQueryBuilder registroPontoLembrete(long idRegistroPontoLembrete) {
		group.add(new Restriction(IRestriction.EQ, "idRegistroPontoLembrete", idRegistroPontoLembrete));
		return this;
	}
	
	public RegistroPontoLembreteQueryBuilder usuario(long idUsuario) {
		// The property path goes through the usuario association to its idUsuario.
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}
}
