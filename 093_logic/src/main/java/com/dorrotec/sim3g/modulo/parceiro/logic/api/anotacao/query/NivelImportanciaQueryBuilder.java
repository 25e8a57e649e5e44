/*
 * Builds restrictions on NivelImportancia records, grouped with IRestriction.AND unless another
 * group type is passed. Each method appends to the inherited group and returns this.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;

public class NivelImportanciaQueryBuilder extends QueryBuilder<NivelImportanciaQueryBuilder> {
	
	public NivelImportanciaQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public NivelImportanciaQueryBuilder(int groupType) {
		super(NivelImportancia.class, groupType);
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.dao.api.querybuilder.QueryBuilder#somenteAtivos()
	 */
	@Override
	public NivelImportanciaQueryBuilder somenteAtivos() {
		// The cast makes the compared value a Byte rather than an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public NivelImportanciaQueryBuilder add(NivelImportanciaQueryBuilder b) {
		// Adds the other builder's whole group into this one.
		group.add(b.group);
		return this;
	}
}
