package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.ArrayList;

/**
 * BO para a efetivar a inicialização de uma PedidoEntrega.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO <br>
 * Contexto de Saida: PEDIDOENTREGA<br>
 */
public class NovoPedidoEntregaBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {
    	// Recupera o Pedido do contexto e inicializa a lista de entregas.
    	Pedido pedido = (Pedido)contexto.get( "PEDIDO" );
    	// PEDIDO must be in the context, because a null pedido fails here.
    	if( pedido.getPedidoEntregaList() == null ) {
    		pedido.setPedidoEntregaList( new ArrayList<PedidoEntrega>( 0 ) );
    	}
    	
    	// Cria o Pedido Entrega associando ao Pedido e incluindo no Pedido.
    	PedidoEntrega entrega = new PedidoEntrega();
    	entrega.setPedido( pedido );
    	// Each call appends a new unsaved entry to the pedido's list. Whether contains ever
    	// matches a fresh instance depends on PedidoEntrega.equals.
    	if( ! pedido.getPedidoEntregaList().contains( entrega ) ) {
    		pedido.getPedidoEntregaList().add( entrega );
    	}
    	
    	// Seta entrega no contexto
    	contexto.set( "PEDIDOENTREGA", entrega );
    }
}
