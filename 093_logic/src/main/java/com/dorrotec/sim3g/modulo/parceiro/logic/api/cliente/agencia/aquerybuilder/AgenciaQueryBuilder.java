/*
 * Builds queries over Local records that are limited to agencies. Each filter method appends a
 * Restriction to the inherited group and returns this, so calls chain. getQueryObject adds the
 * agency-type restriction at build time and then delegates to the superclass, so callers chain
 * their filters first and call getQueryObject last.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.aquerybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.AgenciaEntity;

public class AgenciaQueryBuilder extends QueryBuilder<AgenciaQueryBuilder>{

	public AgenciaQueryBuilder(int groupType) {
		super(Local.class, groupType);
	}
	
	public AgenciaQueryBuilder() {
		// The no-argument form passes the AND group, which is also what and() uses.
		this(IRestriction.AND);
	}

	@Override
	public AgenciaQueryBuilder somenteAtivos() {
	    // Active rows are those whose idnAtivo flag equals the byte value 1.
	    group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
	    return this;
	}
	
	// Restricts the query to locations of type agency ("AGB")
	@Override
	public QueryObject getQueryObject() {
		group.add(new Restriction(IRestriction.EQ,"localTipoLocalList.tipoLocal.sglTipoLocal","AGB"));
		return super.getQueryObject();
	}
    
	public static AgenciaQueryBuilder and() {
		return new AgenciaQueryBuilder();
	}
	
    public AgenciaQueryBuilder descricao(String descricao) {
	    group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
	    return this;
	}
    
    public AgenciaQueryBuilder idAgencia(Identity<AgenciaEntity> idAgencia) {
	    // Compares idAgencia with the Identity object as given.
	    group.add(new Restriction(IRestriction.EQ, "idAgencia", idAgencia));
	    return this;
	}
    
}
