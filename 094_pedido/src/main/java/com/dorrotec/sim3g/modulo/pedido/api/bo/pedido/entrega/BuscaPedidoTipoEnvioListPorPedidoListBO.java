package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;

import java.util.List;

/**
 * BO para a efetivar a busca por PedidoTipoEnvio de Pedido que estão contidos na lista de Pedido informada.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDOLIST<br>
 * Contexto de Saida: PEDIDOTIPOENVIOLIST<br>
 */
public class BuscaPedidoTipoEnvioListPorPedidoListBO implements ICommand {

    /**
     * This is the same generic lookup as for PedidoEntrega, keyed on pedido.idPedido of
     * PedidoTipoEnvio. The result holds the envio types of all given pedidos together, in one
     * list.
     */
    @Override
    @SuppressWarnings("unchecked")
	public void execute( Context contexto ) throws Exception {
        // Recupera dados do contexto.
        List pedidoList = (List)contexto.get( "PEDIDOLIST" );
        
        // Executa a busca dos tipos de envio dos pedidos.
        List lst = BuscaEntidadeListPorEntidadeListBO.busca( PedidoTipoEnvio.class, pedidoList, "pedido.idPedido" );
        // Seta lista encontrada no contexto.
        contexto.set( "PEDIDOTIPOENVIOLIST", lst );
    }
}
