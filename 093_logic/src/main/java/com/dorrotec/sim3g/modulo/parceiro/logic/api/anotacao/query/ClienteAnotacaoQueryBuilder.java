/*
 * Builds restrictions on ParceiroAnotacao for the DAO's query object; each method appends to the
 * inherited group and returns this, so calls chain. The no-arg constructor groups with
 * IRestriction.AND.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;

public class ClienteAnotacaoQueryBuilder extends QueryBuilder<ClienteAnotacaoQueryBuilder> {

	
	public ClienteAnotacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public ClienteAnotacaoQueryBuilder(int groupType) {
		super(ParceiroAnotacao.class, groupType);
	}
	
	public ClienteAnotacaoQueryBuilder cliente(long idCliente){
		// Matches the linked parceiro's key through the property path parceiro.idParceiro.
		group.add(new Restriction(IRestriction.EQ ,"parceiro.idParceiro", idCliente));
		
		return this;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.dao.api.querybuilder.QueryBuilder#somenteAtivos()
	 */
	@Override
	public ClienteAnotacaoQueryBuilder somenteAtivos() {
		// The cast makes the compared value a Byte rather than an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public ClienteAnotacaoQueryBuilder add(
			ClienteAnotacaoQueryBuilder b) {
		group.add(b.group);
		return this;
	}

}
