/*
 * Builds queries over ClassificacaoParceiro records. Each filter method appends a Restriction to
 * the inherited group and returns this, so calls chain, and the repository turns the finished
 * builder into a QueryObject through getQueryObject. The static and() starts a builder with the
 * AND group type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;

import java.util.Set;

public class ClassificacaoClienteQueryBuilder extends QueryBuilder<ClassificacaoClienteQueryBuilder>{

	public ClassificacaoClienteQueryBuilder() {
		super(ClassificacaoParceiro.class);
	}
	
	public ClassificacaoClienteQueryBuilder(int groupType) {
		super(ClassificacaoParceiro.class, groupType);
	}

	@Override
	public ClassificacaoClienteQueryBuilder somenteAtivos() {
	    // Active rows are those whose idnAtivo flag equals the byte value 1.
	    group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
	    return this;
	}
	
	
	public static ClassificacaoClienteQueryBuilder and() {
		return new ClassificacaoClienteQueryBuilder(IRestriction.AND);
	}
	
    public ClassificacaoClienteQueryBuilder descricao(String descricao) {
	    group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
	    return this;
	}
    
    public ClassificacaoClienteQueryBuilder cliente(Set<Long> clientes){
    	// Matches through the parceiroList association, comparing each idParceiro with the given
    	// set of partner keys.
    	group.add(new Restriction(IRestriction.IN, "parceiroList.idParceiro", clientes));
    	return this;
    }
	
}
