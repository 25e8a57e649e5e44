/*
 * Builds Pedido queries fluently. Each method adds Restriction objects to the inherited group and
 * returns this, so calls can be chained. The or() and and() factories create builders whose group
 * joins its restrictions with OR or AND.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PedidoQueryBuilder extends QueryBuilder<PedidoQueryBuilder>{
	
	public PedidoQueryBuilder()
	{
		super(Pedido.class);
	}
	
	public PedidoQueryBuilder(int groupType)
	{
		super(Pedido.class, groupType);
	}
	
	public static PedidoQueryBuilder or()
	{
		return new PedidoQueryBuilder(IRestriction.OR);
	}
	
	public static PedidoQueryBuilder and()
	{
		return new PedidoQueryBuilder(IRestriction.AND);
	}
	
	public PedidoQueryBuilder numeroPedido(String queryString, boolean startWith)
	{
		// startWith selects a prefix match. Otherwise numeroPedido only has to contain
		// queryString.
		int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
		group.add(new Restriction(i, "numeroPedido", queryString));
		return this;	
	}
	
	public PedidoQueryBuilder sglTipoPedido(boolean somenteAtivo, String sgl)
	{
		// somenteAtivo adds a tipoPedido.idnAtivo == 1 restriction. The sgl match is a CONTAINS,
		// not an equality.
		if(somenteAtivo)
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idnAtivo",
				(byte) 1));
		
		group.add(new Restriction(IRestriction.CONTAINS, "tipoPedido.sglTipoPedido", sgl));
		return this;	
	}
	
	public PedidoQueryBuilder local(long idLocal)
	{
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;	
	}
	
	public PedidoQueryBuilder dataPedidoEntre(Date data1, Date data2)
	{
		// Both bounds pass through DateUtil.corrigeHorario before the inclusive GE/LE pair is
		// added.
		Date corrigeHorario  = DateUtil.corrigeHorario(data1);
		Date corrigeHorario2 = DateUtil.corrigeHorario(data2);
		group.add(new Restriction(IRestriction.GE, "dataPedido", corrigeHorario));
		group.add(new Restriction(IRestriction.LE, "dataPedido", corrigeHorario2));
		return this;	
	}

	/**
	 * Adds a caller-built restriction unchanged, for filters that have no dedicated method.
	 */
	public PedidoQueryBuilder addRestriction(Restriction r)
	{
		group.add(r);
		return this;
	}

}
