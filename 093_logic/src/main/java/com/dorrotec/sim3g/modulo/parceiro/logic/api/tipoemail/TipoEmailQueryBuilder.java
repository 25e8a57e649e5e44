/*
 * Builds TipoEmail queries; the static and() and or() pick how added restrictions combine, and
 * disponivelParaCadastro adds a filter and returns the same builder for chaining.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;

public class TipoEmailQueryBuilder extends QueryBuilder<TipoEmailQueryBuilder> {
	
	public TipoEmailQueryBuilder() {
		// Leaves the group type to the base builder's default.
		super(TipoEmail.class);
	}
	
	public TipoEmailQueryBuilder(int groupType) {
		super(TipoEmail.class, groupType);
	}
	
	/**
	 * The AND group; or() uses OR.
	 */
	public static TipoEmailQueryBuilder and() {
		return new TipoEmailQueryBuilder(IRestriction.AND);
	}
	
	public static TipoEmailQueryBuilder or() {
		return new TipoEmailQueryBuilder(IRestriction.OR);
	}
	
	public TipoEmailQueryBuilder disponivelParaCadastro() {
		// Keeps only rows whose availability flag equals the byte 1.
		this.group.add(new Restriction(IRestriction.EQ, "idnDisponivelCadastro", (byte) 1));
		return this;
	}

}
