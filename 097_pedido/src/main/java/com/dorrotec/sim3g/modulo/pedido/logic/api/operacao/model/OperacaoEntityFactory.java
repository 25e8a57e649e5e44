/*
 * Wraps an Operacao in an OperacaoEntity. A null record gives null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model;

import com.dorrotec.sim3g.entity.api.model.Operacao;

public class OperacaoEntityFactory{
	
	public OperacaoEntity createFrom(Operacao opercaoEntity){
		return opercaoEntity == null 
			   ? null 
			   : new OperacaoEntity(opercaoEntity);
	}
}
