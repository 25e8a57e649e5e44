/*
 * Holds an operation's key and description, copied from an Operacao record when the entity is
 * built. toString returns the description. The constructor reads the record directly, so callers
 * pass a non-null Operacao or go through the factory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;

public class OperacaoEntity implements IEntity<OperacaoEntity>
{
	long pk;
	String descricao;
	
	public OperacaoEntity(Operacao operacao){
		this.pk = operacao.getIdOperacao();
		this.descricao = operacao.getDescricao();
	}
	
	public String toString(){
		return descricao;
	}
	
	public String getDescricao(){
		return descricao;
	}
	public Identity<OperacaoEntity> getId()
	{
		return new Identity<OperacaoEntity>(pk);
	}

	
	

}
