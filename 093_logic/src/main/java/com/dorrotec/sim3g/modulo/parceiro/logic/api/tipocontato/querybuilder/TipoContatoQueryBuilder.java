/*
 * Builds TipoContato queries by chaining: each filter method appends one Restriction to the group
 * held by the base builder and returns the same builder, and the group's type, AND by default,
 * decides how the filters combine.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

public class TipoContatoQueryBuilder extends QueryBuilder<TipoContatoQueryBuilder> {
	
	public TipoContatoQueryBuilder() {
		// The AND group, the same value TipoEmailQueryBuilder.and() passes to the base builder.
		this(IRestriction.AND);
	}
	
	public TipoContatoQueryBuilder(int groupType) {
		super(TipoContato.class, groupType);
	}
	
	public TipoContatoQueryBuilder descricao(String descricao) {
		// Substring match on descricao; calling it twice adds a second restriction instead of
		// replacing the first.
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}
	
	@Override
	public TipoContatoQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public TipoContatoQueryBuilder sgl(String sgl) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoContato", sgl));
		return this;
	}

}
