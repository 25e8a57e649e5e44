/*
 * Builds DAO queries over Motivo by adding restrictions to the inherited group, joined with AND by
 * default or with the operator given; each method returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Motivo;

public class MotivoQueryBuilder extends QueryBuilder<MotivoQueryBuilder> {

	public MotivoQueryBuilder() {
		this(IRestriction.AND);
	}

	public MotivoQueryBuilder(int operador) {
		super(Motivo.class, operador);
	}

	public MotivoQueryBuilder descricao(final String descricao) {
		// Matches any description containing the text, not only exact matches.
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}

	@Override
	public MotivoQueryBuilder somenteAtivos() {
		// Active means idnAtivo equal to byte 1, matching MotivoEntityFactory.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

}
