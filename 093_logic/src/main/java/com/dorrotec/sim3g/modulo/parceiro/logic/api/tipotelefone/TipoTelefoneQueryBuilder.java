/*
 * Builds restrictions for TipoTelefone queries on top of QueryBuilder. The static and() and or()
 * choose how the added restrictions combine, and disponivelParaCadastro appends one test.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

/**
 * QueryBuilder para TipoTelefone 
 */
public class TipoTelefoneQueryBuilder extends QueryBuilder<TipoTelefoneQueryBuilder>{
	
	public TipoTelefoneQueryBuilder() {
		super(TipoTelefone.class);
	}	
	
	public TipoTelefoneQueryBuilder(int groupType) {
		super(TipoTelefone.class, groupType);
	}
	
	/**
	 * and() and or() differ only in the group type they pass, AND versus OR.
	 */
	public static TipoTelefoneQueryBuilder and(){
		return new TipoTelefoneQueryBuilder(IRestriction.AND);
	}
	
	public static TipoTelefoneQueryBuilder or(){
		return new TipoTelefoneQueryBuilder(IRestriction.OR);
	}

	public TipoTelefoneQueryBuilder disponivelParaCadastro() {
		// Keeps types whose idnDisponivelCadastro equals byte 1, and returns this so more
		// restrictions can chain onto the same group.
		group.add(new Restriction(IRestriction.EQ, "idnDisponivelCadastro", (byte) 1));
		return this;
	}
}
