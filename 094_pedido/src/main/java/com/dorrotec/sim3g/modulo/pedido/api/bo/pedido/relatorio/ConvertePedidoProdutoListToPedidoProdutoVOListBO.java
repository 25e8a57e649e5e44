/*
 * Replaces the PedidoProduto list under PEDIDOPRODUTOLIST with a same-order list of
 * PedidoProdutoVO wrappers, which the report totals step casts to; the key must hold a list or the
 * iteration throws.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ConvertePedidoProdutoListToPedidoProdutoVOListBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		List pedidoProdutoList = (List) contexto.get("PEDIDOPRODUTOLIST");		
		List pedidoProdutoVOList = new ArrayList();
		
		for (Iterator iterator = pedidoProdutoList.iterator(); iterator.hasNext();)
		{
			PedidoProduto pp = (PedidoProduto) iterator.next();		
			PedidoProdutoVO ppVO = new PedidoProdutoVO(pp);
			
			pedidoProdutoVOList.add(ppVO);
		}
				
		contexto.set("PEDIDOPRODUTOLIST", pedidoProdutoVOList);
	}
}
