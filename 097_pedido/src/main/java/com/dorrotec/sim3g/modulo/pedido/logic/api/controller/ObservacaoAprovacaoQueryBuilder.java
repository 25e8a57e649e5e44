package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;

public class ObservacaoAprovacaoQueryBuilder extends QueryBuilder<ObservacaoAprovacaoQueryBuilder>{

	/**
	 * The default group type is AND, the same as and().
	 */
	public ObservacaoAprovacaoQueryBuilder(){
	     this(IRestriction.AND);
	}
	
	public ObservacaoAprovacaoQueryBuilder(int groupType) {
	     super(ObservacaoAprovacao.class, groupType);
	}
	
	/**
	 * Filtro utilizado para construir a condição OR de uma consulta.
	 * 
	 * @return ObservacaoAprovacaoQueryBuilder
	 */
	public static ObservacaoAprovacaoQueryBuilder or() {
	     return new ObservacaoAprovacaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Filtro utilizado para construir a condição AND de uma consulta.
	 * 
	 * @return ObservacaoAprovacaoQueryBuilder
	 */
	public static ObservacaoAprovacaoQueryBuilder and() {
	     return new ObservacaoAprovacaoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Because 0 means "no pedido de aprovação", an id of 0 can never be matched by id.
	 */
	public ObservacaoAprovacaoQueryBuilder pedidoAprovacao(long idPedidoAprovacao){
		// Sem id, filtra as observações sem pedido de aprovação
		if(idPedidoAprovacao == 0){
			this.group.add(new Restriction(IRestriction.IS_NULL, "pedidoAprovacao", null));
		}else{
			this.group.add(new Restriction(IRestriction.EQ, "pedidoAprovacao.idPedidoAprovacao", idPedidoAprovacao));
		}
		return this;
	}
}
