package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.List;

/**
 * BO para a efetivar a busca por PedidoEntrega de Pedido que estão contidos na lista de Pedido informada.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDOLIST<br>
 * Contexto de Saida: PEDIDOENTREGALIST<br>
 */
public class BuscaPedidoEntregaListPorPedidoListBO implements ICommand {

    /**
     * The search delegates to the generic list lookup, matching PedidoEntrega by the property path
     * pedido.idPedido. That path must stay in line with the PedidoEntrega mapping, or the lookup
     * finds nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
	public void execute( Context contexto ) throws Exception {
        // Recupera dados do contexto.
        List pedidoList = (List)contexto.get( "PEDIDOLIST" );
        
        // Executa a busca dos pedidos de entrega.
        List lst = BuscaEntidadeListPorEntidadeListBO.busca( PedidoEntrega.class, pedidoList, "pedido.idPedido" );
        // Seta lista encontrada no contexto.
        contexto.set( "PEDIDOENTREGALIST", lst );
    }
}
